/*
 * Builds an observable list of archive files (zip, 7z, rar, apk, jar) from the scanned app file
 * records and keeps it ordered by the chosen sort settings. getListData passes the shared scan
 * result to setListData. setListData filters by extension, maps each path through FileScanUtils,
 * skips duplicates and files it cannot read, fills one bean per file and then calls
 * sortDocsListData. Set currentSortType and currentSortRule before either call, because sorting
 * reads them every time.
 */
package com.veldevel.net.rhettch.decompress.main.document.viewmodel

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

/**
 * @ClassName DocsZIPViewModel
 *
 * @Description 压缩文档文件视图处理中心
 **/

class DocsZIPViewModel : BaseViewMode() {

    /**
     * Cleared and refilled in place rather than reassigned, so anything bound to this instance
     * sees the changes.
     */
    var fragmentList = ObservableArrayList<DocsListBean>()

    /**
     * 0 sorts by time, 1 by name, 2 by size and 3 by type; any other value leaves the list in
     * build order.
     */
    var currentSortType: Int = 0

    /**
     * 0 picks the descending variant from DocsSortUtils, and any other value picks the plain
     * variant.
     */
    var currentSortRule: Int = 0

    /**
     * When empty, each path is mapped through the parent-folder lookup instead of the
     * current-directory lookup.
     */
    var fileFolderDir: String = ""

    /** 获取数据 */
    fun getListData() {
        // Reads whatever FileScanUtils holds from its last scan, so the result is only as fresh as
        // that scan.
        setListData(FileScanUtils.appInDatas)
    }

    /** 设置列表数据 */
    fun setListData(pathList: List<AppInData>) {
        // Clearing first means each call replaces the list rather than appending to it.
        fragmentList.clear() // 清除原有数据
        // Matching is on the path suffix only and ignores case, so "Backup.ZIP" passes while an
        // archive without one of these endings does not.
        val filteredFileList = pathList.filter { file ->
            file.filePath.endsWith(".zip", ignoreCase = true)
                    || file.filePath.endsWith(".7z", ignoreCase = true)
                    || file.filePath.endsWith(".rar", ignoreCase = true)
                    || file.filePath.endsWith(".apk", ignoreCase = true)
                    || file.filePath.endsWith(".jar", ignoreCase = true)
        }
        for (file in filteredFileList) {
            // An exception for one file drops only that entry, and the loop goes on to the next.
            try {
                val filePath = file.filePath
                val filePathString: String
                filePathString = if (fileFolderDir != "") {
                    FileScanUtils.getCurrentDirFilePath(filePath, fileFolderDir)
                } else {
                    // 自动获取父目录
                    FileScanUtils.getParentFolderPath(filePath, true)
                }
                // An empty result means no path could be derived for this record, so the record is
                // skipped.
                if (filePathString.isEmpty()) {
                    continue
                }
                // Different source paths can map to the same resolved path, so an entry is added
                // only once per resolved path.
                val isContains = fragmentList.any { item -> item.filePath == filePathString }
                if (isContains) {
                    continue
                }
                val openFile = File(filePathString)
                val docsTitle = openFile.getName()
                val docsExtension = openFile.extension
                val fileSize = openFile.length()
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // For 1,500,000 bytes, log10 gives 6.18 and dividing by 3.01 gives 2, so the unit
                // is MB and the size reads "1.43 MB". For 0 bytes, log10 is negative infinity,
                // which is coerced up to 0 and reads "0.00 B".
                val digitGroups = (log10(fileSize.toDouble()) / log10(1024.0)).toInt().coerceAtLeast(0)
                val readableSize = "%.2f %s".format(fileSize / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
                // A missing or unreadable file makes this throw, and the catch then drops the
                // entry.
                val attrs = Files.readAttributes(Paths.get(filePathString), BasicFileAttributes::class.java)
                val creationTime: Long = attrs.creationTime().toMillis()
                val mDocsListBean = DocsListBean(0)
                mDocsListBean.title = docsTitle
                mDocsListBean.filePath = filePathString
                mDocsListBean.extension = docsExtension
                mDocsListBean.icon = FileScanUtils.setFileIcon(openFile)
                mDocsListBean.createTime = creationTime
                mDocsListBean.size = fileSize
                // Shows the formatted creation date and the readable size, separated by two
                // spaces.
                mDocsListBean.infor = getCurrentDateFormat(mDocsListBean.createTime) + "  " + readableSize
                mDocsListBean.type = FileScanUtils.setFileType(openFile)
                // The collect flag comes from the source record, not from the resolved file.
                mDocsListBean.collect = file.isCollect
                fragmentList.add(mDocsListBean)
            } catch (e: Exception) {
            }
        }
        // Sorting runs after the whole list is built, so a new load follows the current sort
        // settings.
        sortDocsListData()
    }

    /** 排序类型 0 时间 1 名称 2 大小 3 类型 */
    fun sortDocsListData() {
        // Each branch takes the sort result from the current contents and then clears and refills
        // fragmentList.
        when (currentSortType) {
            0 -> {
                val listData = if (currentSortRule == 0) {
                    DocsSortUtils.descendingSortDocsList(fragmentList)
                } else {
                    DocsSortUtils.sortDocsList(fragmentList)
                }
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
            1 -> {
                val listData = if (currentSortRule == 0) {
                    DocsSortUtils.descendingSortByName(fragmentList)
                } else {
                    DocsSortUtils.sortByName(fragmentList)
                }
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
            2 -> {
                val listData = if (currentSortRule == 0) {
                    DocsSortUtils.descendingSortBySize(fragmentList)
                } else {
                    DocsSortUtils.sortBySize(fragmentList)
                }
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
            3 -> {
                val listData = if (currentSortRule == 0) {
                    DocsSortUtils.descendingSortByType(fragmentList)
                } else {
                    DocsSortUtils.sortByType(fragmentList)
                }
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
        }
    }

}
