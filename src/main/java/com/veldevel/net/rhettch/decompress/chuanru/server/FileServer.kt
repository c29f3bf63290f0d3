package com.veldevel.net.rhettch.decompress.chuanru.server

import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileOutputStream

class FileServer(hostname: String, port: Int) : NanoHTTPD(hostname, port) {

    override fun serve(session: IHTTPSession): Response {
        return when (session.method) {
            Method.GET -> {
                val html = """
                    <html>
                        <body>
                            <h2>Upload File</h2>
                            <form method="POST" enctype="multipart/form-data">
                                <input type="file" name="file">
                                <input type="submit" value="Upload">
                            </form>
                        </body>
                    </html>
                """.trimIndent()
                newFixedLengthResponse(Response.Status.OK, "text/html", html)
            }
            Method.POST -> {
                val files = HashMap<String, String>()
                // Browsers' form posts name no charset, and NanoHTTPD then reads the part headers (the
                // file name) as US-ASCII: they are UTF-8.
                session.headers["content-type"]?.takeIf { !it.contains("charset=", true) }?.let { session.headers["content-type"] = "$it; charset=UTF-8" }
                // parseBody writes each uploaded part to a temporary file and maps the form field
                // name to that path ("" when the part is empty: no file chosen, or 0 bytes). "file"
                // matches the input name in the GET form.
                session.parseBody(files)
                val filePath = files["file"]?.takeIf { it.isNotEmpty() } ?: return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "File not found")

                // The browser's file name comes in the "file" parameter. Only the name is kept, so
                // the copy always lands directly in the app folder. A file of the same name there is
                // overwritten.
                val fileName = session.parameters["file"]?.firstOrNull()?.takeIf { it.isNotBlank() } ?: File(filePath).name
                val uploadedFile = File(FileScanUtils.getAppDirectory().apply { mkdirs() }, File(fileName).name)
                // The bytes are copied out because NanoHTTPD removes its temporary files once the
                // request ends.
                FileOutputStream(uploadedFile).use { outputStream ->
                    File(filePath).inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                // Recorded like every other file of the app folder, so it shows in the lists.
                if (AppInDataRealmUtils.queryAppInDataByFilePath(uploadedFile.absolutePath) == null) {
                    val key = if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0) AppInDataRealmUtils.getMaxMainKeyIDId() else 0
                    AppInDataRealmUtils.appInDataAdd(key + 1, uploadedFile.absolutePath)
                    FileManagerUtils.getAppInFileDatas()
                }

                newFixedLengthResponse(Response.Status.OK, "text/plain", "File uploaded successfully: ${uploadedFile.absolutePath}")
            }
            else -> newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, "text/plain", "Only GET and POST methods are supported")
        }
    }
}
