package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils

class DeleteFileRefreshRunnable(
    private val list: MutableList<AppInData>,
    private val fragment: DocsAllFileFragment
) : Runnable {
    //刷新UI
    override fun run() {
        // Publishes the rows' paths as a new list, so later changes to list don't reach the
        // shared map.
        FileScanUtils.scanFilesMap["appInFiles"] = list.map { it.filePath }
        fragment.mAdapter.notifyDataSetChanged()
    }
}
