/*
 * Fills a selectable file list from the scan results cached by FileScanUtils, filtered by category
 * (selectDocType) and tab (fragmentPosition). getListData clears the list once and picks which
 * cached path lists to read. setListData then appends each path that passes the filter as a
 * DocsListBean with size text, creation date, icon and type. Set both fields before calling
 * getListData, since they decide both the map keys read and the filter.
 */
package com.veldevel.net.rhettch.decompress.document.viewmodel

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.getCurrentDateFormat
import com.veldevel.net.rhettch.decompress.filemanager.FileContants
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import kotlin.math.log10
import kotlin.math.pow

class SelectFileViewModel : BaseViewMode() {
    /**
     * Category: the disk category reads per-source map keys, and every other category reads
     * phoneStorage.
     */
    var selectDocType = FileContants.FILE_TYPE_DOC;
    /**
     * Tab index. For the disk category, 0 merges all three disk lists and 1 to 3 pick one. For
     * documents, 0 keeps every document and other tabs keep one type.
     */
    var fragmentPosition = 0;
    var fragmentList = ObservableArrayList<DocsListBean>()

    fun getListData() {
        // The list is cleared only here and setListData appends, so on tab 0 the three disk lists
        // accumulate into one list, repeated paths included.
        fragmentList.clear()
        if (selectDocType == FileContants.FILE_TYPE_DISK) {
            if (fragmentPosition == 0) {  //全部
                // Missing keys are skipped, so an unscanned source adds nothing instead of
                // throwing.
                if (FileScanUtils.getScanFilesMap().containsKey("baidu_disk_files")) {
                    setListData(FileScanUtils.getScanFilesMap()["baidu_disk_files"]!!)
                }
                if (FileScanUtils.getScanFilesMap().containsKey("ali_disk_files")) {
                    setListData(FileScanUtils.getScanFilesMap()["ali_disk_files"]!!)
                }
                if (FileScanUtils.getScanFilesMap().containsKey("kuake_disk_files")) {
                    setListData(FileScanUtils.getScanFilesMap()["kuake_disk_files"]!!)
                }
            } else if (fragmentPosition == 1) {  //百度网盘
                if (FileScanUtils.getScanFilesMap().containsKey("baidu_disk_files")) {
                    setListData(FileScanUtils.getScanFilesMap()["baidu_disk_files"]!!)
                }
            } else if (fragmentPosition == 2) {  //阿里网盘
                if (FileScanUtils.getScanFilesMap().containsKey("ali_disk_files")) {
                    setListData(FileScanUtils.getScanFilesMap()["ali_disk_files"]!!)
                }
            } else if (fragmentPosition == 3) {  //夸克网盘
                if (FileScanUtils.getScanFilesMap().containsKey("kuake_disk_files")) {
                    setListData(FileScanUtils.getScanFilesMap()["kuake_disk_files"]!!)
                }
            }
        } else {
            if (FileScanUtils.getScanFilesMap().containsKey("phoneStorage")) {
                setListData(FileScanUtils.getScanFilesMap()["phoneStorage"]!!)
            }
        }
    }

    /**
     * Appends without clearing. Each path is checked against the category filter and then
     * described; a path whose file cannot be read is logged and skipped.
     */
    fun setListData(pathList: List<String>) {
        for (path in pathList) {
            try {
                val file = File(path)
                val fileType = FileScanUtils.setFileType(file);
                // Types 11 to 15 are grouped together as 11
                val groupType = when (fileType) {
                    11, 12, 13, 14, 15 -> 11
                    else -> fileType
                }
                // Expected file type for the current tab, used only by the document filter.
                val type = FileScanUtils.getFragmentType(fragmentPosition, selectDocType)
                // Disk keeps every file, archives keep the grouped type 11, and audio keeps type
                // 16. Any other category except documents skips the file.
                if (selectDocType == FileContants.FILE_TYPE_DISK ||
                    (selectDocType == FileContants.FILE_TYPE_ZIP && groupType == 11) ||
                    (selectDocType == FileContants.FILE_TYPE_AUDIO && fileType == 16)
                ) {
                    // 全部；
                } else if (selectDocType == FileContants.FILE_TYPE_DOC) {
                    // For documents, tab 0 keeps all files; a positive tab keeps only files whose
                    // type equals the tab's expected type.
                    if (fragmentPosition != 0 && (fragmentPosition <= 0 || fileType != type)) continue
                } else {
                    continue
                }

                val fileName = file.name
                val extension = file.extension
                val fileLength = file.length()
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // Empty files have no logarithm, show them in bytes
                val digitGroups = if (fileLength > 0) (log10(fileLength.toDouble()) / log10(1024.0)).toInt() else 0
                // Example: 5,242,880 bytes gives digitGroups 2 and prints "5.00 MB", while zero
                // bytes prints "0.00 B".
                val fileSize = String.format(
                    "%.2f %s", fileLength / 1024.0.pow(digitGroups.toDouble()), units[digitGroups]
                )
                var createData: String
                var timestampss: Long
                val basicAttributes = Files.readAttributes(Paths.get(path), BasicFileAttributes::class.java) // 获取创建时间（毫秒）
                timestampss = basicAttributes.creationTime().toMillis()
                fragmentList.add(
                    DocsListBean(0).apply {
                        this.title = fileName
                        this.filePath = path
                        this.extension = extension
                        this.icon = FileScanUtils.setFileIcon(file)
                        this.createTime = timestampss
                        this.size = fileLength
                        createData = timestampss.getCurrentDateFormat()
                        this.infor = "$createData  $fileSize"
                        // Stores the ungrouped type, so archive rows keep their individual type
                        // values even though the filter grouped them.
                        this.type = fileType
                        this.sortNum = 0
                        this.isProtected = this.isProtected
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
