/*
 * Applies the same folder-containment test as FolderEntryMatchFilter to plain path strings. For
 * /a/b, both /a/b and /a/b/c pass, while /a/bc and /a/b.rar fail.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

internal class FolderPathMatchFilter(private val docsBean: DocsListBean) :
    (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        return path.startsWith(docsBean.filePath) &&
                !path.startsWith("${docsBean.filePath}.") &&
                (path.length == docsBean.filePath.length || path[docsBean.filePath.length] == '/')
    }
}
