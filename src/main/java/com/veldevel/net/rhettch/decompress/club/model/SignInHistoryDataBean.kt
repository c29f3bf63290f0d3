package com.veldevel.net.rhettch.decompress.club.model

/**
 * 签到历史: consecutive days, today's state (1 = signed) and the week's cells
 */
class SignInHistoryDataBean {
    var count: Int = 0
    var state: Int = 0
    var weeks: List<Week> = ArrayList()

    class Week {
        var week: Int = 0
        var integral: Int = 0
        var state: Int = 0
    }
}
