/*
 * Turns the ApiListener outcome of one request into UserRequestCallback calls. Success reports an
 * empty string. Failure reports code 0 with a text that is either looked up in
 * NetConfig.NetRequestCodeMap by the error message or taken from the request_response_fail string.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

class DeleteLogoutMailAccountListener constructor(private val callBack: UserRequestCallback) : ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
    }

    override fun failrure(apiUtil: ApiUtil?) {
        run {
            // An empty error message has nothing to look up, so the fallback text is sent and
            // return skips the map check.
            if (apiUtil?.errorMsg?.isEmpty()!!) {
                callBack.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
                return
            }
            // A message that is a key in the map is replaced by its mapped value, cast to String;
            // any other message gets the fallback.
            if (NetConfig.NetRequestCodeMap.containsKey(apiUtil?.errorMsg)) {
                callBack.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil?.errorMsg]!! as String)
            } else {
                callBack.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
            }
        }
    }
}
