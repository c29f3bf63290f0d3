/*
 * Relays a request result to a UserRequestCallback: an empty string on success, or the server
 * errorCode plus a message on failure.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

class PostExchangePdListener(callBack: UserRequestCallback) : ApiListener {
    private val callBack: UserRequestCallback

    init {
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
    }

    /**
     * The raw server message is passed on as is, with no NetRequestCodeMap lookup, and only an
     * empty message is replaced by the generic text. Example: code 5 with message "x" gives
     * onFailCallBack(5, "x").
     */
    override fun failrure(apiUtil: ApiUtil?) {
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack.onFailCallBack(
                apiUtil.errorCode,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            callBack.onFailCallBack(apiUtil.errorCode, apiUtil.errorMsg!!)
        }
    }
}
