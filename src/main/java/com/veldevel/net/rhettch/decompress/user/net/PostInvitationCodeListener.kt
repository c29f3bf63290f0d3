/*
 * Handles the response of an invitation-code request by notifying two callbacks. On success the
 * plain UserRequestCallback gets an empty string, and then the UserDataRequestCallback gets the
 * invitationCodeDataBean held by the UserInvitationCodeModel. That model must therefore already
 * hold its data when success runs, because nothing is read from apiUtil. Failures go only to the
 * plain callback, with the server errorCode kept.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserInvitationCodeModel

class PostInvitationCodeListener(
    callBack: UserRequestCallback,
    dataCallback: UserDataRequestCallback<User5StarReviewDataBean>,
    invitationCodeModel: UserInvitationCodeModel
) :
    ApiListener {
    private val callBack: UserRequestCallback
    private val dataCallback: UserDataRequestCallback<User5StarReviewDataBean>
    /**
     * Success reads its invitationCodeDataBean at call time, not any data carried by apiUtil.
     */
    private val invitationCodeModel: UserInvitationCodeModel

    init {
        this.invitationCodeModel = invitationCodeModel
        this.callBack = callBack
        this.dataCallback = dataCallback
    }

    override fun success(apiUtil: ApiUtil?) {
        // The plain callback is notified before the data callback, so a caller reacting to
        // onSuccessCallBack has not yet received the data bean.
        callBack.onSuccessCallBack("")
        dataCallback.onDataCallBack(invitationCodeModel.invitationCodeDataBean)
    }

    /**
     * Passes the server errorCode through, with the message as NetRequestCodeMap maps it (as is where
     * the map has no entry). An empty message becomes the generic
     * failure text.
     */
    override fun failrure(apiUtil: ApiUtil?) {
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack.onFailCallBack(
                apiUtil.errorCode,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            callBack.onFailCallBack(apiUtil.errorCode, NetConfig.NetRequestCodeMap[apiUtil.errorMsg] ?: apiUtil.errorMsg!!)
        }
    }
}
