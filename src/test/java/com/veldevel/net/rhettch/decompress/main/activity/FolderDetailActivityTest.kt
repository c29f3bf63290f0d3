/*
 * Opens a folder from Home's folder tab and checks that FolderDetailActivity shows it with the
 * same tab pages as Home, limited to the folder's contents. MainActivity starts the folder screen
 * for a result, with the folder path in file_folder_dir. The test then builds that screen from the
 * captured intent.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FolderDetailActivityTest {

    @Test
    fun tappingAFolderOpensItWithTheSameTabs() {
        val dir = HomeTestFiles.placeAndRecord()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Tab 2 is the folder page, and its fragment is tagged f2 once the tab is selected. Its
        // first row is the Work folder placed by HomeTestFiles.
        main.findViewById<TabLayout>(R.id.docs_tabLayout).getTabAt(2)!!.select()
        idle()
        val folderTab = main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        folderTab.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()

        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(FolderDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(File(dir, "Work").absolutePath, intent.getStringExtra("file_folder_dir"))

        val folder = Robolectric.buildActivity(FolderDetailActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Work", folder.findViewById<TextView>(R.id.tv_title).text.toString())
        // Page 0 lists only inner.txt, the one file under Work. Page 1 is empty and shows its
        // empty-state image.
        assertEquals(listOf("inner.txt"), titles(folder, 0))
        folder.findViewById<TabLayout>(R.id.docs_tabLayout).getTabAt(1)!!.select()
        idle()
        assertEquals(emptyList<String>(), titles(folder, 1))
        val zipTab = folder.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertEquals(View.VISIBLE, zipTab.findViewById<View>(R.id.iv_empty).visibility)
    }
}
