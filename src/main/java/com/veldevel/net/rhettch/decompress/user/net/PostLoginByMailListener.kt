/*
 * Turns a mail-login response into a UserRequestCallback call. Success hands over the token from
 * the UserLoginRequestModel, and failure reports code 0 with a message.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserLoginRequestModel

class PostLoginByMailListener(
    loginMail: UserLoginRequestModel?,
    callBack: UserRequestCallback
) :
    ApiListener {
    private val loginMail: UserLoginRequestModel?
    private val callBack: UserRequestCallback

    init {
        this.loginMail = loginMail
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        // Needs the model, its loginDataBean and the token to be non-null by the time success
        // runs, or the !! throws. The token comes from the model, not from apiUtil.
        callBack.onSuccessCallBack(loginMail?.loginDataBean?.token!!)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // A message mapped in NetRequestCodeMap is shown in its mapped form. An empty or unmapped
        // message gets the generic request_response_fail text instead.
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack?.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
        } else if (NetConfig.NetRequestCodeMap.containsKey(apiUtil?.errorMsg)) {
            callBack?.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil?.errorMsg]!!)
        } else {
            callBack?.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
        }
    }
}
