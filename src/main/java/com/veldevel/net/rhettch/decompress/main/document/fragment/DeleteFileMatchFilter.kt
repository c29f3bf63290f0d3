/*
 * Predicate that matches a stored record only when its filePath equals the document's exactly,
 * with no prefix or folder matching.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

internal class DeleteFileMatchFilter(private val docsBean: DocsListBean) :
    (AppInData) -> Boolean {
    override fun invoke(it: AppInData): Boolean {
        return it.filePath == docsBean.filePath
    }
}
