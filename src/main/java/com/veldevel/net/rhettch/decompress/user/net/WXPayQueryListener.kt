/*
 * Relays the WeChat pay-result query to two callbacks. Success fires the status callback first,
 * then passes the WXPayQueryBean held by the shared WXPayQueryModel to the data callback. Failure
 * reports code 0 with text found by looking up the error message in NetConfig.NetRequestCodeMap,
 * or a localized generic failure text when there is no match.
 */
package com.veldevel.net.rhettch.decompress.user.net

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiListener
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.ApiUtil
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.NetConfig
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.WXPayQueryBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.WXPayQueryModel
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback

/**
 * describe: 查询微信支付结果
 */

class WXPayQueryListener(
    private val callBack: UserRequestCallback,
    private val dataCallback: UserDataRequestCallback<WXPayQueryBean>,
    private val payQueryModel: WXPayQueryModel
) : ApiListener {

    override fun success(apiUtil: ApiUtil?) {
        callBack.onSuccessCallBack("")
        // The bean is taken from the model at call time, so the model must have been filled before
        // this listener is invoked.
        dataCallback.onDataCallBack(payQueryModel.wxPayQueryBean)
    }

    override fun failrure(apiUtil: ApiUtil?) {
        // Requires a non-null apiUtil with a non-null errorMsg, or the double-bang throws. An
        // empty message skips the lookup.
        if (apiUtil?.errorMsg!!.isEmpty()) {
            callBack.onFailCallBack(
                0,
                ActivityMgr.getContext().getString(R.string.request_response_fail)
            )
        } else {
            // An unmatched non-empty message ends the same way as an empty one, with the generic
            // text.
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
