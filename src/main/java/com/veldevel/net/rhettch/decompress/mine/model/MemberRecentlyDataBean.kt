package com.veldevel.net.rhettch.decompress.mine.model

/**
 * 最近加入会员数据
 * */
class MemberRecentlyDataBean {

    /**
     * 手机号
     * */
    var title: String = ""

    /**
     * 加入时间
     * */
    var time: String = ""
}
