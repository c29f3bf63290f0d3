package com.veldevel.net.rhettch.decompress.mine.model

/**
 * 成功的案例展示
 * */
class MemberSuccessCasesDataBean {

    /**
     * 用户名
     * */
    var title: String = ""

    /**
     * 职业
     * */
    var career: String = ""

    /**
     * 评价
     * */
    var starRating: Int = 5

    /**
     * 会员类型
     * */
    var memberType: String = ""

    /**
     * 会员评价内容
     * */
    var memberComment: String = ""

}
