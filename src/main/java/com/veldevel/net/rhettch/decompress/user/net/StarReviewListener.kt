/*
 * When the five-star review request succeeds, this hands the User5StarReviewDataBean held by the
 * shared User5StarReviewModel to the data callback.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.User5StarReviewModel

/**
 * describe: 5星好评
 */

class StarReviewListener(
    private val dataCallback: UserDataRequestCallback<User5StarReviewDataBean>,
    private val starReviewModel: User5StarReviewModel
) : ApiListener {

    /**
     * No status callback is involved here. Only the data callback is told, with whatever bean the
     * model holds at call time.
     */
    override fun success(apiUtil: ApiUtil?) {
        dataCallback.onDataCallBack(starReviewModel.starReviewDataBean)
    }

    /**
     * Failures send nothing back, so the caller learns of this request only through a success.
     */
    override fun failrure(apiUtil: ApiUtil?) {

    }
}
