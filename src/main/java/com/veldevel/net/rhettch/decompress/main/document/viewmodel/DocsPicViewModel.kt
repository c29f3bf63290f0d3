/*
 * Builds the observable list of image entries from the stored AppInData records and keeps it
 * sorted. getListData fetches every record through FileScanUtils and passes them to setListData,
 * which keeps paths with one of eight image extensions, maps each one to a display path, skips
 * duplicates and failures, and fills fragmentList with DocsListBean entries. setListData ends by
 * calling sortDocsListData, which reorders the list by currentSortType and currentSortRule.
 * fileFolderDir and both sort fields must be set before setListData runs. After changing the sort
 * fields, sortDocsListData alone can be called again.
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

class DocsPicViewModel: BaseViewMode() {
    /**
     * Observers of this ObservableArrayList are notified on each clear, add and addAll, so during
     * a rebuild or re-sort they briefly see an empty list.
     */
    var fragmentList = ObservableArrayList<DocsListBean>()
    var fileFolderDir = "" // 数据库url切割后的文件路径（动态改变值）
    /**
     * Values outside 0 to 3 match no branch in sortDocsListData, so the list keeps the order it
     * was built in.
     */
    var currentSortType = 0 // 0: 创建时间   1: 名称   2： 大小  3：类型
    /**
     * Any value other than 0 takes the ascending branch.
     */
    var currentSortRule = 0 // 规则  0：降序    1： 升序

    /**
     * 通过数据库获取数据
     */
    fun getListData(){
        val appData = FileScanUtils.getAppInDatas()
        setListData(appData)
    }

    /**
     * Rebuilds fragmentList from scratch on every call; the extension checks ignore case, so
     * "PHOTO.JPG" is kept.
     */
    fun setListData(pathList: List<AppInData>) {
        fragmentList.clear()

        val appInDataList = pathList.filter {
            it.filePath.endsWith(".jpg", true) ||
                    it.filePath.endsWith(".jpeg", true) ||
                    it.filePath.endsWith(".png", true) ||
                    it.filePath.endsWith(".gif", true) ||
                    it.filePath.endsWith(".bmp", true) ||
                    it.filePath.endsWith(".webp", true) ||
                    it.filePath.endsWith(".wmf", true) ||
                    it.filePath.endsWith(".emf", true)
        }
        // 获取文件
        appInDataList.forEach {
            try {
                // An empty fileFolderDir sends each path through getParentFolderPath; otherwise
                // getCurrentDirFilePath resolves it against the current folder.
                val parentFolderPath = if (fileFolderDir.isEmpty()){
                    FileScanUtils.getParentFolderPath(it.filePath, true)
                }else{
                    FileScanUtils.getCurrentDirFilePath(it.filePath, fileFolderDir)
                }

                // An empty mapped path means the record is skipped without adding an entry.
                if (parentFolderPath.isNotEmpty()){
                    // Several records can map to the same path; this linear scan keeps only the
                    // first, so the cost grows with the square of the entry count.
                    if (fragmentList.any { file -> file.filePath == parentFolderPath }) {
                        return@forEach // 提前结束当前循环迭代
                    }

                    val file = File(parentFolderPath)
                    val name = file.name
                    val suffix = file.extension
                    val length = file.length()

                    val filePath1 = Paths.get(parentFolderPath)
                    // If the attributes cannot be read, the exception reaches the empty catch and
                    // this record is left out without notice.
                    val attrs = Files.readAttributes(filePath1, BasicFileAttributes::class.java)
                    val string = attrs.creationTime().toMillis()

                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    // Picks the unit index from log base 1024 of the size; 1536 bytes gives 1.06,
                    // truncated to 1 (KB). Zero bytes gives negative infinity, which becomes
                    // Int.MIN_VALUE and is coerced to 0 (B).
                    val digitGroups = (Math.log10(length.toDouble()) / Math.log10(1024.0)).toInt().coerceAtLeast(0)

                    val docsBean = DocsListBean(0)
                    docsBean.title = name
                    docsBean.filePath = parentFolderPath
                    docsBean.extension = suffix
                    docsBean.type = FileScanUtils.setFileType(file)
                    docsBean.icon = FileScanUtils.setFileIcon(file)
                    docsBean.createTime = string
                    docsBean .size = length
                    // 1536 bytes divided by 1024^1 prints "1.50 KB". Sizes of 1024^5 bytes or more
                    // give index 5, which is beyond units; the throw is caught and the entry
                    // dropped. The format uses the default locale, so the decimal separator may
                    // differ.
                    val s = String.format("%.2f %s", length / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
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
        // Each branch reads fragmentList to produce the ordered list before clearing it, then
        // refills it with the result.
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
