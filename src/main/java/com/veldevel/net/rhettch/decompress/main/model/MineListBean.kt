/*
 * Row model for a multi-type list: itemType holds one of the six companion constants, and title
 * and icon carry the row's content.
 */
package com.veldevel.net.rhettch.decompress.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MineListBean(override var itemType: Int) : MultiItemEntity {

    var title: String = ""
    var icon: Int = 0

    companion object {
        const val header = 0
        const val member = 1
        const val welfare_club = 2
        const val cell = 3
        const val protocol = 4
        const val empty = 5
    }
}
