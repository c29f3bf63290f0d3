/*
 * Process-wide single instance that builds a WeChat PayReq from a prepay id and sends it through
 * the application's registered API.
 */
package com.veldevel.net.rhettch.decompress.subscription

import com.tencent.mm.opensdk.modelpay.PayReq
import com.veldevel.net.rhettch.decompress.ARCompressApplication

class WXPayManager {
    companion object {
        private val instance = WXPayManager()

        fun getInstance(): WXPayManager = instance
    }

    private val PARTNER_ID = "YOUR_WECHAT_PARTNER_ID"

    // 订单号
    var outTradeNo: String? = ""

    /**
     * 唤起微信支付; the result comes back to WXPayEntryActivity
     */
    fun startWXPay(prepayId: String) {
        val req = PayReq()
        req.appId = ARCompressApplication.WX_APP_ID
        req.partnerId = PARTNER_ID
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        // The nonce comes from the nanosecond clock, and the timestamp is whole seconds.
        req.nonceStr = System.nanoTime().toString()
        req.timeStamp = (System.currentTimeMillis() / 1000).toString()
        ARCompressApplication.wxApi.sendReq(req)
    }
}
