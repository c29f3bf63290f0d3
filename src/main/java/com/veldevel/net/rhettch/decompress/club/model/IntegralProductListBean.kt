/*
 * Holds one row of a product list for a multi-type adapter. itemType, set at construction to cell
 * or empty, picks the row layout.
 */
package com.veldevel.net.rhettch.decompress.club.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class IntegralProductListBean(override var itemType: Int) : MultiItemEntity {
    companion object {
        const val cell: Int = 0x00
        const val empty: Int = 0x01
    }

    var icon: Int = 0
    var productId: String = ""
    var productName: String = ""
    var integral: String = ""
}
