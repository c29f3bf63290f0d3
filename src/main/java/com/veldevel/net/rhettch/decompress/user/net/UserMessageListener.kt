/*
 * Handles the user-message request. On success it signals the status callback, then passes the
 * UserMessageDataBean held by the shared UserMessageRequestModel to the data callback. On failure
 * it turns the error message into display text through NetConfig.NetRequestCodeMap. The failure
 * code is fixed at 0, and a localized generic text is the fallback.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.model.UserMessageRequestModel

/**
 * describe: 获取用户消息-请求
 */

class UserMessageListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<UserMessageDataBean>,
    private val userMsgModel: UserMessageRequestModel
) : ApiListener {

    /**
     * The success signal carries an empty string, and the data follows it. The bean is read from
     * the model only now, so it must already be filled in.
     */
    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        //此处需要传递参数，那么就需要使用监听器传递
        dataCallback.onDataCallBack(userMsgModel.userMessageDataBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // Both apiUtil and errorMsg must be non-null here. An empty message goes straight to the
        // generic text without a map lookup.
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            // The raw server message is never shown. Only a matching map entry's text is sent, or
            // else the generic text.
            if (NetConfig.NetRequestCodeMap.containsKey(apiUtil.errorMsg)) {
                callBack.onFailCallBack(0, NetConfig.NetRequestCodeMap[apiUtil.errorMsg]!!)
            } else {
                callBack.onFailCallBack(
                    0,
                    ActivityMgr.getContext().getString(R.string.request_response_fail)
                )
            }
        }
    }
}
