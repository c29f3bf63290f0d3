/*
 * Order created for WeChat Pay: trade number and prepay id.
 */
package com.veldevel.net.rhettch.decompress.mine.model

/**
 * 微信支付订单
 */
class WXPayCreateBean {
    var out_trade_no: String = ""
    var prepay_id: String = ""
}
