/*
 * Builds the observable list for the all-documents view. getListData takes the records from
 * FileScanUtils.getAppInDatas and passes them to setListData, which resolves each record to a
 * display path, drops empty and repeated paths, reads name, size and creation time from disk, and
 * adds one DocsListBean per path. Each load clears the list first and ends with sortDocsListData.
 * Set fileFolderDir, currentSortType and currentSortRule before loading; after changing only the
 * sort fields, calling sortDocsListData again is enough.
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

class DocsAllViewModel : BaseViewMode() {
    //文档文件列表数据
    var fragmentList: ObservableArrayList<DocsListBean> = ObservableArrayList()

    //排序规则 0-降序、1-升序
    var currentSortRule:Int = 0


    //排序类型 0-排序、1-名称排序、2-大小排序、3-类型排序
    var currentSortType: Int=0

    /**
     * Loads every record and rebuilds the list, using whatever fileFolderDir and sort fields hold
     * at the moment of the call.
     */
    fun getListData() {
        val pathList = FileScanUtils.getAppInDatas()
        setListData(pathList)
    }

    //当前文件夹路径
    var fileFolderDir = ""

    /**
     * An empty pathList leaves fragmentList empty. An empty fileFolderDir selects
     * getParentFolderPath, and any other value selects getCurrentDirFilePath against that folder.
     * An empty resolved path hides the record. Several records can resolve to the same path, and
     * the any-check keeps only the first, so each filePath appears once.
     */
    fun setListData(pathList: List<AppInData>) {

        // Clearing first makes repeated calls replace the list instead of appending to it.
        fragmentList.clear()

        for (data in pathList) {
            // An exception in one record, such as Files.readAttributes failing on a path that does
            // not exist, skips only that record, and the loop goes on.
            try {
                //获取文件路径
                val filePath = data.getFilePath()!!

                //解析所属文件夹的路径
                val parentFolderPath = if (fileFolderDir.isEmpty()) {
                    //解析在手机存储空间的文件路径
                    FileScanUtils.getParentFolderPath(data.getFilePath()!!)

                } else {
                    //解析在当前文件夹的路径
                    FileScanUtils.getCurrentDirFilePath(data.getFilePath(), fileFolderDir)
                }

                //为空不展示数据
                if (parentFolderPath.isNotEmpty()) {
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
                        //文件大小展示数据
                        var sizeStr = ""
                        // A resolved path with no extension gets no size text, and its infor shows
                        // only the date.
                        if (extension.isNotEmpty()) {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            var unitIndex = 0
                            // The unit index is the whole part of log base 1024 of the size. For
                            // 1536 bytes, log10(1536)/log10(1024) is about 1.06, so the index is 1
                            // and 1536/1024 prints as "1.50 KB". For 500 bytes the ratio is about
                            // 0.90, giving "500.00 B".
                            var readableSize = size.toDouble()

                            // 计算合适的单位索引
                            var index =
                                (kotlin.math.log10(readableSize) / kotlin.math.log10(1024.0)).toInt()

                            // 如果计算得到的索引小于0，则将索引设为0
                            if (index < 0) {
                                // A size of 0 gives log10(0) as negative infinity, whose toInt()
                                // is Int.MIN_VALUE; this clamp turns it into index 0 and "0.00 B".
                                index = 0
                            }

                            // 根据索引计算实际大小和单位
                            unitIndex = index
                            readableSize /= 1024.0.pow(unitIndex.toDouble())

                            // 保留两位小数
                            sizeStr = String.format("%.2f %s", readableSize, units[unitIndex])
                        }


                        // 获取文件的创建时间
                        val path = Paths.get(parentFolderPath)
                        val attrs = Files.readAttributes(path, BasicFileAttributes::class.java)
                        // 创建时间
                        val creationTime = attrs.creationTime().toMillis()

                        // The bean stores the resolved path while collect comes from the record,
                        // so when several records share a path, the flag of the first one is
                        // shown.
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
                                //文件大小判断
                                if (extension.isEmpty()) {
                                    //文件夹 没有大小
                                    infor = getCurrentDateFormat(createTime)
                                } else {
                                    //文件大小
                                    this.size = size
                                    //创建时间+文件大小
                                    infor = getCurrentDateFormat(createTime) + "  " + sizeStr
                                }

                                //文件类型
                                type = FileScanUtils.setFileType(file)

                                //当前文件是否已收藏
                                collect = data.getIsCollect()

                            }
                        )
                    }
                }

            } catch (ex: java.lang.Exception) {
                println("################ Exception: $ex")
            }
        }

        //更新排序数据
        sortDocsListData()
    }

    /**
     * Reorders fragmentList by currentSortType (0 to 3) and currentSortRule (0 for descending, any
     * other value for ascending). Any other type leaves the list unchanged.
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
                // The sorted result is taken before the clear and then copied back, so observers
                // of the ObservableArrayList see a clear followed by one add-all.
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
