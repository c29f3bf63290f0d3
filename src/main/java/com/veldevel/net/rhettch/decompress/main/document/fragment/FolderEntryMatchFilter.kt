/*
 * Selects stored records at or under a folder's path: the path itself, or any path continuing with
 * '/'. For /a/docs, /a/docs/x.zip matches, while /a/docs.zip and /a/docs2 do not.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

internal class FolderEntryMatchFilter(private val docsBean: DocsListBean) :
    (AppInData) -> Boolean {
    override fun invoke(entry: AppInData): Boolean {
        return entry.filePath.startsWith(docsBean.filePath) &&
                !entry.filePath.startsWith("${docsBean.filePath}.") &&
                (entry.filePath.length == docsBean.filePath.length || entry.filePath[docsBean.filePath.length] == '/')
    }
}
