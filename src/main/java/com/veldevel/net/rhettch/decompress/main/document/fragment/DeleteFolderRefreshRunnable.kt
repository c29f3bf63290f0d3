/*
 * After a folder delete, publishes the remaining records' paths under the appInFiles key, redraws
 * the fragment's whole list, then reports the change to the shared view model through
 * updateState(true).
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils

class DeleteFolderRefreshRunnable(
    private val list: MutableList<AppInData>,
    private val fragment: DocsAllFileFragment
) : Runnable {
    //刷新UI
    override fun run() {
        FileScanUtils.scanFilesMap["appInFiles"] = list.map { it.filePath }
        fragment.mAdapter.notifyDataSetChanged()
        fragment.sharedViewModel.updateState(true)
    }
}
