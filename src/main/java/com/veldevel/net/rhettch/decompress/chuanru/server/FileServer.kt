package com.veldevel.net.rhettch.decompress.chuanru.server

import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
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
                // parseBody writes each uploaded part to a temporary file and maps the form field
                // name to that path. "file" matches the input name in the GET form.
                session.parseBody(files)
                val filePath = files["file"] ?: return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "File not found")

                // Only the temporary file's own name is kept, so the copy always lands directly in
                // filesDir. A file of the same name there is overwritten.
                val uploadedFile = File(ActivityMgr.context.filesDir, File(filePath).name)
                // The bytes are copied out because NanoHTTPD removes its temporary files once the
                // request ends.
                FileOutputStream(uploadedFile).use { outputStream ->
                    File(filePath).inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                newFixedLengthResponse(Response.Status.OK, "text/plain", "File uploaded successfully: ${uploadedFile.absolutePath}")
            }
            else -> newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, "text/plain", "Only GET and POST methods are supported")
        }
    }
}
