/*
 * Holds a sort choice: a sort key and its direction.
 */
package com.veldevel.net.rhettch.decompress.main.document.model

@SortType
@SortRule
class DocsSortBean {
    var sortType = 0

    var sortRule = 0
}
