/*
 * Builds the batch-manager list from scanned app records. Each record's path is reduced to a
 * folder or entry path and deduplicated. Each entry is then described with name, size, creation
 * time, icon and type, and the whole list is sorted. fileDir chooses between top-level parent
 * folders and entries under one directory, while currentSortType and currentSortRule pick the sort
 * applied after each rebuild. Set those fields before calling getListData or setListData, since
 * both clear and refill the same fragmentList instance that views observe.
 */
package com.veldevel.net.rhettch.decompress.document.viewmodel

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.getCurrentDateFormat
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.document.sort.DocsSortUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import kotlin.math.log10
import kotlin.math.pow

class BatchManagerViewModel : BaseViewMode() {
    /**
     * Sort key: 0 to 3 each select one DocsSortUtils pair; any other value leaves the built order
     * untouched.
     */
    var currentSortType = 0
    /**
     * 0 picks the descending variant of the chosen pair; any other value picks the other variant.
     */
    var currentSortRule = 0
    /**
     * Empty means list top-level parent folders; otherwise record paths are resolved to entries
     * under this directory.
     */
    var fileDir = ""
    var fragmentList = ObservableArrayList<DocsListBean>()

    fun getListData() {
        setListData(FileScanUtils.getAppInDatas())
    }

    /**
     * Rebuilds from scratch. A record that fails to resolve or read, for example when
     * readAttributes throws, is printed and skipped, so the list can be shorter than pathList.
     */
    fun setListData(pathList:List<AppInData>) {
        fragmentList.clear()
        for (data in pathList) {
            try {
                // The condition reads the fileDir property; the local declared here shadows it
                // from the next line on.
                val fileDir = if (fileDir.isEmpty()) {
                    FileScanUtils.getParentFolderPath(data.getFilePath())
                } else {
                    FileScanUtils.getCurrentDirFilePath(data.getFilePath(), fileDir)
                }
                // An empty resolved path means the record has no entry in the current view, so it
                // is dropped.
                if (fileDir.isNotEmpty()) {
                    // Several records can resolve to the same folder; this linear search keeps
                    // only the first, which makes the rebuild quadratic in list length.
                    val isFindFile = fragmentList.find { it.filePath == fileDir }
                    if (isFindFile == null) {
                        var fileSize = ""
                        val file = File(fileDir)
                        val fileName = file.name
                        val extension = file.extension
                        val fileLength = file.length()
                        // Size text is built only for names with an extension; entries without one
                        // keep an empty fileSize.
                        if (extension.isNotEmpty()) {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            // Empty files have no logarithm, show them in bytes
                            val digitGroups = if (fileLength > 0) (log10(fileLength.toDouble()) / log10(1024.0)).toInt() else 0
                            // Example: 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06, truncated
                            // to 1, so 1536/1024 prints as "1.50 KB". Indexes 0 to 4 map to B
                            // through TB, and the decimal separator follows the default locale.
                            fileSize = String.format(
                                "%.2f %s",
                                fileLength / 1024.0.pow(digitGroups.toDouble()),
                                units[digitGroups]
                            )
                        }
                        var createData: String
                        var timestampss: Long
                        val path = Paths.get(fileDir)
                        val basicAttributes = Files.readAttributes(
                            path,
                            BasicFileAttributes::class.java
                        )
                        // 获取创建时间（毫秒）
                        timestampss = basicAttributes.creationTime().toMillis()
                        fragmentList.add(
                            DocsListBean(0).apply {
                                this.title = fileName
                                this.filePath = fileDir
                                this.extension = extension
                                this.icon = FileScanUtils.setFileIcon(file)
                                this.createTime = timestampss
                                // Entries without an extension get only the date as info and no
                                // size assigned.
                                if (extension.isEmpty()) {
                                    this.infor = timestampss.getCurrentDateFormat()
                                } else {
                                    this.size = fileLength
                                    createData = timestampss.getCurrentDateFormat()
                                    this.infor = "$createData  $fileSize"
                                }
                                this.type = FileScanUtils.setFileType(file)
                            })
                    }
                }
            } catch (e: Exception) {
                println("################# Exception: $e")
            }
        }
        // Sorting runs once, after every record has been processed.
        sortDocsListData()
    }

    /**
     * Each branch takes the sorted result, then clears and refills fragmentList in place, so
     * observers of that instance see the new order.
     */
    fun sortDocsListData() {
        when (currentSortType) {
            0 -> {
                val listData = if (currentSortRule == 0) DocsSortUtils.descendingSortDocsList(fragmentList) else DocsSortUtils.sortDocsList(
                    fragmentList)
                fragmentList.clear()
                fragmentList.addAll(listData)
            }

            1 -> {
                val listData = if (currentSortRule == 0) DocsSortUtils.descendingSortByName(fragmentList) else DocsSortUtils.sortByName(
                    fragmentList)
                fragmentList.clear()
                fragmentList.addAll(listData)
            }

            2 -> {
                val listData = if (currentSortRule == 0) DocsSortUtils.descendingSortBySize(fragmentList) else DocsSortUtils.sortBySize(
                    fragmentList)
                fragmentList.clear()
                fragmentList.addAll(listData)
            }

            3 -> {
                val listData = if (currentSortRule == 0) DocsSortUtils.descendingSortByType(fragmentList) else DocsSortUtils.sortByType(
                    fragmentList)
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
        }
    }
}
