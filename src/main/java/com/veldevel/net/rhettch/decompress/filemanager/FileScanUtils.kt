/*
 * Finds files on shared storage by type and turns file extensions into icons, integer type codes
 * and media types. It also copies, moves and deletes files, and answers path questions relative to
 * getAppDirectory. scanAllFiles and scanDiskFiles store their path lists in scanFilesMap, keyed by
 * the string constants, and return that same map. On Android 10 and later scanAllFiles queries
 * MediaStore by MIME type; on earlier versions it walks external storage by extension through
 * scanFilesUsingFileClass. scanAllFiles reads lastScanTime and rescans only when more than five
 * minutes have passed since it.
 */
package com.veldevel.net.rhettch.decompress.filemanager

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import com.veldevel.net.rhettch.decompress.ARCompressApplication
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.database.data.AppInData
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * A singleton object, so scanFilesMap, appInDatas, selectList and lastScanTime are one shared
 * instance for every caller.
 */
object FileScanUtils {

    /**
     * PHONE_STOREAGE_FILES, APP_IN_FILES and the three disk constants below are the keys that
     * scanAllFiles and scanDiskFiles write into scanFilesMap.
     */
    const val PHONE_STOREAGE_FILES = "phoneStorage"   //手机存储
    const val BAIDU_DISK_FILES = "baidu_disk_files"   //百度网盘
    const val ALI_DISK_FILES = "ali_disk_files"       //阿里云盘
    const val KUAKE_DISK_FILES = "kuake_disk_files"    //夸克网盘
    const val APP_IN_FILES = "appInFiles"              //应用内文件
    const val WX_FILES = "wxFiles"
    const val QQ_FILES = "qqFiles"
    const val FILE_DIR_NAME = "file_folder_dir"
    const val ALBUM_FILES = "albumFiles"
    const val FILE_RECENTLY_DATA = "recently_file"
    const val FILE_COLLECT_DATA = "collect_file"

    /**
     * Both path fragments are appended to the external storage root to form the directories to
     * scan. The pre-Q walk in scanAllFiles also uses them as substrings to drop paths that lie
     * under them.
     */
    private const val qqPath = "/Android/data/com.tencent.mobileqq/"
    private const val wxPath = "/Android/data/com.tencent.mm/"

    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in scanAllFiles. At 0 the
     * difference is far above five minutes, so the first call scans.
     */
    var lastScanTime = 0L    // 上次扫描文件时间

    // 定义文档类型的MIME类型
    val docMimeTypes = arrayOf(
        "application/pdf", // PDF
        "application/msword", // Word (doc)
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // Word (docx)
        "application/vnd.ms-excel", // Excel (xls)
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // Excel (xlsx)
        "application/vnd.ms-powerpoint", // PowerPoint (ppt)
        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // PowerPoint (pptx)
        "text/plain", // TXT
        "text/html"  // HTML
    )

    // 定义文档类型的扩展名
    val docExtensions = listOf(
        "pdf",      // PDF
        "txt",      // TXT
        "doc",      // Word (doc)
        "docx",     // Word (docx)
        "xls",      // Excel (xls)
        "xlsx",     // Excel (xlsx)
        "ppt",      // PowerPoint (ppt)
        "pptx",     // PowerPoint (pptx)
        "html",     // HTML
        "htm"       // HTML
    )

    /**
     * scanPublicFiles matches these strings exactly, with one equality test per entry.
     * zipExtensions covers the same formats by extension, because scanAllFiles takes both forms
     * and uses one of them depending on the Android version.
     */
    val zipMimeTypes = arrayOf(
        "application/zip", // ZIP
        "application/x-7z-compressed", // 7Z
        "application/x-rar-compressed", // RAR
        "application/vnd.rar", // RAR
        "application/vnd.android.package-archive", // APK
        "application/java-archive"    // JAR
    )

    // 定义压缩文件的扩展名
    val zipExtensions = listOf(
        "zip",      // ZIP
        "7z",       // 7Z
        "rar",      // RAR
        "apk",      // APK
        "jar"       // JAR
    )

    /**
     * This array and audioExtensions describe the same audio formats as a MIME list and an
     * extension list, in the same way the document and archive pairs do.
     */
    val audioMimeTypes = arrayOf(
        "audio/mpeg",      // MP3
        "audio/aac",       // AAC
        "audio/wav",       // WAV
        "audio/flac",      // FLAC
        "audio/ogg",       // OGG
        "audio/mp4",       // M4A
        "audio/amr",       // AMR
        "audio/x-ms-wma"   // WMA
    )

    // 定义音频类型的扩展名
    val audioExtensions = listOf(
        "mp3",      // MP3
        "aac",      // AAC
        "wav",      // WAV
        "flac",     // FLAC
        "ogg",      // OGG
        "m4a",      // M4A
        "amr",      // AMR
        "wma"       // WMA
    )

    // 文件扫描结果Map
    @JvmField
    val scanFilesMap = mutableMapOf<String, List<String>>()
    /**
     * Returns the live mutable map itself, so later scans change what an earlier caller holds.
     */
    fun getScanFilesMap() = scanFilesMap

    /**
     * Empty until getAppInFileDatas loads the stored rows.
     */
    @JvmField
    var appInDatas: MutableList<AppInData> = mutableListOf()
    /**
     * Returns the current list reference. A later reassignment of appInDatas is not reflected in a
     * reference obtained earlier.
     */
    fun getAppInDatas() = appInDatas

    /**
     * The JVM name is changed because the property's default getter would be getAppDirectory(),
     * which would clash with the explicit function of the same signature below.
     */
    @get:JvmName("appDirectory")
    val appDirectory: File get() = getAppDirectory()
    // 获取应用内部目录
    fun getAppDirectory(): File {
        // java.io.File drops the trailing slash, so absolutePath has no separator at the end. The
        // path helpers below therefore add File.separator themselves before comparing prefixes.
        return File(Environment.getExternalStorageDirectory().absolutePath + "/Android/data/${ARCompressApplication.getInstance().packageName}/")
    }
    // 选择的列表
    var selectList: ObservableArrayList<DocsListBean> = ObservableArrayList()
    //公共文件
    fun scanPublicFiles(context: Context, mimeTypes: Array<String>): List<String> {
        // Builds a selection with one "mime_type=?" placeholder per entry, joined by OR. For
        // example, two types give "mime_type=? OR mime_type=?", and the array itself supplies the
        // arguments in the same order.
        val filePaths = mutableListOf<String>()
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE)
        val selection = mimeTypes.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MIME_TYPE}=?" }
        val selectionArgs = mimeTypes

        val queryUri = MediaStore.Files.getContentUri("external")
        // A null cursor skips the use block, so the result is an empty list. use closes the cursor
        // even if reading it throws.
        val cursor: Cursor? = context.contentResolver.query(queryUri, projection, selection, selectionArgs, null)

        cursor?.use {
            // Only the DATA column, the file's filesystem path, is read into the result. MIME_TYPE
            // is requested only so the selection can filter on it.
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            while (it.moveToNext()) {
                val filePath = it.getString(columnIndex)
                filePaths.add(filePath)
            }
        }
        return filePaths
    }

    /**
     * walk() visits the directory tree recursively, top-down, including every subfolder. A missing
     * directory adds no files, because nothing it yields is a regular file.
     */
    fun scanFilesUsingFileClass(directory: File, fileExtensions: List<String>): List<File> {
        val fileList = mutableListOf<File>()

        directory.walk().forEach { file ->
            if (file.isFile) {
                // An empty extension list accepts every file. Extensions are lowercased before
                // matching, so "Report.PDF" matches "pdf"; the list entries must therefore be
                // lowercase. A name with no dot has extension "", which never matches.
                if (fileExtensions.isEmpty() || file.extension.lowercase() in fileExtensions) {
                    fileList.add(file)
                }
            }
        }

        return fileList
    }

    /**
     * Walks the whole tree under the root plus wxPath and keeps document extensions only. The
     * local list shadows the object-level docExtensions and holds the same values.
     */
    fun scanwxFiles(): List<String> {
        val filePaths = mutableListOf<String>()
        val downloadDirPath = Environment.getExternalStorageDirectory().absolutePath + wxPath
        val downloadDir = File(downloadDirPath)

        val docExtensions = listOf(
            "pdf",      // PDF
            "txt",      // TXT
            "doc",      // Word (doc)
            "docx",     // Word (docx)
            "xls",      // Excel (xls)
            "xlsx",     // Excel (xlsx)
            "ppt",      // PowerPoint (ppt)
            "pptx",     // PowerPoint (pptx)
            "html",     // HTML
            "htm"       // HTML
        )

        val files = scanFilesUsingFileClass(downloadDir, docExtensions)
        filePaths.addAll(files.map { it.absolutePath })

        return filePaths
    }

    /**
     * Same as scanwxFiles, but rooted at the root plus qqPath.
     */
    fun scanQQFiles(): List<String> {
        val filePaths = mutableListOf<String>()
        val downloadDirPath = Environment.getExternalStorageDirectory().absolutePath + qqPath
        val downloadDir = File(downloadDirPath)

        val docExtensions = listOf(
            "pdf",      // PDF
            "txt",      // TXT
            "doc",      // Word (doc)
            "docx",     // Word (docx)
            "xls",      // Excel (xls)
            "xlsx",     // Excel (xlsx)
            "ppt",      // PowerPoint (ppt)
            "pptx",     // PowerPoint (pptx)
            "html",     // HTML
            "htm"       // HTML
        )

        val files = scanFilesUsingFileClass(downloadDir, docExtensions)
        filePaths.addAll(files.map { it.absolutePath })

        return filePaths
    }
    //扫描app内部目录的相关文件
    fun scanAppInFiles(): List<String> {
        val filePaths = mutableListOf<String>()
        val directory = getAppDirectory()
        val docExtensions = listOf(
            "pdf",      // PDF
            "txt",      // TXT
            "doc",      // Word (doc)
            "docx",     // Word (docx)
            "xls",      // Excel (xls)
            "xlsx",     // Excel (xlsx)
            "ppt",      // PowerPoint (ppt)
            "pptx",     // PowerPoint (pptx)
            "html",     // HTML
            "htm"       // HTML
        )
        // 使用File类扫描文件夹下的文件
        val files = scanFilesUsingFileClass(directory, docExtensions)
        filePaths.addAll(files.map { it.absolutePath })
        return filePaths
    }

    /**
     * Compares the extension ignoring case, so "DOCX" counts as a document without lowercasing
     * first.
     */
    private fun isDocumentFile(file: File): Boolean {
        val extensions = listOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "html", "htm")
        return extensions.any { file.extension.equals(it, ignoreCase = true) }
    }

    // 扫描手机存储和应用内文件，距上次扫描不足5分钟时直接返回已有结果
    fun scanAllFiles(context: Context, mimeTypes: Array<String>,extensions: List<String>,isScanCompress:Boolean?=false): Map<String, List<String>> {
        // 5*1000*60 is 300000 ms. Within that window nothing is rescanned, and the map is returned
        // with whatever it already holds, including any disk entries from scanDiskFiles.
        if((System.currentTimeMillis() - lastScanTime)>5*1000*60) {

            val allFiles = mutableListOf<String>()
            // 使用MediaStore扫描公共目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On this branch only mimeTypes is used. On the pre-Q branch only extensions is
                // used, and the whole external storage tree is walked.
                allFiles.addAll(scanPublicFiles(context, mimeTypes))
            } else {
                //过滤去掉当前应用目录、qq、微信的文件列表
                allFiles.addAll(
                    scanFilesUsingFileClass(
                        Environment.getExternalStorageDirectory(),
                        extensions
                    ).map { it.absolutePath }.filter {
                        // This filter drops paths under wxPath, qqPath and the app's own
                        // directory. Files in the app directory are reported separately under
                        // APP_IN_FILES by scanAppInFiles.
                        !(it.contains(wxPath) || it.contains(qqPath) || it.contains("/Android/data/${ARCompressApplication.getInstance().packageName}/"))
                    })

            }
            //扫描微信下载、QQ下载
            if (isScanCompress!!) {
                // These two download folders are walked with an empty extension list, so every
                // file in them is added regardless of type.
                val dirArr = arrayOf(
                    Environment.getExternalStorageDirectory().absolutePath+"/Download/Weixin/",
                    Environment.getExternalStorageDirectory().absolutePath+"/Download/QQ/"
                )
                dirArr.forEach {
                    allFiles.addAll(
                        scanFilesUsingFileClass(
                            File(it),
                           listOf<String>()
                        ).map { it.absolutePath }
                    )
                }
            }


            // 扫描各文件目录中的文档文件
            scanFilesMap[PHONE_STOREAGE_FILES] = allFiles
            // The app-directory list is refreshed in the same pass, so both keys always come from
            // the same scan.
            scanFilesMap[APP_IN_FILES] = scanAppInFiles()
        }
        return scanFilesMap
    }

    fun scanDiskFiles():Map<String, List<String>>{

        // These three directories line up by index with diskDirs. For example, the first
        // directory's files are stored under BAIDU_DISK_FILES. Unlike scanAllFiles, this scan is
        // not throttled and keeps files of every type.
        val downloadDirArr = arrayOf(
            Environment.getExternalStorageDirectory().absolutePath+"/Download/BaiduNetdisk/",
            Environment.getExternalStorageDirectory().absolutePath+"/AliYunPan/",
            Environment.getExternalStorageDirectory().absolutePath+"/Download/QuarkDownloads/"
        )
        val diskDirs = listOf(BAIDU_DISK_FILES,ALI_DISK_FILES,KUAKE_DISK_FILES)
        downloadDirArr.forEachIndexed { index, dir ->
            scanFilesMap[diskDirs[index]] =
                scanFilesUsingFileClass(
                    File(dir),
                    listOf()
                ).map { it.absolutePath }
        }
        return scanFilesMap
    }


   /**
    * Anything that is not a regular file gets the folder icon, and that includes a path that does
    * not exist. The extension is lowercased, so "PNG" and "png" get the same icon.
    */
   fun setFileIcon(file: File, isProtected: Boolean? = false):Int{
       var resId = 0
       if(file.isFile){
           val fileExtension = file.extension.lowercase()
           resId = when (fileExtension) {
               "doc" -> R.mipmap.doc_word_icon
               "docx" -> R.mipmap.doc_word_icon
               "xls" -> R.mipmap.doc_excel_icon
               "xlsx" -> R.mipmap.doc_excel_icon
               "ppt" -> R.mipmap.doc_ppt_icon
               "pptx" -> R.mipmap.doc_ppt_icon
               "txt" -> R.mipmap.doc_txt_icon
               "zip" -> R.mipmap.doc_zip_icon
               "7z" -> R.mipmap.doc_7z_icon
               "rar" -> R.mipmap.doc_rar_icon
               "apk" -> R.mipmap.doc_apk_icon
               "html" -> R.mipmap.doc_web_icon
               "htm" -> R.mipmap.doc_web_icon
               "pdf" -> R.mipmap.doc_pdf_icon
               "jar" -> R.mipmap.doc_other_zip_icon
               "mp3" -> R.mipmap.doc_audio_icon
               "wav" -> R.mipmap.doc_audio_icon
               // video
               "mp4" -> R.mipmap.doc_video_icon
               "3gp" -> R.mipmap.doc_video_icon
               "avi" -> R.mipmap.doc_video_icon
               "mov" -> R.mipmap.doc_video_icon
               "wmv" -> R.mipmap.doc_video_icon
               "m4v" -> R.mipmap.doc_video_icon
               // picture
               "jpg" -> R.mipmap.doc_pic_icon
               "jpeg" -> R.mipmap.doc_pic_icon
               "png" -> R.mipmap.doc_pic_icon
               "webp" -> R.mipmap.doc_pic_icon
               "gif" -> R.mipmap.doc_pic_icon
               "emf" -> R.mipmap.doc_pic_icon
               "bmp" -> R.mipmap.doc_pic_icon
               "wmf" -> R.mipmap.doc_pic_icon
               //audio
               "wma" -> R.mipmap.doc_audio_icon
               "ogg" -> R.mipmap.doc_audio_icon
               "m4a" -> R.mipmap.doc_audio_icon
               "aac" -> R.mipmap.doc_audio_icon
               "amr" -> R.mipmap.doc_audio_icon
               "flac" -> R.mipmap.doc_audio_icon



               else -> R.mipmap.doc_unknown_icon
           }
       }else{
           // This is the folder icon for directories and missing paths alike, because the test
           // above is isFile, not exists.
           resId = R.mipmap.doc_folder_icon
       }

       return resId
   }


    //设定文件类型：1文件夹 2pdf 3加密pdf 4word 5excel 6ppt 7图片 8txt 9网页 10cad 11zip 12 7z 13rar 14apk 15jar 16音频 17视频 20未知
    fun setFileType(file: File, isProtected: Boolean? = false):Int{
        var docType = 1
        if(file.isFile){
            val fileExtension = file.extension.lowercase()
            docType = when (fileExtension) {
                "doc" -> 4
                "docx" -> 4
                "xls" -> 5
                "xlsx" -> 5
                "ppt" -> 6
                "pptx" -> 6
                "txt" -> 8
                "zip" -> 11
                "7z" -> 12
                "rar" -> 13
                "apk" -> 14
                "html" -> 9
                "htm" -> 9
                "pdf" -> if(isProtected!!) 3 else 2
                "jar" -> 15
                "mp3" -> 16
                "wav" -> 16
                // video
                "mp4" -> 17
                "3gp" -> 17
                "avi" -> 17
                "mov" -> 17
                "wmv" -> 17
                "m4v" -> 17
                // picture
                "jpg" -> 7
                "jpeg" -> 7
                "png" -> 7
                "webp" -> 7
                "gif" -> 7
                "emf" -> 7
                "bmp" -> 7
                "wmf" -> 7
                //audio
                "wma" -> 16
                "ogg" -> 16
                "m4a" -> 16
                "aac" -> 16
                "amr" -> 16
                "flac" -> 16

                "dwg" -> 10
                "dxf" -> 10

                else -> 20
            }
        }else{
            docType = 1
        }

        return docType
    }

    /**
     * Maps a selection code to a setFileType code. For example, 7 gives 4 (Word), 11 gives 10
     * (CAD), and any code not listed leaves the result at 0. isProtected is read only in the first
     * branch.
     */
    fun getFilteFileType(docSelectType:Int,filePath:String,isProtected: Boolean? = false):Int{
        var fileType = 0
        when(docSelectType){
            1, 2, 3, 4, 5, 6, 12, 13, 14, 15, 16, 17, 18 ->{
                fileType = if(isProtected!!) 3 else 2
            }

            7 ->{
                fileType = 4
            }
            8 ->{
                fileType = 5
            }
            9 ->{
                fileType = 6
            }
            10 ->{
                fileType = 7
            }
            11 ->{
                fileType = 10
            }

        }
        return fileType
    }

   /**
    * Matches the extension exactly, without lowercasing, so callers should pass lowercase text.
    * Any unmatched value, such as "jpeg" or "PDF", falls to the PDF media type.
    */
   fun getFileMediaType(extension:String): String {
       val fileMediaType = when (extension) {
           "doc" -> FileContants.FILE_WORD_MEDIATYPE
           "docx" -> FileContants.FILE_DOCX_MEDIATYPE
           "xls" -> FileContants.FILE_EXCEL_MEDIATYPE
           "xlsx" -> FileContants.FILE_XLSX_MEDIATYPE
           "ppt" -> FileContants.FILE_PPT_MEDIATYPE
           "pptx" -> FileContants.FILE_PPTX_MEDIATYPE
           "txt" -> FileContants.FILE_TXT_MEDIATYPE
           "pdf" -> FileContants.FILE_PDF_MEDIATYPE
           "html" -> FileContants.FILE_HTML_MEDIATYPE
           "htm" -> FileContants.FILE_HTML_MEDIATYPE
           "dwg" -> FileContants.FILE_DWG_MEDIATYPE
           "dxf" -> FileContants.FILE_DXF_MEDIATYPE
           "bmp" -> FileContants.FILE_BMP_MEDIATYPE
           "gif" -> FileContants.FILE_GIF_MEDIATYPE
           "jpg" ->FileContants.FILE_JPEG_MEDIATYPE
           "png" ->FileContants.FILE_PNG_MEDIATYPE
           "webp" ->FileContants.FILE_WEBP_MEDIATYPE
           else ->FileContants.FILE_PDF_MEDIATYPE
       }
       return fileMediaType
   }

    // 复制文件
    fun copyFileWithIncrementalName(sourceFilePath: String, folderName: String = ""): String {
        val sourceFile = File(sourceFilePath)
        if(sourceFile.length()>100*1024*1024){
            return ""
        }
        if (!sourceFile.exists()) {
            println("Source file does not exist: $sourceFilePath")
            return ""
        }
        // The destination folder is not created here. If it is missing, opening the
        // FileOutputStream raises a FileNotFoundException, which is an IOException and so yields
        // "".
        var destDir = getAppDirectory()
        if (folderName.isNotEmpty()) {
            destDir = File("${destDir.absolutePath}${File.separator}${folderName}")
        }

        // 获取源文件的名称
        val destFileName = sourceFile.name
        println("File copied destFileName: $destFileName")

        // 获取一个唯一的文件名
        val uniqueFileName = getUniqueFileName(destDir, destFileName)
        val destinationFile = File(destDir, uniqueFileName)

        try {
            // Both streams are closed by use even when copyTo throws. The empty-string return is
            // the only failure signal callers get.
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }
            println("File copied successfully to: ${destinationFile.absolutePath}")
            return destinationFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            println("Error copying file: ${e.message}")
        }
        return ""
    }

    // 获取唯一的文件名
    fun getUniqueFileName(destDir: File, baseFileName: String,format:String?=""): String {
        // 提取文件名和扩展名
        val nameWithoutExtension = baseFileName.substringBeforeLast(".")
        // format replaces the original extension, while the name part is still cut at the last
        // dot. For example, "a.rar" with format "zip" starts from "a.zip". The !! throws when
        // format is null.
        var extension = baseFileName.substringAfterLast(".", "")
        if (format!!.isNotEmpty()) {
            extension = format
        }

        // 正则表达式匹配 "XX 数字" 的模式
        val regex = "(.*) (\\d+)$".toRegex()
        val matchResult = regex.matchEntire(nameWithoutExtension)

        // 提取基础文件名和初始计数器
        val baseName: String
        var counter: Int
        if (matchResult != null) {
            baseName = matchResult.groupValues[1]
            counter = matchResult.groupValues[2].toInt()
        } else {
            baseName = nameWithoutExtension
            counter = 0
        }

        // 构造初始文件名；zip文件按去掉".zip"后的名称检查是否已存在
        // A name with no extension gets no trailing dot.
        val dotExtension = if (extension.isEmpty()) "" else ".$extension"
        // The first candidate is the name as given. Only when it exists does the loop add a
        // counter, so "notes.txt" becomes "notes 1.txt".
        var uniqueFileName = "$nameWithoutExtension$dotExtension"
        var checkFileName = uniqueFileName
        // For zip, existence is checked against the name with ".zip" removed. For example, "a.zip"
        // is taken when an entry named "a" exists in destDir.
        if (extension == "zip") {
            checkFileName = uniqueFileName.replace(".zip", "")
        }

        // 检查文件是否已存在，如果存在，则递增计数器并更新文件名
        while (File(destDir, checkFileName).exists()) {
            // The counter grows from the parsed or zero start until a free name is found. Each
            // step does one exists() call on the filesystem.
            counter++
            uniqueFileName = String.format("%s %d%s", baseName, counter, dotExtension)
            checkFileName = if (extension == "zip") {
                uniqueFileName.replace(".zip", "")
            } else {
                uniqueFileName
            }
        }

        return uniqueFileName
    }

    //修改同名的另一个文件名
    fun modifyDuplicatesFileName(destDir: File,baseFileName: String,format:String?=""): String {
        // Here the regex runs on the whole name, which is expected to carry no extension, and
        // format is appended separately.
        val regex = "(.*) (\\d+)$".toRegex()
        val matchResult = regex.matchEntire(baseFileName)
        // 提取基础文件名和初始计数器
        val baseName: String
        var counter: Int
        if (matchResult != null) {
            baseName = matchResult.groupValues[1]
            counter = matchResult.groupValues[2].toInt()
        } else {
            baseName = baseFileName
            counter = 0
        }

        var tempFileName: String
        // TextUtils.isEmpty treats both null and "" as having no format. For example, "photo" with
        // format "jpg", when "photo.jpg" exists, yields "photo 1.jpg".
        if (TextUtils.isEmpty(format)) {
            tempFileName = baseFileName
        } else {
            tempFileName = "${baseFileName}.${format}"
        }

        while (File(destDir, tempFileName).exists()) {
            counter++
            tempFileName = if (TextUtils.isEmpty(format)) {
                String.format("%s %d", baseName, counter)
            } else {
                String.format("%s %d.%s", baseName, counter, format)
            }
        }
        return tempFileName
    }

    // 删除文件
    fun deleteFile(filePath: String): Boolean {
        // Returns false for a missing path. File.delete also fails, returning false, on a
        // directory that still has contents.
        val file = File(filePath)
        if (file.exists()) {
            val deleted = file.delete()
            if (deleted) {
                println("File deleted successfully: $filePath")
            } else {
                println("Failed to delete file: $filePath")
            }
            return deleted
        } else {
            println("File not found: $filePath")
            return false
        }
    }
    // 递归删除文件夹
    fun deleteFolder(folder: File):Boolean {
        // Children are deleted first, depth-first, because a directory can only be deleted once it
        // is empty. A null from listFiles skips the loop.
        if (folder.isDirectory) {
            folder.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteFolder(file)
                } else {
                    deleteFile(file.absolutePath)
                }
            }
        }
        // The result reflects only this folder's own delete. A child that could not be removed
        // makes that delete fail, since the folder is then not empty.
        return folder.delete()
    }


    //获取父文件夹路径
    fun getParentFolderPath(filePath: String,isRoot:Boolean? = false): String {
        // 获取应用内部目录
        val appInternalDir = getAppDirectory().absolutePath + File.separator

        // 检查filePath是否包含appInternalDir的路径片段
        if (filePath.startsWith(appInternalDir)) {
            // 获取相对路径
            val relativePath = filePath.removePrefix(appInternalDir)

            // 拆分相对路径
            val pathSegments = relativePath.split("/")

            // 如果相对路径只剩下一个片段，则返回原filePath
            if (pathSegments.size == 1) {
                // The item sits directly in the app directory, so it is returned unchanged. For
                // example, ".../pkg/a.pdf" stays as it is.
                return filePath
            }else{
                // 根目录返回空字符串，否则返回一级目录路径
                return if(isRoot!!) "" else appInternalDir+pathSegments[0]
            }
        }

        // 如果filePath不包含appInternalDir，返回原filePath
        return filePath
    }

    //获取文件所属的文件夹文件的文件路径
    fun getFolderFilePath(filePath: String,folderName:String): String {
        // folderName为要检查的目录
        val folderPrefix = folderName + File.separator  // 使用相对路径前缀

        // 检查filePath是否包含folderPrefix
        if (filePath.startsWith(folderPrefix)) {
            // 获取相对路径
            val relativePath = filePath.removePrefix(folderPrefix)

            // 拆分相对路径
            val pathSegments = relativePath.split("/")

            // 如果相对路径只剩下一个片段，则视为根目录，返回空字符串
            if (pathSegments.size == 1) {
                // The path lies directly inside folderName, with no further folder level after the
                // prefix.
                return ""
            } else if(!filePath.contains(File.separator+folderName+File.separator)){
                // The path is returned only when it also contains folderName wrapped in separators
                // on both sides. Otherwise the result is "".
                return ""
            }else {
                // 否则，返回原始filePath，因为它包含子目录
                return filePath
            }
        }

        // 如果filePath不包含folderPrefix，返回空字符串
        return ""
    }

    //获取文件或文件夹所属的当前目录的文件路径
    fun getCurrentDirFilePath(filePath: String,rootDir:String): String {
        // A separator is added only when rootDir is an existing directory. Otherwise rootDir is
        // used as the prefix exactly as given.
        val folderPrefix = if(File(rootDir).isDirectory) rootDir+ File.separator else rootDir  // 使用相对路径前缀

        // 检查filePath是否包含folderPrefix
        if (filePath.startsWith(folderPrefix)) {
            // 获取相对路径
            val relativePath = filePath.substring(folderPrefix.length)

            // 拆分相对路径
            val pathSegments = relativePath.split("/")
            // Returns the immediate child of rootDir that contains filePath. For example, root
            // "/s/Docs" and "/s/Docs/A/b.txt" give "/s/Docs/A". A path equal to the prefix gives
            // the prefix itself.
            return folderPrefix+pathSegments[0]
        }

        // 如果filePath不包含folderPrefix，返回空字符串
        return ""
    }

    // 判断文件是什么文件夹中的文件，如果是子文件夹目录下的文件，则只截取一级目录文件名称
    fun getAppInFolderPath(filePath: String): String {
        // Directories and missing paths are returned unchanged, because only regular files are
        // resolved to their folder.
        if(!File(filePath).isFile)return filePath

        // 获取应用内部目录
        val appInternalDir = getAppDirectory().absolutePath + File.separator

        // 检查filePath是否包含appInternalDir的路径片段
        if (filePath.startsWith(appInternalDir)) {
            // 获取相对路径
            val relativePath = filePath.removePrefix(appInternalDir)

            // 拆分相对路径
            val pathSegments = relativePath.split("/")

            // 第二个文件夹分类
            return if(pathSegments.size == 1)"" else appInternalDir+pathSegments[0]
        }

        // 如果filePath不包含appInternalDir，返回空字符串
        return ""
    }

    //判断filePath 是否是根目录
    fun isRootDir(filePath: String): Boolean{

        // True only for an entry directly inside the app directory. The app directory's own path
        // has no trailing separator, so it fails startsWith and yields false.
        val appInternalDir = getAppDirectory().absolutePath + File.separator
        if (filePath.startsWith(appInternalDir)) {
            println("##########filePath: $filePath")
            // 获取相对路径
            val relativePath = filePath.removePrefix(appInternalDir)
            println("##########relativePath: $relativePath")
            // 拆分相对路径
            val pathSegments = relativePath.split("/")
            println("##########pathSegments: $pathSegments")
            // 如果相对路径只有一个片段，则filePath是根目录
            return pathSegments.size == 1
        }
        return false
    }


    // 移动文件到指定目录
    fun moveFileToDirectory(sourceFilePath: String, destinationDirPath: String): String {
        // Returns the new absolute path, or "" on any failure. Two of those failures, a missing
        // source and an existing target, also show a long toast.
        val sourceFile = File(sourceFilePath)
        val destinationDir = File(destinationDirPath)

        // 确保源文件存在
        if (!sourceFile.exists()) {
            println("Source file does not exist: $sourceFilePath")
            ToastTool.showToast(ActivityMgr.getContext().getString(R.string.source_file_not_exist_text),ActivityMgr.getContext(),Toast.LENGTH_LONG)
            return ""
        }

        // 确保目标目录存在，如果不存在则创建
        if (!destinationDir.exists()) {
            // mkdirs also creates any missing parent folders. Its false result stops the move.
            if (!destinationDir.mkdirs()) {
                println("Failed to create destination directory: $destinationDirPath")
                return ""
            }
        }

        // 构造目标文件路径
        val destinationFile = File(destinationDir, sourceFile.name)

        // 检查目标文件是否已存在
        if (destinationFile.exists()){
            ToastTool.showToast(ActivityMgr.getContext().getString(R.string.file_exist_dest_folder_text),ActivityMgr.getContext(),Toast.LENGTH_LONG)
            return ""
        }

        try {
            // 使用renameTo进行文件移动
            val success = sourceFile.renameTo(destinationFile)

            if (success) {
                println("File moved successfully to: ${destinationFile.absolutePath}")
                return destinationFile.absolutePath
            } else {
                println("Failed to move file to: ${destinationFile.absolutePath}")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    //获取相关的dialogs
    fun getFileMenuDilaogType(fileType:Int):String{
        // fileType uses setFileType's codes: 1 is a folder, 11 to 15 are archives, APK and JAR.
        // Every other code, including 20 for unknown and 0, gets the third dialog name.
        if(fileType == 1 ){
            return "FOLDER_CHECK_MORE_DIALOG"
        }else if(fileType == 14   //apk
            ||fileType == 15   //jar
        ){
            return "COMPRESS_FILE_CHECK_MORE_DIALOG"
        }else if(fileType == 11    //zip
            ||fileType == 12   //7z
            ||fileType == 13   //rar
        ){
            return "COMPRESS_FILE_CHECK_MORE_DIALOG"
        }else{
            return "UNCOMPRESS_FILE_CHAECK_MORE_DIALOG"
        }
    }
    /**
     * Positions 1 to 6 map to the setFileType codes for PDF, Word, Excel, PPT, TXT and web. Any
     * other position returns 0, and selectDocType is not read.
     */
    fun getFragmentType(fragmentPosition:Int,selectDocType:Int):Int{
        var fragmentType = 0
        when(fragmentPosition){
            1 -> {
                fragmentType = 2
            }
            2 -> {
               fragmentType = 4
            }
            3 -> {
                fragmentType = 5
            }
            4 -> {
                fragmentType = 6
            }
            5 ->{
                fragmentType = 8
            }
            6 ->{
                fragmentType = 9
            }

        }
        return fragmentType
    }

}
