/*
 * Checks the Home screen's tab strip over the files HomeTestFiles places: which titles each tab's
 * filter keeps, how the more popup sorts the lists, that a recreated MainActivity holds one
 * MainHomeFragment, and that the add-folder button creates and records a folder. tab selects a tab
 * and reads its adapter rows, tabColor reads the background colour of a tab's label, and sortBy
 * opens the more popup and taps a sort item. Each step idles the main looper so the lists are
 * rebuilt before they are read.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.titles
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainHomeFragmentTest {
    private lateinit var dir: File
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The files are placed and recorded before the activity is built, so the first Home list
        // already holds them.
        dir = HomeTestFiles.placeAndRecord()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Selecting the tab first makes its fragment and list exist; titles then finds them by the
     * f-plus-position tag.
     */
    private fun tab(pos: Int): List<String> {
        activity.findViewById<TabLayout>(R.id.docs_tabLayout).getTabAt(pos)!!.select()
        idle()
        return titles(activity, pos)
    }

    /**
     * The label background is expected to be a GradientDrawable; its color is a ColorStateList,
     * and defaultColor gives the plain colour.
     */
    private fun tabColor(pos: Int) = (activity.findViewById<TabLayout>(R.id.docs_tabLayout).getTabAt(pos)!!
        .customView!!.findViewById<TextView>(R.id.tabText).background as GradientDrawable).color!!.defaultColor

    @Test
    fun eachTabListsWhatItsFilterKeeps() {
        // Tab 0 lists every top-level entry: the six sized files, empty.png and the Work folder,
        // but not Work/inner.txt.
        assertEquals(
            setOf("a.zip", "b.jpg", "c.mp4", "d.pdf", "e.mp3", "f.xyz", "empty.png", "Work"),
            titles(activity, 0).toSet()
        )
        assertEquals(listOf("a.zip"), tab(1))
        assertEquals(listOf("Work"), tab(2))
        val folderRow = activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_list).getChildAt(0)
        // The folder row counts what Work holds directly, which is only inner.txt, so 1.
        assertEquals("1", folderRow.findViewById<TextView>(R.id.tv_folder_content_num).text.toString())
        // Both images, the 200-byte b.jpg and the empty png, fall on tab 3; their order is not
        // checked here.
        assertEquals(setOf("b.jpg", "empty.png"), tab(3).toSet())
        assertEquals(listOf("c.mp4"), tab(4))
        // Work/inner.txt lies in a folder, so the home Document tab leaves it out.
        assertEquals(listOf("d.pdf"), tab(5))
        assertEquals(listOf("e.mp3"), tab(6))
        assertEquals(listOf("f.xyz"), tab(7))
        // Only the selected tab is dark.
        assertEquals(Color.parseColor("#333333"), tabColor(7))
        assertEquals(Color.parseColor("#F5F6F8"), tabColor(0))
        val row = rows(activity, 7)[0]
        // f.xyz was written with 50 bytes, so its info text ends with 50.00 B, and its unknown
        // extension gets doc_unknown_icon.
        assertTrue(row.infor, row.infor.endsWith("50.00 B"))
        assertEquals(R.mipmap.doc_unknown_icon, row.icon)
    }

    @Test
    fun aRecreatedMainShowsOneHomeScreen() {
        // Builds its own controller instead of using the field, so that it can recreate it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.recreate()
        idle()
        // Recreation must not add a second MainHomeFragment beside the restored one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is MainHomeFragment })
    }

    private fun sortBy(id: Int) {
        activity.findViewById<View>(R.id.btn_more).performClick()
        // The popup is read as Robolectric's latest popup window, so this relies on it being the
        // one just shown.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun morePopupSortsEveryTabAndFlipsOnSecondTap() {
        // Work comes last, after the lowercase names, even though W comes before lowercase letters
        // by character code.
        val byName = listOf("a.zip", "b.jpg", "c.mp4", "d.pdf", "e.mp3", "empty.png", "f.xyz", "Work")
        sortBy(R.id.rl_item_name)
        assertEquals(byName, titles(activity, 0))
        sortBy(R.id.rl_item_name)
        // A second tap on the same item reverses the order.
        assertEquals(byName.reversed(), titles(activity, 0))
        // A tab opened later follows the sort chosen before.
        assertEquals(listOf("empty.png", "b.jpg"), tab(3))

        sortBy(R.id.rl_item_size)
        // The first size tap puts the 200-byte b.jpg before the 0-byte empty.png.
        assertEquals(listOf("b.jpg", "empty.png"), titles(activity, 3))
        sortBy(R.id.rl_item_size)
        assertEquals(listOf("empty.png", "b.jpg"), titles(activity, 3))
        tab(0)
        // After the second size tap tab 0 runs ascending: the two zero sizes are empty.png and the
        // Work folder row, then 50 for f.xyz up to 500 for c.mp4.
        assertEquals(listOf(0L, 0L, 50L, 100L, 200L, 300L, 400L, 500L), rows(activity, 0).map { it.size })
    }

    private fun newFolder(name: String) {
        // Clear AppTool.singleClick's wall-clock double-tap guard: both calls tap the same button.
        activity.findViewById<View>(R.id.btn_add_folder).apply { setTag(R.id.click_time, null) }.performClick()
        idle()
        // The name dialog is taken as the last DialogFragment attached.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.requireView().findViewById<EditText>(R.id.et_name).setText(name)
        dialog.requireView().findViewById<View>(R.id.tv_ok_btn).performClick()
        idle()
    }

    @Test
    fun newFolderIsCreatedInTheAppFolderAndRecorded() {
        newFolder("Projects")
        val folder = File(dir, "Projects")
        assertTrue(folder.isDirectory)
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(folder.absolutePath))
        // The new folder shows on the folder tab beside Work.
        assertEquals(setOf("Projects", "Work"), tab(2).toSet())

        newFolder("Work")
        // A name already used in the app folder is refused with folder_exist_text instead of being
        // created.
        assertEquals(activity.getString(R.string.folder_exist_text), ShadowToast.getTextOfLatestToast())
    }
}
