package com.veldevel.net.rhettch.decompress.base_lib.sentiment.bean

/**
 * 提交评价结果: the whole response, whose data holds the reward (seconds of VIP for type 0)
 */
class SentimentEvaluationDataBean {
    var data: Reward? = null

    class Reward {
        var reward_type = 0
        var reward_value: Long = 0
    }
}
