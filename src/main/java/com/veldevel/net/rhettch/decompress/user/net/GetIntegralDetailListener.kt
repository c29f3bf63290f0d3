/*
 * Passes the score detail list held by ScoreDetailRequestModel to the data callback when the
 * request succeeds; failure sends nothing.
 */
package com.veldevel.net.rhettch.decompress.user.net

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailDataBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.ScoreDetailRequestModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback

class GetIntegralDetailListener constructor(private val scoreDetailViewModel: ScoreDetailRequestModel?,private val dataCallback: UserDataRequestCallback<ObservableArrayList<ScoreDetailDataBean>>):ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        // With a null model the ?.run block is skipped and the caller gets no callback. The list
        // passed on is the same ObservableArrayList object the model holds.
        scoreDetailViewModel?.run {
            dataCallback.onDataCallBack(scoreDetailDataLists)
        }
    }

    override fun failrure(apiUtil: ApiUtil?) {

    }

}
