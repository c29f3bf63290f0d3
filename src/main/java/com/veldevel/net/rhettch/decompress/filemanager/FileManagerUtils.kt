/*
 * Provides file and PDF helpers for the app's document screens. It loads stored records of
 * extracted files into FileScanUtils' shared lists, renames files or swaps extensions by editing
 * paths, and unpacks a zip into a folder while giving each new file a Realm record with a rising
 * id. It also checks, counts, renders and decrypts PDFs, using iText's PdfReader/PdfDocument for
 * password work and Android's PdfRenderer for page counting and rendering. Except for page
 * extraction, the PDF and asset helpers catch exceptions and return false, 0 or null instead of
 * throwing.
 */
package com.veldevel.net.rhettch.decompress.filemanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.itextpdf.kernel.crypto.BadPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileManagerUtils {

    /**
     * Holds a DocsListBean for other code; nothing in this object reads or writes it.
     */
    var selectedDocsBean: DocsListBean? = null

    /**
     *  从Realm读取appIn文件夹下的数据
     * */
    fun getAppInFileDatas() {
        // The cast needs the query result to really be a MutableList, or a ClassCastException is
        // thrown.
        FileScanUtils.appInDatas = AppInDataRealmUtils.queryAllAppInDatas(true) as MutableList<AppInData>

        val scanFilesList = ArrayList<String>()
        FileScanUtils.appInDatas?.forEach {
            scanFilesList.add(it.filePath)
        }

        // Replaces any earlier list under "appInFiles", so code that reads that key should run
        // after this call.
        FileScanUtils.scanFilesMap["appInFiles"] = scanFilesList

    }



    /**
     * 重命名文件并保持扩展名.
     *
     * @param oldFilePath 原文件的完整路径（包括文件名和扩展名）。
     * @param newFileName 新文件名（不包括扩展名）。
     * @return 新文件的完整路径；原文件不存在时返回空字符串。
     */
    fun renameFileKeepingExtension(oldFilePath: String, newFileName: String): String {
        val file = File(oldFilePath)
        val parentFolder = file.parent // 获取文件父目录
        // The extension is kept only for an existing regular file with a dot in its name. For
        // example, "/docs/a.tar.gz" renamed to "b" becomes "/docs/b.gz", because only the text
        // after the last dot is kept. A directory named "dir.v1" gets no extension at all.
        val extension =
            if (file.isFile && file.name.contains("."))
                file.extension
            else ""
        val newFilePath = if (extension.isNotEmpty()) {
            "$parentFolder/$newFileName.$extension"
        } else {
            "$parentFolder/$newFileName"
        }
        //创建一个新名字的文件变量
        val newFile = File(newFilePath)
        //如果原文件存在，就找原文件重命名
        //使用renameTo生成新重命名文件
        if (file.exists() && file.renameTo(newFile)) {
            return newFilePath
        }
        // An empty string means the source path did not exist or could not be renamed.
        return ""
    }


    /**
     * 将文件的名称或扩展名更改为新的扩展名。
     *
     * @param filePath 原文件的完整路径（包括文件名和扩展名）。
     * @param newExtension 新的文件扩展名（不包括点）。
     * @return 新文件的完整路径。
     */
    fun changeFileExtension(filePath: String, newExtension: String): String {
        // Only the text after the last dot is replaced: "report.docx" with "pdf" gives
        // "report.pdf", and "a.tar.gz" gives "a.tar.pdf".
        val lastDotIndex = filePath.lastIndexOf('.')
        return if (lastDotIndex != -1) {
            filePath.substring(0, lastDotIndex) + "." + newExtension
        } else {
            // 如果原文件名没有扩展名，直接添加扩展名
            filePath + "." + newExtension
        }
    }


    /**
     *   解压压缩包
     * */
    fun unDocumentzip(zipFilePath: String, targetDir: String) {

        println("################### 压缩包：$zipFilePath")

        val targetDirFile = File(targetDir)
        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs()
        }
        //如果有数据，maxId 是最大值 否则是数据条数
        var maxId = if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0)
            AppInDataRealmUtils.maxMainKeyIDId
        else
            AppInDataRealmUtils.queryAllRealmDataSize()!!

        maxId++

        ZipInputStream(FileInputStream(zipFilePath)).use { zis ->
            var entry = zis.nextEntry
            while (entry != null) {
                val newFile = File(targetDirFile, entry.name)
                // Canonical paths settle ".." parts, so an entry such as "../a.txt" is skipped
                // without being written. closeEntry and nextEntry must still run here, or the loop
                // would see the same entry again and never end.
                if (!isInsideDirectory(targetDirFile, newFile)) {
                    zis.closeEntry()
                    entry = zis.nextEntry
                    continue
                }
                if (entry.isDirectory) {
                    newFile.mkdirs()
                } else {
                    // Ensure parent directories are created
                    newFile.parentFile.mkdirs()
                    // copyTo stops at the end of the current entry, not at the end of the whole
                    // archive.
                    FileOutputStream(newFile).use { fos ->
                        zis.copyTo(fos)
                    }
                    // 创建realmData
                    if (AppInDataRealmUtils.queryAppInDataByFilePath(newFile.absolutePath) == null) {
                        AppInDataRealmUtils.appInDataAdd(
                            maxId,
                            newFile.absolutePath
                        )
                        maxId++
                    }

                }
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }


        //解压完删除压缩包
        GlobalScope.launch(Dispatchers.IO) {
            FileScanUtils.deleteFile(zipFilePath)
        }

    }


    /**
     * Adding the separator stops "/out" from matching "/output/x". Only the folder itself or paths
     * below it count as inside.
     */
    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }


    /**
     * 检测 PDF 是否加密
     */
    fun isPdfEncrypted(file: File): Boolean {

        val filePath = file.absolutePath
        // Files of 100 MB or more are never opened and are reported as not encrypted. Errors other
        // than a bad password also end in false.
        if (file.length() < 100 * 1024 * 1024) { // 小于 100MB
            try {
                //如果有密码 就是true
                val readerProperties = ReaderProperties()
                // With no password set, a document that needs a user password throws
                // BadPasswordException, which is reported as encrypted. If the document opens, the
                // reader's own encryption flag decides.
                val pdfReader = PdfReader(filePath, readerProperties)
                try {
                    val pdfDoc = PdfDocument(pdfReader)

                    val isEncrypted = pdfReader.isEncrypted
                    pdfDoc.close()
                    return isEncrypted
                } finally {
                    pdfReader.close()
                }

            } catch (e: BadPasswordException) {
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }


    /**
     * 验证 PDF 密码是否正确
     */
    fun isPdfPasswordCorrect(filePath: String, password: String): Boolean {
        return try {
            // 使用指定密码尝试打开 PDF
            val readerProperties = ReaderProperties().setPassword(password.toByteArray())
            val pdfReader = PdfReader(filePath, readerProperties)
            try {
                PdfDocument(pdfReader).close()
            } finally {
                pdfReader.close()
            }

            // 如果能正常打开，则密码正确
            true
        } catch (e: Exception) {
            // 如果密码错误，抛出异常
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取 PDF 页面数
     */
    fun getPdfPageCount(filePath: String): Int {
        // PdfRenderer takes no password, so protected or unreadable files give 0. A call with only
        // a path resolves to this overload rather than the defaulted one below, because Kotlin
        // prefers the candidate that needs no default values.
        val file = File(filePath)
        var pageCount = 0
        try {
            val fileDescriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfRenderer = PdfRenderer(fileDescriptor)
            pageCount = pdfRenderer.pageCount
            pdfRenderer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pageCount
    }

    /**
     * 获取 PDF 的页数，可带密码
     */
    fun getPdfPageCount(
        filePath: String,
        password: String? = null
    ): Int {
        var pageCount = 0
        try {
            // 创建 PdfReader 对象
            val pdfReader = if (password.isNullOrEmpty()) {
                // 无密码情况
                PdfReader(filePath)
            } else {
                // 带密码情况
                val readerProperties = ReaderProperties().setPassword(password.toByteArray())
                PdfReader(filePath, readerProperties)
            }

            // 打开 PdfDocument
            val pdfDocument = try {
                PdfDocument(pdfReader)
            } catch (e: Exception) {
                // The reader is closed here because no PdfDocument exists to close it. The
                // exception is then rethrown so the catches below pick it up.
                pdfReader.close()
                throw e
            }

            // 获取页数
            pageCount = pdfDocument.numberOfPages

            // 关闭 PdfDocument 和 PdfReader
            pdfDocument.close()
        } catch (e: BadPasswordException) {
            // A wrong password, like any other failure, leaves pageCount at 0.
            println("Error: Wrong password!")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pageCount
    }


    /**
     * 提取 PDF 页面为图片
     */
    fun extractPdfPagesAsImages(pdfFile: File, outputDir: File): List<File> {
        // outputDir must already exist. Pages are written as page_1.png, page_2.png and so on,
        // overwriting files with the same names. Failures are not caught and reach the caller.
        val files = mutableListOf<File>()
        val fileDescriptor =
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = try {
            PdfRenderer(fileDescriptor)
        } catch (e: Exception) {
            fileDescriptor.close()
            throw e
        }

        try {
            // PdfRenderer allows only one open page at a time, so each page is closed in finally
            // before the next openPage call.
            for (i in 0 until pdfRenderer.pageCount) {
                val page = pdfRenderer.openPage(i)

                try {
                    // 创建 Bitmap 并渲染页面内容
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    // 保存 Bitmap 为图片文件
                    val imageFile = File(outputDir, "page_${i + 1}.png")
                    FileOutputStream(imageFile).use { out ->
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            80,
                            out
                        )
                    }
                    files.add(imageFile)
                } finally {
                    // 关闭页面
                    page.close()
                }
            }
        } finally {
            // 关闭 PdfRenderer
            pdfRenderer.close()
            fileDescriptor.close()
        }
        return files
    }

    /**
     * PDF 解密功能
     */
    fun decryptToPdf(inputFile: File, outputFile: File, password: String): File? {
        return try {

            // 创建 PdfReader 并设置密码
            val pdfReader = PdfReader(
                inputFile.path,
                ReaderProperties().setPassword(password.toByteArray())
            )
            // 创建 PdfWriter 将解密后的内容写入到输出文件
            val pdfWriter = PdfWriter(outputFile)
            // 创建 PdfDocument 对象，用于处理解密后的 PDF
            val pdfDocument = try {
                // Building the document reads the encrypted input with the password and sets up
                // output to outputFile. Closing the document at the next step writes that file.
                PdfDocument(pdfReader, pdfWriter)
            } catch (e: Exception) {
                pdfWriter.close()
                pdfReader.close()
                // Deleting outputFile means a failed open does not leave a partial file behind.
                outputFile.delete()
                throw e
            }
            pdfDocument.close()
            //解密成功后的文件
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 获取file名字，重名的添加数字
     * @param filePath
     * */
    fun getUniqueZipFileName (filePath: String) :String{
       // The name loses its extension twice, so "/x/archive.tar.gz" becomes "archive.tar" and then
       // "archive". That base, with an empty extension, goes to modifyDuplicatesFileName in
       // appDirectory, which sets the final name.
       return  FileScanUtils.modifyDuplicatesFileName(
            FileScanUtils.appDirectory,
            File(FileScanUtils.appDirectory, File(filePath).nameWithoutExtension).nameWithoutExtension,
            ""
       )
    }


    /**
     * 将 assets 文件复制到安装目录
     * @param context 上下文
     * @param assetFileName assets 中的文件名
     * @param destinationFileName 目标文件名
     * @return 复制后的文件路径
     */
    fun copyAssetToAppInstallPath(
        context: Context,
        assetFileName: String,
        destinationFileName: String
    ): String? {
        return try {
            val assetManager = context.assets
            // A missing asset, or any copy error, makes the method return null. An existing file
            // at the destination is overwritten.
            val inputStream: InputStream = assetManager.open(assetFileName)

            val destinationFile = File(FileScanUtils.appDirectory, destinationFileName)
            // 确保目标文件所在目录存在
            destinationFile.parentFile?.mkdirs()

            inputStream.use {
                FileOutputStream(destinationFile).use { output ->
                    inputStream.copyTo(output)
                }
            }

            // 返回复制后的文件路径
            destinationFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
