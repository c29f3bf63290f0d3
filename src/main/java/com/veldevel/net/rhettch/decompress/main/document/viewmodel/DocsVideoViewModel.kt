/*
 * Builds the observable list of video entries from the stored AppInData records and keeps it
 * sorted. getListData loads all records and hands them to setListData, which keeps paths ending in
 * one of six video extensions. Each path is mapped through FileScanUtils according to
 * fileFolderDir, and duplicates and unreadable files are dropped. Each remaining path becomes a
 * DocsListBean with its size text and creation time. sortDocsListData then orders fragmentList by
 * currentSortType and currentSortRule, so those fields and fileFolderDir must be set before
 * loading.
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
import kotlin.math.pow

class DocsVideoViewModel: BaseViewMode() {
    /**
     * Every clear, add and addAll on this ObservableArrayList notifies its observers, so a reload
     * shows an empty list until entries are added back.
     */
    var fragmentList = ObservableArrayList<DocsListBean>()
    /**
     * Read on each setListData call; empty selects getParentFolderPath, anything else is passed to
     * getCurrentDirFilePath as the current folder.
     */
    var fileFolderDir = "" //数据库url切割后的文件路径（动态改变值）
    /**
     * Any value other than 0 to 3 leaves fragmentList unsorted after a load.
     */
    var currentSortType = 0 // 0: 创建时间   1: 名称   2： 大小  3：类型
    /**
     * Only 0 picks the descending call; every other value sorts ascending.
     */
    var currentSortRule = 0 // 规则  0：降序    1： 升序

    /**
     * 从数据库总数获取数据
     */
    fun getListData(){
        val appData = FileScanUtils.getAppInDatas()
        setListData(appData)
    }

    /**
     * 通过数据库总数获取视频类型数据合集
     */
    fun setListData(pathList: List<AppInData>){
        // The list is cleared first, so entries from an earlier folder or filter never survive a
        // reload.
        fragmentList.clear()
        // The match ignores case, so "clip.MP4" passes; files with other extensions are not shown
        // here.
        val appInDataList = pathList.filter {
            it.filePath.endsWith(".mp4", true) ||
                    it.filePath.endsWith(".3gp", true) ||
                    it.filePath.endsWith(".mov", true) ||
                    it.filePath.endsWith(".m4v", true) ||
                    it.filePath.endsWith(".avi", true) ||
                    it.filePath.endsWith(".wmv", true)
        }
        // 获取文件
        appInDataList.forEach {
            try {
                val parentFolderPath = if (fileFolderDir.isEmpty()){
                    FileScanUtils.getParentFolderPath(it.filePath, true)
                }else{
                    FileScanUtils.getCurrentDirFilePath(it.filePath, fileFolderDir)
                }

                // Records whose mapped path is empty add nothing.
                if (parentFolderPath.isNotEmpty()){
                    // Keeps one entry per mapped path. If several files share that path, the first
                    // record wins, and its collect flag is the one used.
                    if (fragmentList.any { file -> file.filePath == parentFolderPath }) {
                        return@forEach // 提前结束当前循环迭代
                    }

                    val file = File(parentFolderPath)

                    val name = file.name
                    val suffix = file.extension
                    val length = file.length()
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    // Unit index is floor(log1024(size)); a 5,242,880-byte file gives 2.23,
                    // truncated to 2 (MB). A zero-length file gives negative infinity, clamped to
                    // 0.
                    val digitGroups = (Math.log10(length.toDouble()) / Math.log10(1024.0)).toInt().coerceAtLeast(0)
                    // 5,242,880 / 1024^2 formats as "5.00 MB" in the default locale. Index 5 or
                    // above overruns units and throws before the attributes are read.
                    val s = String.format("%.2f %s", length / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
                    val filePath1 = Paths.get(parentFolderPath)
                    // Failure here or in the size text is swallowed by the empty catch, so the
                    // file silently produces no entry.
                    val attrs = Files.readAttributes(filePath1, BasicFileAttributes::class.java)
                    val string = attrs.creationTime().toMillis()

                    val docsBean = DocsListBean(0)
                    docsBean.title = name
                    docsBean.filePath = parentFolderPath
                    docsBean.extension = suffix
                    docsBean.type = FileScanUtils.setFileType(file)
                    docsBean.icon = FileScanUtils.setFileIcon(file)
                    docsBean.createTime = string
                    docsBean .size = length
                    docsBean.infor = "${string.getCurrentDateFormat()}  $s"
                    docsBean.collect = it.isCollect

                    fragmentList.add(docsBean)
                }
            }catch (e: Exception){
            }
        }
        // 排序
        sortDocsListData()
    }

    // 文档分类（ 0: 创建时间   1: 名称   2： 大小  3：类型 ）
    fun sortDocsListData(){
        // Sorting reads the current fragmentList, then clears it and adds the result back, so
        // observers receive a clear followed by a bulk insert.
        if (currentSortType == 0){
            val list = if (currentSortRule == 0) {
                DocsSortUtils.descendingSortDocsList(fragmentList)
            } else {
                DocsSortUtils.sortDocsList(fragmentList)
            }
            fragmentList.clear()
            fragmentList.addAll(list)
        }else if(currentSortType == 1){
            val list = if (currentSortRule == 0) {
                DocsSortUtils.descendingSortByName(fragmentList)
            } else {
                DocsSortUtils.sortByName(fragmentList)
            }
            fragmentList.clear()
            fragmentList.addAll(list)
        }else if(currentSortType == 2){
            val list = if (currentSortRule == 0) {
                DocsSortUtils.descendingSortBySize(fragmentList)
            } else {
                DocsSortUtils.sortBySize(fragmentList)
            }
            fragmentList.clear()
            fragmentList.addAll(list)
        }else if(currentSortType == 3){
            val list = if (currentSortRule == 0) {
                DocsSortUtils.descendingSortByType(fragmentList)
            } else {
                DocsSortUtils.sortByType(fragmentList)
            }
            fragmentList.clear()
            fragmentList.addAll(list)
        }
    }
}
