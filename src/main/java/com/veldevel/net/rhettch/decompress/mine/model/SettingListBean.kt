package com.veldevel.net.rhettch.decompress.mine.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the settings list; itemType picks its layout.
 */
class SettingListBean(override var itemType: Int) : MultiItemEntity {

    var title: String = ""
}
