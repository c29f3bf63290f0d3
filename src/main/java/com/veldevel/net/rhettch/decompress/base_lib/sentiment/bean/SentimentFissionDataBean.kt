package com.veldevel.net.rhettch.decompress.base_lib.sentiment.bean

/**
 * 裂变功能信息: the review prompt's rule and whether the user has already commented
 */
class SentimentFissionDataBean {
    var rule = Rule()
    var user = User()

    class Rule {
        var function_count = 0
        var cancel_count = 0
        var usage_days = 0
        var open_app_count = 0
        var purchase_count = 0
        var limit_days = 0
        var enable_days = 0
        var reward_type = 0
        var reward_value: Long = 0
    }

    class User {
        var is_comment = 0
    }
}
