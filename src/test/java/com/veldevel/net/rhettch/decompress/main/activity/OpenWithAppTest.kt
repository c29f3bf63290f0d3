package com.veldevel.net.rhettch.decompress.main.activity

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.titles
import org.junit.Assert.assertEquals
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

    @Test
    fun aFileSentToTheAppIsCopiedInRenamedIfTakenAndRecorded() {
        val context = RuntimeEnvironment.getApplication()
        val dir = FileScanUtils.appDirectory.apply { mkdirs() }
        File(dir, "report.pdf").writeText("already here")
        val source = File(context.cacheDir, "report.pdf").apply { writeText("sent") }

        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(source))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()

        val copy = File(dir, "report 1.pdf")
        assertEquals("sent", copy.readText())
        assertEquals("already here", File(dir, "report.pdf").readText())
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(copy.absolutePath))
        assertEquals(context.getString(R.string.file_save_to_appin_text), ShadowToast.getTextOfLatestToast())
        assertTrue(titles(main, 0).contains("report 1.pdf"))
    }
}
