/*
 * Passes the result of a one-click login request to a UserRequestCallback. On success it passes
 * the token held by the UserOneClickLoginRequestModel, and on failure code 0 with a message.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserOneClickLoginRequestModel

class PostOneClickLoginListener(
    loginMail: UserOneClickLoginRequestModel?,
    callBack: UserRequestCallback
) :
    ApiListener {
    /**
     * Read only in success, where its loginDataBean must carry a non-null token, or the !! throws.
     */
    private val loginMail: UserOneClickLoginRequestModel?
    private val callBack: UserRequestCallback

    init {
        this.loginMail = loginMail
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack(loginMail?.loginDataBean?.token!!)
    }

    /**
     * The code passed is always 0 here. Mapped messages reach the caller in their form from
     * NetRequestCodeMap, while empty and unmapped ones give the generic request_response_fail
     * text.
     */
    override fun failrure(apiUtil: ApiUtil?) {
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack?.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
        } else if (NetConfig.NetRequestCodeMap.containsKey(apiUtil?.errorMsg)) {
            callBack?.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil?.errorMsg]!!)
        } else {
            callBack?.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
        }
    }
}
