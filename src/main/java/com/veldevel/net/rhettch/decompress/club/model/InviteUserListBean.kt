/*
 * Holds one invited-user row for a multi-type adapter. itemType is cell for data rows or empty for
 * a placeholder row.
 */
package com.veldevel.net.rhettch.decompress.club.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class InviteUserListBean(override var itemType: Int) : MultiItemEntity {
    companion object {
        const val cell: Int = 0x00
        const val empty: Int = 0x01
    }

    var phoneNum: String = "" //手机号码
    var date: String = "" //日期
}
