/*
 * Exercises the Home tab's add sheet from end to end. The test grants file access and the image
 * permission, registers the Gallery provider, opens the sheet and answers each ACTION_PICK request
 * with a prepared 256-byte file through shadowOf(activity).receiveResult. A picture comes back as
 * a file uri in the result's data, and a video as a content uri in clipData that is resolved
 * through Gallery's DATA column. Either way the copy must land in the app directory at full
 * length, with a record in AppInDataRealmUtils.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.grantAllFilesAccess
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Pictures come through the image picker stand-in, videos through ACTION_PICK; both are copied into the app folder. */
@RunWith(RobolectricTestRunner::class)
class HomeImportMediaTest {
    private fun startMain(): MainActivity {
        // Set before the activity is built, so no first-start sample archive is added.
        AppBean.firstStartApp = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The gallery's MediaStore rows: each uri's DATA column is the file path in its last segment. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        // Every query gets one row whose DATA is the decoded last path segment, so a uri built
        // from Uri.encode of an absolute path resolves back to that path; projection, selection
        // and sort order are ignored.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(Uri.decode(uri.lastPathSegment))) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * The bytes count up by index from 0 and the file sits in the cache dir, outside the app
     * directory, so a full-length file there shows that a copy was made.
     */
    private fun source(name: String) = File(app.cacheDir, name).apply { writeBytes(ByteArray(256) { it.toByte() }) }

    /**
     * Taps a view inside the dialog found by tag, then runs the main looper so the tap is handled
     * before the next step.
     */
    private fun Fragment.sheetClick(tag: String, id: Int) {
        requireActivity().supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun picturesAndVideosPickedFromTheAddSheetAreCopiedIntoTheAppFolder() {
        grantAllFilesAccess(app)
        FileScanUtils.getAppDirectory().mkdirs()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers Gallery under the authority gallery.test, which the video uri below uses.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery.test")
        val activity = startMain()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MainHomeFragment>().single()
        home.requireView().findViewById<View>(R.id.btn_add_file).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A guide dialog may come up first; when it does, it is dismissed before the add sheet is
        // used.
        if (activity.supportFragmentManager.findFragmentByTag("guide_dialog") != null) home.sheetClick("guide_dialog", R.id.btn_my_known)

        home.sheetClick("add_dialog", R.id.rl_photo)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK to "image/*", pick.action to pick.type)
        val photo = source("beach.jpg")
        // The picture result carries a file uri to the source as its intent data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        val copied = File(FileScanUtils.getAppDirectory(), "beach.jpg")
        // 256 is the full source length, so the whole file was copied.
        assertEquals(256L, copied.length())
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(copied.absolutePath))

        Thread.sleep(600) // the add button takes one click per 500 ms
        // The sleep moves the real clock and idleFor moves the looper's clock; the test waits on
        // both before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        home.requireView().findViewById<View>(R.id.btn_add_file).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.sheetClick("add_dialog", R.id.rl_video)
        val pickVideo = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK to "video/*", pickVideo.action to pickVideo.type)
        val video = source("trip.mp4")
        // The video comes back in clipData rather than data, as a content uri whose last segment
        // is the encoded source path.
        val result = Intent().apply { clipData = ClipData.newRawUri("", Uri.parse("content://gallery.test/video/" + Uri.encode(video.absolutePath))) }
        shadowOf(activity).receiveResult(pickVideo, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
        val copiedVideo = File(FileScanUtils.getAppDirectory(), "trip.mp4")
        assertEquals(256L, copiedVideo.length())
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(copiedVideo.absolutePath))
    }
}
