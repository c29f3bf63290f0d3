/*
 * Receives WeChat Open SDK callbacks: onCreate hands the launching intent to the shared wxApi,
 * which calls onResp here. A PayResp shows a toast for its result. On success, the trade number
 * held by WXPayManager is sent to getWXPayQuery and then cleared, and user data is refetched 1.5
 * seconds later. The activity finishes after every response.
 */
package com.veldevel.net.rhettch.decompress.wxapi

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.veldevel.net.rhettch.decompress.ARCompressApplication
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.subscription.WXPayManager
import com.veldevel.net.rhettch.decompress.unit.getUserMessageRequest
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.veldevel.net.rhettch.decompress.mine.model.WXPayQueryBean
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent reads the SDK result from the intent and calls onReq or onResp on this
        // activity.
        ARCompressApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // Responses that are not a PayResp skip the toasts and only finish, and error codes other
        // than the three below show nothing.
        if (resp is PayResp) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastTool.showToast(getString(R.string.pay_success), this, Toast.LENGTH_SHORT)
                    getWXPayCreateRequest()
                    // The refresh runs 1500 ms later on the main looper, whether or not the query
                    // above has answered.
                    Handler(Looper.getMainLooper()).postDelayed({
                        getUserMessageRequest {}
                    }, 1500)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastTool.showToast(
                    getString(R.string.pay_cancel),
                    this,
                    Toast.LENGTH_SHORT
                )

                BaseResp.ErrCode.ERR_COMM -> ToastTool.showToast(
                    getString(R.string.pay_failed),
                    this,
                    Toast.LENGTH_SHORT
                )
            }
        }
        finish()
    }

    private fun getWXPayCreateRequest() {
        val outTradeNo = WXPayManager.getInstance().outTradeNo
        // TextUtils.isEmpty is also true for null, so the !! below only sees a non-empty trade
        // number.
        if (TextUtils.isEmpty(outTradeNo)) {
            return
        }
        UserRequestUtils.instance.getWXPayQuery(outTradeNo!!, object : UserRequestCallback {
            // The returned token is unused; a successful query only calls evaluatePopLogic with
            // isPaySuccess set.
            override fun onSuccessCallBack(token: String) {
                // The first parameter keeps its default value
                SentimentFunction.evaluatePopLogic(isPaySuccess = true)
            }

            // Query failures and returned WXPayQueryBean data are both ignored.
            override fun onFailCallBack(code: Int, message: String) = Unit
        }, object : UserDataRequestCallback<WXPayQueryBean> {
            override fun onDataCallBack(data: WXPayQueryBean) = Unit
        })
        // The trade number is cleared right after the request is sent, not in a callback, so a
        // repeated success response finds it empty and sends no second query.
        WXPayManager.getInstance().outTradeNo = ""
    }
}
