package com.veldevel.net.rhettch.decompress.user.bean

/**
 * A reward: type 0 is VIP days, 1 points; value is their number.
 */
class User5StarReviewDataBean {
    var type: Int = 0
    var value: Int = 0
}
