package com.veldevel.net.rhettch.decompress.mine.model

/**
 * 支付宝订单查询结果; the caller reads nothing from it
 */
class AliPayQueryBean
