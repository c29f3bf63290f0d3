/*
 * On success, passes the model's starReviewWelfareDataBean to the data callback, read at the
 * moment success runs, since ApiUtil is ignored. Failure sends nothing to the caller, so only the
 * success path ever reaches the callback.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewWelfareDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.User5StarReviewWelfareModel

class Get5StarReviewWelfareListener constructor(private val dataCallback: UserDataRequestCallback<User5StarReviewWelfareDataBean>, private val starReviewModel: User5StarReviewWelfareModel) : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        dataCallback.onDataCallBack(starReviewModel.starReviewWelfareDataBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {

    }

}
