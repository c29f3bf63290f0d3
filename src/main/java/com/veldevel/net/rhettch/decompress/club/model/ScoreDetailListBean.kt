/*
 * Holds one score-history row for a multi-type adapter. Only cell is defined as an item type, and
 * every field starts at zero or an empty string.
 */
package com.veldevel.net.rhettch.decompress.club.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ScoreDetailListBean(override var itemType: Int) : MultiItemEntity {
    companion object {
        const val cell: Int = 0x00
    }

    var state: Int = 0
    var type: String = ""
    var mark: String = ""

    var createDate: String = ""

    var score: String = ""

    var markCreateTime: String = ""
}
