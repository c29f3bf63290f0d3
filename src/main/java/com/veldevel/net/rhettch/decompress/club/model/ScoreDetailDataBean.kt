package com.veldevel.net.rhettch.decompress.club.model

/**
 * 积分明细: type 0 invitation code, 1 sign-in, 2 exchange, 3 expired
 */
class ScoreDetailDataBean {
    var type: Int = 0
    var state: Int = 0
    var value: String = ""
    var create_date: Long = 0
}
