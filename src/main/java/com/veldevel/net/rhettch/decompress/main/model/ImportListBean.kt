package com.veldevel.net.rhettch.decompress.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType 0 is a group header (title only), 1 a cell; type tells the cells apart.
 */
class ImportListBean(override var itemType: Int) : MultiItemEntity {

    var title: String = ""
    var icon: Int = 0
    var type: Int = 0
}
