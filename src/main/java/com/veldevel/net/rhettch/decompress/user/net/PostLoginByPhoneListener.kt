/*
 * Turns a phone-login response into a UserRequestCallback call. Success hands over the token held
 * by the UserPhoneLoginRequestModel, and failure gives a code-0 message.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserPhoneLoginRequestModel

class PostLoginByPhoneListener(
    loginByPhone: UserPhoneLoginRequestModel?,
    callBack: UserRequestCallback
) :
    ApiListener {
    private val loginByPhone: UserPhoneLoginRequestModel?
    private val callBack: UserRequestCallback

    init {
        this.loginByPhone = loginByPhone
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        // The token is read from the model when success runs. The model, its loginDataBean and the
        // token must be non-null by then, or the !! throws.
        callBack.onSuccessCallBack(loginByPhone?.loginDataBean?.token!!)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // A non-empty server message is shown as NetRequestCodeMap maps it (as is where the map has
        // no entry), always with code 0.
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack?.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
        } else {
            // Example: if errorMsg "E1" maps to "Bad code", the caller gets (0, "Bad code"). If
            // "E2" has no entry, the caller gets (0, "E2").
            callBack?.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil.errorMsg] ?: apiUtil.errorMsg!!)
        }
    }
}
