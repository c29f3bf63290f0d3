/*
 * Handles WeChat Open SDK payment results: onCreate passes the intent to the shared wxApi, which
 * calls back onResp. A PayResp shows a fixed-text toast for each outcome. Success also queries the
 * stored trade number through getWXPayQuery, clears it, and refetches user data after 1.5 seconds.
 * Every response ends with finish.
 */
package com.veldevel.net.rhettch.decompress.wxapi

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.veldevel.net.rhettch.decompress.ARCompressApplication
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.subscription.WXPayManager
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.veldevel.net.rhettch.decompress.mine.model.WXPayQueryBean
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARCompressApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // Other response types, and error codes beyond the three matched below, produce no toast
        // before finish.
        if (resp is PayResp) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The duration 0 equals Toast.LENGTH_SHORT.
                    ToastTool.showToast("支付成功", this, 0)
                    getWXPayCreateRequest()
                    // The refresh is scheduled independently of the query, running 1500 ms later
                    // on the main thread even if the query has not returned.
                    Handler(Looper.getMainLooper()).postDelayed({
                        getUserMessageRequest {}
                    }, 1500)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastTool.showToast(
                    "取消支付",
                    this,
                    0
                )

                BaseResp.ErrCode.ERR_COMM -> ToastTool.showToast(
                    "支付失败",
                    this,
                    0
                )
            }
        }
        finish()
    }

    private fun getWXPayCreateRequest() {
        val outTradeNo = WXPayManager.getInstance().outTradeNo
        // isEmpty covers null as well, so the !! below never receives null.
        if (TextUtils.isEmpty(outTradeNo)) {
            return
        }
        UserRequestUtils.instance.getWXPayQuery(outTradeNo!!, object : UserRequestCallback {
            // The token is ignored; a successful query calls evaluatePopLogic with isPaySuccess
            // true.
            override fun onSuccessCallBack(token: String) {
                // The first parameter keeps its default value
                SentimentFunction.evaluatePopLogic(isPaySuccess = true)
            }

            // Failures and the WXPayQueryBean data callback are both left empty.
            override fun onFailCallBack(code: Int, message: String) = Unit
        }, object : UserDataRequestCallback<WXPayQueryBean> {
            override fun onDataCallBack(data: WXPayQueryBean) = Unit
        })
        // The trade number is reset straight after the request is sent, so a duplicate success
        // callback returns early at the empty check.
        WXPayManager.getInstance().outTradeNo = ""
    }
}
