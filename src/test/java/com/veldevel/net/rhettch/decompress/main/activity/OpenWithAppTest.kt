/*
 * Checks that a file another app sends to MainActivity with ACTION_VIEW is copied into the app
 * folder, renamed if its name is taken, recorded and listed on Home. Sender, registered under the
 * authority sender.test, serves files straight from the path part of the content uri. It also
 * notes which thread opened the file, so the test can show the read happened off the main thread.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.waitFor
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.titles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OpenWithAppTest {
    /** Another app's provider: serves the file in the uri's path and notes whether it was read on the main thread. */
    class Sender : ContentProvider() {
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // The flag is kept in the companion so the test can read it without a handle on the
            // instance Robolectric creates. It stays null until a file is opened, so the final !!
            // fails the test if the uri was never read.
            readOnMain = Looper.myLooper() == Looper.getMainLooper()
            return ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object { var readOnMain: Boolean? = null }
    }


    @Test
    fun aFileSentToTheAppIsCopiedInRenamedIfTakenAndRecorded() {
        val context = RuntimeEnvironment.getApplication()
        val dir = FileScanUtils.appDirectory.apply { mkdirs() }
        // A report.pdf already in the app folder forces the incoming file of the same name to be
        // saved as report 1.pdf.
        File(dir, "report.pdf").writeText("already here")
        val source = File(context.cacheDir, "report.pdf").apply { writeText("sent") }

        // Registers Sender under the authority used in the intent's uri, so resolving that uri
        // reaches openFile.
        Robolectric.setupContentProvider(Sender::class.java, "sender.test")
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("content://sender.test" + source.absolutePath))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The copy and the record are made off the main thread, so the test waits for the renamed
        // file's record before checking anything.
        waitFor { AppInDataRealmUtils.queryAppInDataByFilePath(File(dir, "report 1.pdf").absolutePath) != null }
        idle()

        val copy = File(dir, "report 1.pdf")
        assertEquals("sent", copy.readText())
        assertEquals("already here", File(dir, "report.pdf").readText())
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(copy.absolutePath))
        assertEquals(context.getString(R.string.file_save_to_appin_text), ShadowToast.getTextOfLatestToast())
        assertTrue(titles(main, 0).contains("report 1.pdf"))
        // Passes only if openFile ran on a thread other than the main looper's.
        assertFalse(Sender.readOnMain!!)
    }
}
