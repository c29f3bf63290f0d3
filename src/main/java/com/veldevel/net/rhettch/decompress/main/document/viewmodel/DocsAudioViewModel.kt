/*
 * Builds the observable list for the audio view. setListData keeps only records whose path ends,
 * in any letter case, with one of eight audio extensions. It resolves each kept record to a
 * display path, drops empty and repeated paths, and adds one DocsListBean with name, size text,
 * creation time and collect flag. As in the all-documents model, each load clears the list first
 * and sorts it at the end by currentSortType and currentSortRule. Set those fields and
 * fileFolderDir before calling getListData or setListData.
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

class DocsAudioViewModel : BaseViewMode(){

    //文档文件列表数据
    var fragmentList: ObservableArrayList<DocsListBean> = ObservableArrayList()

    //排序规则 0-降序、1-升序
    var currentSortRule:Int = 0


    //排序类型 0-排序、1-名称排序、2-大小排序、3-类型排序
    var currentSortType: Int=0

    /**
     * Fetches every record; filtering to audio happens in setListData.
     */
    fun getListData() {
        val pathList = FileScanUtils.getAppInDatas()
        setListData(pathList)
    }

    /**
     * An empty value makes setListData resolve paths with getParentFolderPath and isRoot = true;
     * any other value makes it use getCurrentDirFilePath against this folder.
     */
    var fileFolderDir = ""

    fun setListData(pathList: List<AppInData>) {
        fragmentList.clear()

        // The match uses the record's own path before it is resolved, so "Song.MP3" passes and
        // "notes.txt" does not. If nothing matches, the list stays empty.
        val audioFiles = pathList.filter { it.getFilePath()!!.endsWith(".mp3", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".wav", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".ogg", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".wma", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".aac", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".flac", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".m4a", ignoreCase = true) ||
                it.getFilePath()!!.endsWith(".amr", ignoreCase = true)}

        for (data in audioFiles) {
            // An exception for one record, such as Files.readAttributes failing on a missing path,
            // is dropped without any output, and only that record is skipped.
            try {
                //获取文件路径
                val filePath = data.getFilePath()!!

                //解析所属文件夹的路径
                val parentFolderPath = if (fileFolderDir.isEmpty()) {
                    //解析在手机存储空间的文件路径
                    FileScanUtils.getParentFolderPath(filePath, isRoot = true)
                } else {
                    //解析在当前文件夹的路径
                    FileScanUtils.getCurrentDirFilePath(data.getFilePath(), fileFolderDir)
                }

                // Only the first record that resolves to a given path is added, so each filePath
                // appears once in the list.
                if (parentFolderPath.isNotEmpty()){
                    // 判断是否已经存在相同的filePath
                    val isDuplicate = fragmentList.any { it.filePath == parentFolderPath }
                    // 如果不存在相同的Item，则将数据添加到列表中
                    if (!isDuplicate) {
                        //提取出文件夹的信息
                        val file = File(parentFolderPath)
                        //文件名称
                        val name = file.getName()
                        //文件扩展名
                        val extension = file.extension
                        //文件大小
                        val size = file.length()
                        // Unlike the all-documents model, the size text is built even when the
                        // resolved path has no extension. For example, 3145728 bytes gives
                        // log10(3145728)/log10(1024) of about 2.16, so the index is 2, and
                        // 3145728/1048576 prints as "3.00 MB".
                        val units = arrayOf("B", "KB", "MB", "GB", "TB")
                        val readableSize = size.toDouble()
                        // 计算合适的单位索引
                        var unitIndex = (log10(readableSize) / log10(1024.0)).toInt()
                        // A size of 0 makes log10 negative infinity and toInt() Int.MIN_VALUE; the
                        // clamp maps it to index 0, giving "0.00 B".
                        if (unitIndex < 0) {
                            unitIndex = 0
                        }
                        // 保留两位小数
                        val sizeStr = String.format(
                            "%.2f %s",
                            readableSize / 1024.0.pow(unitIndex.toDouble()),
                            units[unitIndex]
                        )


                        // 获取文件的创建时间
                        val path = Paths.get(parentFolderPath)
                        val attrs = Files.readAttributes(path, BasicFileAttributes::class.java)
                        // 创建时间
                        val creationTime = attrs.creationTime().toMillis()

                        // Here size and the date-plus-size infor are set on every entry. collect
                        // comes from the first record that resolved to this path.
                        fragmentList.add(
                            DocsListBean(0).apply {
                                //设置标题
                                title = name
                                //文件路径
                                this.filePath = parentFolderPath
                                //文件扩展名
                                this.extension = extension
                                //文件图标
                                icon = FileScanUtils.setFileIcon(file)
                                //文件创建时间
                                createTime = creationTime
                                //文件大小
                                this.size = size
                                //创建时间+文件大小
                                infor = getCurrentDateFormat(createTime) + "  " + sizeStr
                                //文件类型
                                type = FileScanUtils.setFileType(file)

                                //当前文件是否已收藏
                                collect = data.getIsCollect()

                            }
                        )
                    }



                }
            }catch (ex:java.lang.Exception){

            }

        }

        //更新排序数据
        sortDocsListData()
    }

    /**
     * Uses the same dispatch as the all-documents model: types 0 to 3 pick the key, rule 0 sorts
     * descending, any other rule sorts ascending, and an unknown type changes nothing.
     */
    fun sortDocsListData(){
        when(currentSortType){
            //排序
            0 -> {
                val listData =   if (currentSortRule == 0){
                    DocsSortUtils.descendingSortDocsList(fragmentList)
                }else{
                    DocsSortUtils.sortDocsList(fragmentList)

                }
                // The result is built from fragmentList before the clear, then copied back with
                // one add-all, which gives observers a clear followed by a single insert.
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
            //名称排序
            1 -> {
                val listData =   if (currentSortRule == 0){
                    DocsSortUtils.descendingSortByName(fragmentList)
                }else{
                    DocsSortUtils.sortByName(fragmentList)

                }
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
            //大小排序
            2 -> {
                val listData =   if (currentSortRule == 0){
                    DocsSortUtils.descendingSortBySize(fragmentList)
                }else{
                    DocsSortUtils.sortBySize(fragmentList)

                }
                fragmentList.clear()
                fragmentList.addAll(listData)
            }
            //类型排序
            3 -> {
                val listData =   if (currentSortRule == 0){
                    DocsSortUtils.descendingSortByType(fragmentList)
                }else{
                    DocsSortUtils.sortByType(fragmentList)

                }
                fragmentList.clear()
                fragmentList.addAll(listData)

            }
        }
    }


}
