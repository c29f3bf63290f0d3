package com.veldevel.net.rhettch.decompress.club.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is header for the invitation steps or bottom for the totals and the invited users.
 */
class ShareFriendListBean(override var itemType: Int) : MultiItemEntity {
    companion object {
        const val header: Int = 0x00
        const val bottom: Int = 0x01
    }
}
