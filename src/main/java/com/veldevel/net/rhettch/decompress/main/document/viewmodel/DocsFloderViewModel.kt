/*
 * Builds a list of folders, not files, from the app's recorded entries. Each entry path is mapped
 * through FileScanUtils: the parent folder, or a path resolved against fileFolderDir when that is
 * set. Results are kept only if they are non-empty and not regular files, and each is kept once.
 * Every kept path becomes a DocsListBean with a folder icon, type 1, no extension, and its
 * creation time as the info line. setListData finishes with sortDocsListData, which reorders
 * fragmentList in place from currentSortType and currentSortRule.
 */
package com.veldevel.net.rhettch.decompress.main.document.viewmodel

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.R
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

class DocsFloderViewModel : BaseViewMode() {
    /**
     * Observable list that bound views watch; setListData and sortDocsListData clear and refill
     * it.
     */
    var fragmentList = ObservableArrayList<DocsListBean>()
    var currentSortRule: Int = 0
    var currentSortType: Int = 0

    /**
     * Empty means no folder was chosen, which sends each entry through getParentFolderPath.
     */
    var fileFolderDir: String = ""//从文件夹里面选择的文档文件让其只展示当前文件夹的数据

    fun getListData() {
        setListData(FileScanUtils.getAppInDatas())
    }


    /**
     * 底层只需要获取到包含这些类型文件的所在文件夹
     */
    fun setListData(pathList: List<AppInData>) {
        fragmentList.clear()
        // Unlike the document list, there is no extension filter here; every entry returned is
        // considered.
        pathList.forEach {
            try {
                val currentItemPath = run {
                    if (fileFolderDir.isEmpty()) {
                        // Called without the second argument, which the document list passes as
                        // true.
                        FileScanUtils.getParentFolderPath(it.filePath)
                    } else {
                        FileScanUtils.getCurrentDirFilePath(it.filePath, fileFolderDir)
                    }
                }
                // isFile is also false for a path that does not exist. Such a path passes this
                // check, then fails at readAttributes and is caught below.
                if (currentItemPath.isNotEmpty() && !File(currentItemPath).isFile) {
                    // The first entry that maps to a folder adds it, and later entries for the
                    // same folder are skipped, so its collect flag comes from that first entry.
                    val exit = fragmentList.any {
                        it.filePath == currentItemPath
                    }
                    if (exit) return@forEach
                    val name = File(currentItemPath).name
                    // 获取文件创建时间
                    val path: Path = Paths.get(currentItemPath)
                    val attrs = Files.readAttributes(path, BasicFileAttributes::class.java)
                    val createdTime = attrs.creationTime().toMillis()

                    // size is never assigned here, so a size sort (type 2) orders folders by
                    // whatever value DocsListBean holds for it.
                    fragmentList.add(DocsListBean(0).apply {
                        title = name
                        filePath = currentItemPath
                        extension = ""
                        icon = R.mipmap.doc_folder_icon
                        createTime = createdTime
                        infor = createTime.getCurrentDateFormat()
                        type = 1
                        collect = it.isCollect
                    })
                }

            } catch (e: Exception) {
                // The failure is printed and only this entry is skipped; the loop continues with
                // the next path.
                println(e.toString())
            }
        }
        sortDocsListData()
    }

    /**
     * The ordering rules match the document list: rule 0 picks the descending call and any other
     * value the plain one. Sort types outside 0 to 3 keep build order. Each sorted list is
     * computed before fragmentList is cleared, since the sort reads it.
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
