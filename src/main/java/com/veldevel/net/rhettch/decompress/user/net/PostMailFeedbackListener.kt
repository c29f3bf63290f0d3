/*
 * Reports the outcome of a mail feedback request to a UserRequestCallback. It passes an empty
 * string on success and code 0 with a message on failure.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

class PostMailFeedbackListener(callBack: UserRequestCallback) : ApiListener {
    private val callBack: UserRequestCallback

    init {
        this.callBack = callBack
    }

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
    }

    /**
     * Expects a non-null apiUtil and errorMsg, because the !! throws otherwise. Only messages that
     * are NetRequestCodeMap keys reach the caller, in mapped form. Empty and unmapped messages
     * both become the generic request_response_fail text.
     */
    override fun failrure(apiUtil: ApiUtil?) {
        if (apiUtil?.errorMsg?.isEmpty()!!) {
            callBack?.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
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
