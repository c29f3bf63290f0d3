package com.veldevel.net.rhettch.decompress.main.document.sort

import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

/**
 * Each function returns a new sorted list; the list passed in is left as it is, so callers can
 * clear it and refill it with the result. The plain forms sort ascending.
 */
object DocsSortUtils {

    //按创建时间
    fun sortDocsList(list: List<DocsListBean>) = list.sortedBy { it.createTime }

    fun descendingSortDocsList(list: List<DocsListBean>) = list.sortedByDescending { it.createTime }

    //按名称，不区分大小写
    fun sortByName(list: List<DocsListBean>) = list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })

    fun descendingSortByName(list: List<DocsListBean>) = sortByName(list).reversed()

    //按大小
    fun sortBySize(list: List<DocsListBean>) = list.sortedBy { it.size }

    fun descendingSortBySize(list: List<DocsListBean>) = list.sortedByDescending { it.size }

    //按类型（扩展名）字母排序
    fun sortByType(list: List<DocsListBean>) = list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.extension })

    fun descendingSortByType(list: List<DocsListBean>) = sortByType(list).reversed()
}
