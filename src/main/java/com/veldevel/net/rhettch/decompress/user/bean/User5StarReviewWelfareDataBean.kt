package com.veldevel.net.rhettch.decompress.user.bean

/**
 * The reward for a five-star review: type 0 is VIP days, 1 points; value is their number.
 */
class User5StarReviewWelfareDataBean {
    var type: Int = 0
    var value: Int = 0
}
