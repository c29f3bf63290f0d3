/*
 * Holds one row of the document list for a multi-type adapter, where itemType picks the row kind
 * and the other fields carry file display and state data.
 */
package com.veldevel.net.rhettch.decompress.main.document.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class DocsListBean(@field:ItemType override var itemType: Int) : MultiItemEntity {
    var title: String = ""
    var icon = 0
    var createTime: Long = 0
    var size: Long = 0
    var infor: String = ""

    /**
     * Defaults to PDF, and lint limits it to the codes listed in DocsType.
     */
    @DocsType
    var type = docsType.PDF
    var extension: String = ""
    var filePath: String = ""
    var collect = false
    var isSelected = false
    var sortNum = 0
    var password: String = ""
    var isProtected: Boolean = false

    companion object {
        /**
         * Row kinds for itemType: 0 is a file cell, 1 is an empty row.
         */
        const val cell = 0
        const val empty = 1
    }
}
