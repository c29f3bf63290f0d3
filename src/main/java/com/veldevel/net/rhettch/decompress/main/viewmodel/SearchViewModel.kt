/*
 * Turns scanned file paths into DocsListBean rows for a search screen. getListData reads the
 * "appInFiles" path list from FileScanUtils.scanFilesMap and passes it to setListData, which
 * rebuilds appInDocsList. If that key is missing, getListData does nothing. fileFolderDir changes
 * how each path's parent folder is worked out. fragmentList acts as an exclusion set: a path is
 * skipped when its parent matches the filePath of an entry already in it.
 */
package com.veldevel.net.rhettch.decompress.main.viewmodel

import androidx.databinding.ObservableArrayList

import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.getCurrentDateFormat
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

class SearchViewModel : BaseViewMode() {
    var appInDocsList: ObservableArrayList<DocsListBean> = ObservableArrayList<DocsListBean>()
    var fragmentList: ObservableArrayList<DocsListBean> = ObservableArrayList<DocsListBean>()
    var currentSortType : Int = 0
    var currentSortRule : Int = 0
    var fileFolderDir : String = ""

    fun getListData() {
        if (FileScanUtils.scanFilesMap.containsKey("appInFiles")) {
            var filesList: List<String> = (FileScanUtils.scanFilesMap.get("appInFiles") as List<String>)
            setListData(filesList)
        }
    }

    /**
     * Rebuilds appInDocsList from scratch. Each path has its own try block, so a path whose
     * attributes cannot be read is logged and skipped while the remaining paths are still added.
     */
    fun setListData(pathList: List<String>) {
        appInDocsList.clear()
        for (key in pathList) {
            try {
                var parentPath = ""
                // With no folder set, the parent comes from getParentFolderPath; otherwise it is
                // resolved relative to fileFolderDir.
                if (fileFolderDir.isNullOrEmpty()) {
                    parentPath = FileScanUtils.getParentFolderPath(key, true) // 获取文件的父目录路径
                } else {
                    parentPath = FileScanUtils.getCurrentDirFilePath(key, fileFolderDir)
                }

                // A path is skipped when its parent is empty, or when the parent equals the
                // filePath of any fragmentList entry.
                if (parentPath.isNullOrEmpty() || ((parentPath?.length) ?: 0) <= 0 || fragmentList.any { it.filePath.equals(parentPath) }) continue

                val file = File(key)

                // Directories and missing paths fail isFile and produce no row.
                if (file.isFile) {
                    val title: String = file.name
                    val suffix: String = file.extension
                    val fileSize: Long = file.length()
                    var sizeStr: String = ""
                    if (suffix.length > 0) {
                        val units = arrayOf("B", "KB", "MB", "GB", "TB")
                        // digitGroups picks the unit: 1536 bytes gives log1024 ≈ 1.06, so 1, and
                        // the label "1.50 KB". A zero-byte file is clamped to "0.00 B".
                        val digitGroups = (Math.log10(fileSize.toDouble()) / Math.log10(1024.0)).toInt().coerceAtLeast(0)
                        sizeStr = String.format("%.2f %s", fileSize.toDouble() / Math.pow(1024.0, digitGroups.toDouble()), units[digitGroups])
                    }

                    val attrs = Files.readAttributes(Paths.get(key), BasicFileAttributes::class.java)
                    val creationTime : Long = attrs.creationTime().toMillis()
                    val bean: DocsListBean = DocsListBean(0)
                    bean.title = title
                    bean.filePath = key
                    bean.icon = FileScanUtils.setFileIcon(file)
                    bean.createTime = creationTime
                    // A file with no extension gets only its creation date as infor and keeps its
                    // default size. Other files get the date plus the formatted size, for example
                    // "1.50 KB".
                    if (suffix.length == 0) {
                        bean.infor = getCurrentDateFormat(creationTime)
                    } else {
                        bean.size = fileSize
                        bean.infor = getCurrentDateFormat(creationTime) + "  " + sizeStr
                    }
                    bean.type = FileScanUtils.setFileType(file)
                    println("################ filePath: " + bean.filePath)
                    appInDocsList?.add(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
