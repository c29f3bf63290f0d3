/*
 * Reports the result of sending user information. On success the status callback is told with an
 * empty string, then the UserMsgToBean held by the shared UserMsgToModel goes to the data
 * callback. On failure the error message picks a text from NetConfig.NetRequestCodeMap, with a
 * localized generic failure text as the default. The code passed is always 0.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.UserMsgToBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.UserMsgToModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

/**
 * describe: 发送用户信息
 */

class UserMsgToListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<UserMsgToBean>,
    private val userMsgToModel: UserMsgToModel
) : ApiListener {

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        // Whatever bean the model holds when success is called is what the caller receives.
        dataCallback.onDataCallBack(userMsgToModel.userMsgToBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // A null apiUtil or errorMsg throws here instead of reaching a callback. An empty message
        // yields the generic text.
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            if (NetConfig.NetRequestCodeMap.containsKey(apiUtil.errorMsg)) {
                // The double-bang assumes a key found in the map never maps to null.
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
