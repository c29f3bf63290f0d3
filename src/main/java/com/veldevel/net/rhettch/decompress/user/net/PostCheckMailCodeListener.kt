/*
 * Reports the outcome of a mail-code check request to a UserRequestCallback. On success it passes
 * an empty string, and on failure it passes code 0 with a message.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

class PostCheckMailCodeListener(callBack: UserRequestCallback) : ApiListener {
    private val callBack: UserRequestCallback

    init {
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
    }

    /**
     * Expects apiUtil and its errorMsg to be non-null, because the !! throws otherwise. Only a
     * message that is a NetRequestCodeMap key reaches the caller, in its mapped form. An empty
     * message and an unmapped one both give the generic request_response_fail text.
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
