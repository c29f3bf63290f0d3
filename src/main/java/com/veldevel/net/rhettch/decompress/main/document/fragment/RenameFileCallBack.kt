/*
 * Stores the renamed file list under the "appInFiles" key of the shared scan map, then sets the
 * fragment's shared view model state to true.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils

class RenameFileCallBack(private val mutableList: MutableList<String>?,fragment: DocsAllFileFragment) : Runnable {
    val fragment = fragment
    override fun run() {
        FileScanUtils.scanFilesMap["appInFiles"] = mutableList!!.toList()
        // 通知 ViewModel 数据已更新
        fragment.sharedViewModel.updateState(true)
    }
}
