package com.veldevel.net.rhettch.decompress.subscription.alipay

/**
 * 支付宝支付结果: the map PayTask.payV2 returns
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
}
