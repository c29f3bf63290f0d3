/*
 * Turns the app's recorded entries into a document list for display. getListData passes
 * FileScanUtils.getAppInDatas to setListData, which keeps only paths with the listed document
 * extensions. setListData then maps each path through FileScanUtils, drops repeats, and builds one
 * DocsListBean per path with name, size, creation time and type. setListData always ends by
 * calling sortDocsListData, which reorders fragmentList in place by currentSortType and
 * currentSortRule. Those two fields are read only at sort time, so set them before calling either
 * method.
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
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import kotlin.math.log10
import kotlin.math.pow

class DocsDocumentViewModel : BaseViewMode() {
    /**
     * Observable, so bound views see each clear, add and addAll. Every setListData and
     * sortDocsListData call replaces its whole contents.
     */
    var fragmentList = ObservableArrayList<DocsListBean>()
    /**
     * Direction selector read by sortDocsListData: 0 takes the descending call of DocsSortUtils,
     * and any other value takes the plain one.
     */
    var currentSortRule: Int = 0
    /**
     * Key selector for sortDocsListData, from 0 to 3; any other value leaves the list in the order
     * setListData built it.
     */
    var currentSortType: Int = 0
    var fileFolderDir: String = ""//从文件夹里面选择的文档文件让其只展示当前文件夹的数据


    /**
     * Reloads from every entry that getAppInDatas returns, applying the current fileFolderDir and
     * sort settings.
     */
    fun getListData() {
        setListData(
            FileScanUtils.getAppInDatas()
        )
    }

    fun setListData(pathList: List<AppInData>) {
        fragmentList.clear()
        // The extension match ignores case, so "Report.PDF" passes, but "notes.pdf.bak" does not,
        // because only the ending is checked.
        val choiceList = pathList.filter {
            it.filePath.endsWith(".pdf", true)
                    || it.filePath.endsWith(".txt", true)
                    || it.filePath.endsWith(".doc", true)
                    || it.filePath.endsWith(".docx", true)
                    || it.filePath.endsWith(".xls", true)
                    || it.filePath.endsWith(".xlsx", true)
                    || it.filePath.endsWith(".ppt", true)
                    || it.filePath.endsWith(".pptx", true)
                    || it.filePath.endsWith(".html", true)
                    || it.filePath.endsWith(".htm", true)
        }
        choiceList.forEach {
            try {
                val currentItemPath = run {
                    // With no folder chosen, the parent-folder lookup is used; otherwise the path
                    // is resolved against fileFolderDir. An empty result skips the entry below.
                    if (fileFolderDir.isEmpty()) {
                        FileScanUtils.getParentFolderPath(
                            it.filePath, true
                        )
                    } else {
                        FileScanUtils.getCurrentDirFilePath(it.filePath, fileFolderDir)
                    }
                }
                if (currentItemPath.isNotEmpty()) {
                    // Several entries can resolve to the same path, so the first one is kept and
                    // later ones are dropped; this is a linear scan for each entry. Inside this
                    // lambda "it" is the DocsListBean, not the outer AppInData.
                    val exit = fragmentList.any {
                        it.filePath == currentItemPath
                    }
                    if (exit) return@forEach
                    val file = File(currentItemPath)

                    val name = file.name
                    val ext = file.extension
                    val length = file.length()
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    // An empty file has no logarithm; show it in bytes
                    val digitGroups = if (length > 0) {
                        (log10(length.toDouble()) / log10(1024.0)).toInt()
                    } else {
                        0
                    }
                    // digitGroups is the whole part of the base-1024 log of length. For 1536
                    // bytes, log10(1536)/log10(1024) ≈ 1.06 gives group 1, and 1536/1024 prints
                    // "1.50 KB"; 500 bytes gives group 0 and "500.00 B". String.format uses the
                    // default locale, so the decimal mark can vary.
                    val formattedSize =
                        String.format(
                            "%.2f %s",
                            length / 1024.0.pow(digitGroups.toDouble()),
                            units[digitGroups]
                        )
                    // 获取文件创建时间
                    val path: Path = Paths.get(currentItemPath)
                    // readAttributes throws if the path is missing or unreadable. The empty catch
                    // then skips only this entry, and the loop goes on.
                    val attrs = Files.readAttributes(path, BasicFileAttributes::class.java)
                    val createdTime = attrs.creationTime().toMillis()

                    fragmentList.add(DocsListBean(0).apply {
                        title = name
                        filePath = currentItemPath
                        extension = ext
                        icon = FileScanUtils.setFileIcon(file)
                        createTime = createdTime
                        size = length
                        infor = createTime.getCurrentDateFormat() + "  " + formattedSize
                        type = FileScanUtils.setFileType(file)
                        // Here "it" is the outer AppInData again, so the collect flag comes from
                        // the matched entry.
                        collect = it.isCollect
                    })
                }
            } catch (_: Exception) {
            }
        }
        // Sorting runs once, after every item is added, and runs even when the list is empty.
        sortDocsListData()
    }

    /**
     * Each branch builds the sorted list from fragmentList before clearing it, because the sort
     * reads that same list; clearing first would sort nothing. Observers see a clear followed by
     * one addAll.
     */
    fun sortDocsListData() {
        when (currentSortType) {
            0 -> {
                //按照时间排序
                val sortDocs = if (currentSortRule == 0) {
                    //降序
                    DocsSortUtils.descendingSortDocsList(fragmentList)
                } else {
                    DocsSortUtils.sortDocsList(fragmentList)//升序
                }
                fragmentList.clear()
                fragmentList.addAll(sortDocs)
            }

            1 -> {
                //按照名字排序
                val sortDocs = if (currentSortRule == 0) {
                    //降序
                    DocsSortUtils.descendingSortByName(fragmentList)
                } else {
                    DocsSortUtils.sortByName(fragmentList)//升序
                }
                fragmentList.clear()
                fragmentList.addAll(sortDocs)
            }

            2 -> {
                //按照文件大小排序
                val sortDocs = if (currentSortRule == 0) {
                    //降序
                    DocsSortUtils.descendingSortBySize(fragmentList)
                } else {
                    DocsSortUtils.sortBySize(fragmentList)//升序
                }
                fragmentList.clear()
                fragmentList.addAll(sortDocs)
            }

            3 -> {
                //按照类型排序字母排序
                val sortDocs = if (currentSortRule == 0) {
                    //降序
                    DocsSortUtils.descendingSortByType(fragmentList)
                } else {
                    DocsSortUtils.sortByType(fragmentList)//升序
                }
                fragmentList.clear()
                fragmentList.addAll(sortDocs)
            }
        }
    }


}
