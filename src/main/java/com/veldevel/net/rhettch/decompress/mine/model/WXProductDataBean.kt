package com.veldevel.net.rhettch.decompress.mine.model

/**
 * 会员商品: plan (week, month, year, permanent or a free text), price and the WeChat and Alipay product ids
 */
class WXProductDataBean {
    var value: String = ""
    var price: String = "0"
    var product_id: String = ""
    var ali_product_id: String = ""
}
