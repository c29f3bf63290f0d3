/*
 * Drives the document picker and the net disk guide. The picker loads its lists while a loading
 * view shows, so the tests wait for that view to be gone before using the pages. A file is picked
 * by its row's select icon and confirmed with tv_sure. The picker then copies the file into the
 * app folder, records it and finishes with RESULT_OK. The other tests check that loading still
 * ends after a recreate, the tab strip's layout, and that a guide row opens the matching import
 * guide.
 */
package com.veldevel.net.rhettch.decompress.document

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.chuanru.activity.DiskImportGuideActivity
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.appDir
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.click
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.idle
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.recorded
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.row
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.waitFor
import com.veldevel.net.rhettch.decompress.document.activity.NetDiskGuideTitleActivity
import com.veldevel.net.rhettch.decompress.document.activity.SelectDocumentActivity
import com.veldevel.net.rhettch.decompress.document.fragment.SelectFileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectDocumentActivityTest {

    @Before
    fun setUp() = FileOpsFixtures.reset()

    @Test
    fun netDiskFileIsCopiedIntoTheAppAndRecorded() {
        // Places a file in a download folder on external storage, outside the app folder, for the
        // picker's net disk mode to find.
        File(Environment.getExternalStorageDirectory(), "Download/BaiduNetdisk/report.txt")
            .apply { parentFile!!.mkdirs(); writeText("from the disk") }
        // The intent carries the picker's mode as selectDocType and a caption as title.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectDocumentActivity::class.java)
            .putExtra("selectDocType", 24).putExtra("title", "Net disk")
        val activity = Robolectric.buildActivity(SelectDocumentActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View>(R.id.ll_loading).visibility == View.GONE }
        idle()
        // The list lives in the SelectFileFragment page, not in the activity's own layout, so the
        // row is looked up in that fragment's view.
        val page = activity.supportFragmentManager.fragments.first { it is SelectFileFragment }
        // Marks the row through its select icon, then confirms with the activity's tv_sure button.
        click(row(page.requireView().findViewById<RecyclerView>(R.id.rv_list), "report.txt").findViewById(R.id.iv_item_select))
        click(activity.findViewById(R.id.tv_sure))
        // The copy is done in the background, so the test waits for the picker to finish before
        // checking the file.
        waitFor { activity.isFinishing }

        // The copy keeps the source file's name and content and lands at the top level of the app
        // folder.
        val copy = File(appDir, "report.txt")
        assertEquals("from the disk", copy.readText())
        assertTrue(recorded(copy.absolutePath))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRecreatedPickerStillEndsItsLoading() {
        val controller = Robolectric.buildActivity(SelectDocumentActivity::class.java).setup()
        waitFor { controller.get().findViewById<View>(R.id.ll_loading).visibility == View.GONE }
        // recreate rebuilds the activity, and controller.get() now returns the new instance. The
        // loading view must hide again for that instance.
        controller.recreate()
        waitFor { controller.get().findViewById<View>(R.id.ll_loading).visibility == View.GONE }
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.ll_loading).visibility)
    }

    @Test
    fun documentTabsScrollSoTheirLabelsStayOnOneLine() {
        val activity = Robolectric.buildActivity(SelectDocumentActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.document_tabLayout)
        // Seven tabs in scrollable mode let each label keep its own width instead of being
        // squeezed into the strip.
        assertEquals(7, tabs.tabCount)
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.tabMode)
    }

    @Test
    fun netDiskGuideOpensTheChosenDisksGuide() {
        val activity = Robolectric.buildActivity(NetDiskGuideTitleActivity::class.java).setup().get()
        // The guide row starts DiskImportGuideActivity with a title taken from a string resource,
        // so the expected text is read from that same resource.
        click(activity.findViewById(R.id.rl_quark_disk))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DiskImportGuideActivity::class.java.name, next.component!!.className)
        assertEquals(activity.getString(R.string.quark_disk_import_text), next.getStringExtra("title"))
    }
}
