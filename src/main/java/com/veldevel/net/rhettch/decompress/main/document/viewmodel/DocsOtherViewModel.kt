/*
 * Builds an observable list of entries for files whose extensions fall outside a fixed set of
 * archive, video, image, audio and office/text types. setListData drops directories and those
 * known extensions, then turns each remaining file into a path from FileScanUtils and adds one
 * DocsListBean per distinct path, with its name, creation time, size text, icon, type and collect
 * flag. It then calls sortDocsListData, which reorders fragmentList according to currentSortType
 * and currentSortRule. Both fields and fileFolderDir are read at call time, so callers should set
 * them before loading.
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

class DocsOtherViewModel : BaseViewMode()  {

    /**
     * 排序方式，0降序，其他升序
     */
    var currentSortRule = 0

    /**
     * 排序类型，0默认排序，1按文件名，2按文件大小，3按文件类型
     */
    var currentSortType = 0

    /**
     * Bound list the entries are built into; it holds at most one bean per distinct parent path,
     * and each rebuild or sort clears it and adds the items again.
     */
    var fragmentList = ObservableArrayList<DocsListBean>()

    /**
     * When empty, each file is mapped with getParentFolderPath(path, true); otherwise it is mapped
     * with getCurrentDirFilePath relative to this directory.
     */
    var fileFolderDir = ""

    /**
     * Rebuilds the list from every record returned by FileScanUtils.getAppInDatas.
     */
    fun getListData(){
        setListData(FileScanUtils.getAppInDatas())
    }
    /**
     * Works in two passes: first keep only files of other types, then map them to parent paths and
     * build one bean per path. Extension checks ignore case, so "Report.PDF" is excluded just like
     * "report.pdf".
     */
    fun setListData(pathList : List<AppInData>){
        fragmentList.clear()
        val tempList = ArrayList<AppInData>()
        for (it in pathList){
            // A path that does not exist is not a directory, so it still goes on to the extension
            // test.
            if (File(it.filePath).isDirectory){
                /**
                 * 过滤掉文件夹
                 */
            }else if (!(it.filePath.endsWith(".zip", true)
                || it.filePath.endsWith(".7z", true)
                || it.filePath.endsWith(".rar", true)
                || it.filePath.endsWith(".apk", true)
                || it.filePath.endsWith(".jar", true)
                || it.filePath.endsWith(".mp4", true)
                || it.filePath.endsWith(".3gp", true)
                || it.filePath.endsWith(".mov", true)
                || it.filePath.endsWith(".m4v", true)
                || it.filePath.endsWith(".avi", true)
                || it.filePath.endsWith(".wmv", true)
                || it.filePath.endsWith(".jpg", true)
                || it.filePath.endsWith(".jpeg", true)
                || it.filePath.endsWith(".png", true)
                || it.filePath.endsWith(".gif", true)
                || it.filePath.endsWith(".bmp", true)
                || it.filePath.endsWith(".webp", true)
                || it.filePath.endsWith(".wmf", true)
                || it.filePath.endsWith(".emf", true)
                || it.filePath.endsWith(".mp3", true)
                || it.filePath.endsWith(".wav", true)
                || it.filePath.endsWith(".ogg", true)
                || it.filePath.endsWith(".wma", true)
                || it.filePath.endsWith(".aac", true)
                || it.filePath.endsWith(".flac", true)
                || it.filePath.endsWith(".m4a", true)
                || it.filePath.endsWith(".amr", true)
                || it.filePath.endsWith(".pdf", true)
                || it.filePath.endsWith(".txt", true)
                || it.filePath.endsWith(".doc", true)
                || it.filePath.endsWith(".docx", true)
                || it.filePath.endsWith(".xls", true)
                || it.filePath.endsWith(".xlsx", true)
                || it.filePath.endsWith(".ppt", true)
                || it.filePath.endsWith(".pptx", true)
                || it.filePath.endsWith(".html", true)
                || it.filePath.endsWith(".htm", true))){
                //只保留不属于以上已知类型的文件
                tempList.add(it)
            }
        }
        // Each item has its own try block, so a failure such as readAttributes on a missing path
        // drops only that item, with no report.
        for (it in tempList) {
            try {
                //取非压缩包文件的上一级目录判断
                var parentPath ="";
                if (fileFolderDir.isEmpty()){
                    parentPath = FileScanUtils.getParentFolderPath(it.filePath, true)
                }else{
                    parentPath = FileScanUtils.getCurrentDirFilePath(it.filePath,fileFolderDir)
                }
                if (parentPath.isEmpty()){
                    //路径为空 跳过
                    continue
                }
                // Deduplicates by path with a scan of the whole list. The first file that maps to
                // a path decides that entry's collect flag, and later files with the same path are
                // ignored.
                if (fragmentList.any { it.filePath == parentPath }){

                }else{
                    val temRootFile = File(parentPath)
                    val tempFileName = temRootFile.name
                    val tempFileExtension = temRootFile.extension
                    // File.length() returns 0 for a path that does not exist.
                    val tempFileSize = temRootFile.length()
                    val tempSizeUnits = arrayOf("B", "KB", "MB", "GB", "TB")
                    // Picks the unit index as floor(log base 1024 of the size). For example, 1536
                    // bytes gives about 1.058, so index 1 and "1.50 KB". A size of 0 gives
                    // log10(0) = -Infinity, which converts to Int.MIN_VALUE and is raised to 0,
                    // giving "0.00 B".
                    val tempDigitGroups = (log10(tempFileSize.toDouble()) / log10(1024.0)).toInt().coerceAtLeast(0)
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    val tempFileSizeStr = String.format("%.2f %s", tempFileSize.toDouble() / 1024.0.pow(tempDigitGroups.toDouble()), tempSizeUnits[tempDigitGroups])

                    val filePath: Path = Paths.get(parentPath)
                    // readAttributes throws if the path is missing. On file systems without a
                    // creation time, the value returned depends on the implementation.
                    val attr: BasicFileAttributes = Files.readAttributes(filePath, BasicFileAttributes::class.java)
                    val creationTime = attr.creationTime()
                    // 将文件创建时间转换为毫秒数
                    val creationTimeInMillis = creationTime.toMillis()
                    val bean = DocsListBean(0)
                    bean.title = tempFileName
                    bean.filePath = parentPath
                    bean.extension = tempFileExtension
                    bean.icon = FileScanUtils.setFileIcon(temRootFile)
                    bean.createTime = creationTimeInMillis
                    bean.size = tempFileSize
                    // Display line: formatted creation date, two spaces, then the size text.
                    bean.infor = getCurrentDateFormat(bean.createTime) + "  " +tempFileSizeStr
                    bean.type = FileScanUtils.setFileType(temRootFile)
                    bean.collect = it.isCollect
                    fragmentList.add(bean)
                }
            }catch (e:Exception){}
        }
        // Applies the current sort settings to the freshly built list.
        sortDocsListData()
    }

    /**
     * A currentSortRule of 0 selects the descending DocsSortUtils variant, and any other value
     * selects the ascending one. A currentSortType outside 0 to 3 leaves the order unchanged. In
     * each branch the sorted list is taken before fragmentList is cleared, because the sort reads
     * from fragmentList.
     */
    fun sortDocsListData(){
        when(currentSortType){
            0 -> {
                if (this.currentSortRule == 0){
                    val list = DocsSortUtils.descendingSortDocsList(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }else{
                    val list = DocsSortUtils.sortDocsList(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }
            }
            1 -> {
                if (this.currentSortRule == 0){
                    val list = DocsSortUtils.descendingSortByName(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }else{
                    val list = DocsSortUtils.sortByName(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }
            }
            2 -> {
                if (this.currentSortRule == 0){
                    val list = DocsSortUtils.descendingSortBySize(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }else{
                    val list = DocsSortUtils.sortBySize(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }
            }
            3 -> {
                if (this.currentSortRule == 0){
                    val list = DocsSortUtils.descendingSortByType(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }else{
                    val list = DocsSortUtils.sortByType(fragmentList)
                    fragmentList.clear()
                    fragmentList.addAll(list)
                }
            }
        }
    }
}
