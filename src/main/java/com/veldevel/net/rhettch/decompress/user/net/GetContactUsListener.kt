/*
 * Delivers the contact-us request result. Success sends an empty-string success signal and then
 * the model's contactUsDataBean. Every failure path reports code 0, with a message chosen from
 * NetConfig.NetRequestCodeMap or the request_response_fail string.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.international.ContactUsDataBean
import com.veldevel.net.rhettch.decompress.user.model.UserContactUsModel

class GetContactUsListener  constructor(private val callBack: UserRequestCallback, private val dataCallback: UserDataRequestCallback<ContactUsDataBean>,private val userMsgModel: UserContactUsModel) :ApiListener {
    override fun success(apiUtil: ApiUtil?) {
        // Called before the data callback, so success handlers run first and then receive
        // contactUsDataBean as the model holds it at this moment.
        callBack.onSuccessCallBack("")
        dataCallback.onDataCallBack(userMsgModel.contactUsDataBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        run {
            // An empty message gives nothing to look up, so the fallback text is sent and return
            // skips the map check.
            if (apiUtil?.errorMsg?.isEmpty()!!) {
                callBack.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
                return
            }
            // An errorMsg that is a key in the map is replaced by its mapped value, cast to
            // String. Any other text, however readable, is replaced by the fallback.
            if (NetConfig.NetRequestCodeMap.containsKey(apiUtil?.errorMsg)) {
                callBack.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil?.errorMsg]!! as String)
            } else {
                callBack.onFailCallBack(0, ActivityMgr.getContext().getString(R.string.request_response_fail))
            }
        }
    }
}
