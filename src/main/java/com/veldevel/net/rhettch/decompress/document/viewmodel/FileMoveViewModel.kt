/*
 * Builds the list of folders offered as move destinations. Each scanned app record is resolved to
 * a top-level parent folder or to an entry under fileFolderPath, and only existing directories are
 * kept, once each. Every row gets the folder icon, type 1 and its creation date as info, and no
 * sort is applied afterwards.
 */
package com.veldevel.net.rhettch.decompress.document.viewmodel

import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.getCurrentDateFormat
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

class FileMoveViewModel : BaseViewMode() {
    var fragmentList = ObservableArrayList<DocsListBean>()
    /**
     * Empty selects top-level parent folders. If null, the !! inside the try throws for each
     * record, each throw is caught, and the list ends empty.
     */
    var fileFolderPath: String? = ""

    fun getListData() {
        setListData(FileScanUtils.getAppInDatas())
    }

    /**
     * Clears first, so each call replaces the previous listing.
     */
    fun setListData(pathList:List<AppInData>) {
        fragmentList.clear()
        for (data in pathList) {
            try {
                val fileDir = if (fileFolderPath!!.isEmpty()) {
                    FileScanUtils.getParentFolderPath(data.getFilePath())
                } else {
                    FileScanUtils.getCurrentDirFilePath(data.getFilePath(), fileFolderPath!!)
                }
                if (fileDir.isNotEmpty()) {
                    // Plain files and paths that do not exist fail isDirectory and are skipped.
                    val isDir = File(fileDir).isDirectory
                    if (isDir) {
                        // Records in the same folder resolve to the same path; only the first one
                        // adds a row.
                        val isFindFile = fragmentList.find { it.filePath == fileDir }
                        if (isFindFile == null) {
                            val file = File(fileDir)
                            val fileName = file.name
                            val extension = file.extension
                            val fileLength = file.length()
                            var timestampss: Long
                            val path = Paths.get(fileDir)
                            val basicAttributes =
                                Files.readAttributes(path, java.nio.file.attribute.BasicFileAttributes::class.java)
                            timestampss = basicAttributes.creationTime().toMillis()
                            fragmentList.add(
                                DocsListBean(0).apply {
                                    this.title = fileName
                                    this.filePath = fileDir
                                    this.extension = extension
                                    this.icon = R.mipmap.doc_folder_icon
                                    this.createTime = timestampss
                                    this.size = fileLength
                                    this.infor = timestampss.getCurrentDateFormat()
                                    this.type = 1
                                })
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as reading attributes, skips just that record after logging.
                e.printStackTrace()
                println("################ Exception: $e")
            }
        }
    }
}
