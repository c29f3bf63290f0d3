/*
 * Walks from Home to a file's detail screen. The d.pdf row's more button opens the file sheet, and
 * the sheet's detail row starts DocDetailActivity. That screen is then built from the started
 * intent to check each field it shows. HomeTestFiles places and records the files and returns the
 * folder that holds them.
 */
package com.veldevel.net.rhettch.decompress.main.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocDetailActivityTest {

    @Test
    fun detailsFromARowsMoreMenuShowNameTypeTimeSizeAndPath() {
        val dir = HomeTestFiles.placeAndRecord()
        HomeTestFiles.payUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Home's first page is the fragment tagged f0, and its list holds a row for each recorded
        // file.
        val list = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_title).text.toString() == "d.pdf" }
        row.findViewById<View>(R.id.iv_cell_more).performClick()
        idle()
        // The sheet for a plain file is shown under this tag, spelled as it is, so the lookup uses
        // it to reach the sheet's dialog.
        val sheet = main.supportFragmentManager.findFragmentByTag("UNCOMPRESS_FILE_CHAECK_MORE_DIALOG") as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.rl_detail).performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DocDetailActivity::class.java.name, intent.component!!.className)
        // The captured intent is replayed into a new activity, so the screen reads exactly the
        // extras the sheet put in.
        val detail = Robolectric.buildActivity(DocDetailActivity::class.java, intent).setup().get()
        val file = File(dir, "d.pdf")
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals("d.pdf", text(R.id.tv_doc_title))
        assertEquals("pdf", text(R.id.tv_doc_type))
        // The size text expects d.pdf to be 100 bytes, printed with two decimals and the unit B.
        // The creation time depends on the clock, so it is only checked to be non-empty.
        assertEquals("100.00 B", text(R.id.tv_file_size))
        assertEquals(file.absolutePath, text(R.id.tv_file_path))
        assertTrue(text(R.id.tv_create_time).isNotEmpty())
    }
}
