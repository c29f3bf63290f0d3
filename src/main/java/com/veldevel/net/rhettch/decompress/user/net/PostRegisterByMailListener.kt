/*
 * Passes the result of a mail registration request to a UserRequestCallback. Success hands over
 * the token from the registerDataBean of the UserRegisterRequestModel, and failure reports code 0
 * with a message.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserRegisterRequestModel

class PostRegisterByMailListener(
    registerMail: UserRegisterRequestModel?,
    callBack: UserRequestCallback
) :
    ApiListener {
    private val registerMail: UserRegisterRequestModel?
    private val callBack: UserRequestCallback

    init {
        this.registerMail = registerMail
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        // The model, its registerDataBean and the token must all be non-null when success runs, or
        // the !! throws.
        callBack.onSuccessCallBack(registerMail?.registerDataBean?.token!!)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // Example: a message that is a NetRequestCodeMap key arrives as its mapped text with code
        // 0. An empty message, or one absent from the map, arrives as the generic
        // request_response_fail text.
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack?.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else if (NetConfig.NetRequestCodeMap.containsKey(apiUtil?.errorMsg)) {
            callBack?.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil?.errorMsg]!!)
        } else {
            callBack?.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        }
    }
}
