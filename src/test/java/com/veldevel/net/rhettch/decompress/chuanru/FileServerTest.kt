/*
 * Runs FileServer on the loopback address and uses it over real HTTP. A GET returns the upload
 * form. A multipart POST stores the file in the app folder and records it. A request without a
 * usable file, or with another method, is refused with a short text reason.
 */
package com.veldevel.net.rhettch.decompress.chuanru

import com.veldevel.net.rhettch.decompress.chuanru.server.FileServer
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileServerTest {
    private lateinit var server: FileServer
    private val client = OkHttpClient()
    /**
     * This is a getter, so the port is read after start, once the server has bound it.
     */
    private val url get() = "http://127.0.0.1:${server.listeningPort}/"

    @Before
    fun start() {
        // Port 0 lets the system pick a free port. Each test gets a new server, which is stopped
        // afterwards.
        server = FileServer("127.0.0.1", 0).apply { start() }
    }

    @After
    fun stop() = server.stop()

    private fun call(method: String, body: okhttp3.RequestBody?) =
        client.newCall(Request.Builder().url(url).method(method, body).build()).execute().use { it.code to it.body!!.string() }

    @Test
    fun getGivesTheUploadPage() {
        val (code, body) = call("GET", null)
        assertEquals(200, code)
        assertTrue(body.contains("<form method=\"POST\" enctype=\"multipart/form-data\">"))
    }

    @Test
    fun uploadLandsInTheAppFolderUnderItsOwnNameAndIsRecorded() {
        val bytes = "hello from the browser".toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "notes.txt", bytes.toRequestBody("text/plain".toMediaType())).build()
        val (code, text) = call("POST", body)
        // The file keeps the name the client sent and lands directly in the app directory.
        val saved = File(FileScanUtils.getAppDirectory(), "notes.txt")
        assertEquals(200, code)
        assertEquals("File uploaded successfully: ${saved.absolutePath}", text)
        assertEquals(String(bytes), saved.readText())
        // Besides the file on disk, the upload is added to the Realm store under its absolute path
        // and to the "appInFiles" list of the scan map.
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(saved.absolutePath))
        assertTrue(FileScanUtils.scanFilesMap["appInFiles"]!!.contains(saved.absolutePath))
    }

    @Test
    fun aChineseFileNameArrivesAsIs() {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "会议纪要.txt", "minutes".toByteArray().toRequestBody("text/plain".toMediaType())).build()
        assertEquals(200, call("POST", body).first)
        // A non-ASCII name in the part header must come through unchanged as the stored file's
        // name.
        assertEquals("minutes", File(FileScanUtils.getAppDirectory(), "会议纪要.txt").readText())
    }

    @Test
    fun postWithoutAFileAndOtherMethodsAreRefused() {
        // A url-encoded body has no file part at all.
        assertEquals(400 to "File not found", call("POST", "name=x".toRequestBody("application/x-www-form-urlencoded".toMediaType())))
        // A form sent with no file chosen, and a file of 0 bytes.
        for (name in listOf("", "empty.txt")) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, ByteArray(0).toRequestBody("application/octet-stream".toMediaType())).build()
            // An empty name and a zero-byte body both get the same 400 and leave no file behind.
            assertEquals(400 to "File not found", call("POST", body))
        }
        assertFalse(File(FileScanUtils.getAppDirectory(), "empty.txt").exists())
        // Any method other than GET and POST gets 405.
        assertEquals(405 to "Only GET and POST methods are supported", call("PUT", "x".toRequestBody("text/plain".toMediaType())))
    }
}
