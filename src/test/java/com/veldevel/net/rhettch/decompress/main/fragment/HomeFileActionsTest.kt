/*
 * Drives the Home tab of a real MainActivity under Robolectric as a paying user. Each test taps a
 * row's more button, picks an action in the bottom sheet and fills in the dialog that follows,
 * then checks both the files on disk and their saved records through recorded. start places and
 * records the sample files before the activity is built, and row and more find a row, scroll it
 * into view and return the newest dialog. Work that finishes later is awaited with waitFor, and
 * idle then lets the list refresh before titles is read.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.click
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.recorded
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.waitFor
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.idle
import com.veldevel.net.rhettch.decompress.main.fragment.HomeTestFiles.titles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Compress, decompress, rename and delete from a row's "more" sheet on the Home tab, as a paid user. */
@RunWith(RobolectricTestRunner::class)
class HomeFileActionsTest {
    /**
     * Folder returned by HomeTestFiles.placeAndRecord; every expected path is built from it.
     */
    private lateinit var dir: File
    /**
     * Rebuilt in some tests after extra files are recorded, and those tests then expect the new
     * files in the Home list.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Files, records and the paid membership must all be in place before the activity is built
        // and any action is tapped.
        dir = HomeTestFiles.placeAndRecord()
        HomeTestFiles.payUser()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** The Home tab's row [title]. */
    private fun row(title: String): View {
        // Finds the Home list under the fragment tag f0, the same f-plus-position tag
        // HomeTestFiles.rows uses.
        val list = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // A title that is not listed gives -1 here, so the view-holder lookup below returns null
        // and the !! throws.
        val pos = titles(activity, 0).indexOf(title)
        // Scrolling and idling first make sure a view holder is bound at pos, since rows off
        // screen have none.
        list.scrollToPosition(pos)
        idle()
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps the "more" button of the row [title], then [action] in its sheet; returns the dialog that opens. */
    private fun more(title: String, action: Int): View {
        click(row(title).findViewById(R.id.iv_cell_more))
        idle()
        // Taking the last MoreBtnBottomSheetDialog picks the sheet just opened, even if earlier
        // sheets are still attached.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MoreBtnBottomSheetDialog>().last()
        click(sheet.requireView().findViewById(action))
        idle()
        // The action's dialog is the last DialogFragment other than the sheet, whether or not the
        // sheet has been dismissed yet.
        return activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().last { it !== sheet }.requireView()
    }

    @Test
    fun renameKeepsTheExtensionAndCarriesTheRecord() {
        // Only the base name is typed; expecting report.pdf afterwards shows that the .pdf
        // extension is kept.
        val dialog = more("d.pdf", R.id.rl_rename)
        dialog.findViewById<EditText>(R.id.et_name).setText("report")
        click(dialog.findViewById(R.id.tv_ok_btn))
        val renamed = File(dir, "report.pdf")
        // waitFor polls until the new path is recorded; only then are the disk and the records
        // checked.
        waitFor { recorded(renamed.absolutePath) }
        assertTrue(renamed.exists())
        assertFalse(File(dir, "d.pdf").exists())
        // The old path must have no record left, so the record moved with the file rather than
        // being copied.
        assertFalse(recorded(File(dir, "d.pdf").absolutePath))
        idle()
        assertTrue(titles(activity, 0).contains("report.pdf"))
    }

    @Test
    fun renamingAFolderLeavesTheRecordOfAFileBesideItThatSharesItsName() {
        // Work.zip sits beside the Work folder and shares its base name; it is recorded and the
        // activity rebuilt so the Home list shows it.
        val zip = File(dir, "Work.zip").apply { writeBytes(ByteArray(10)) }
        FileSaveUtil.saveFileToRealm(zip.absolutePath)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val dialog = more("Work", R.id.rl_rename)
        dialog.findViewById<EditText>(R.id.et_name).setText("Work-renamed")
        click(dialog.findViewById(R.id.tv_ok_btn))
        // Renaming a folder must carry the record of what it holds, here inner.txt, over to the
        // new path.
        waitFor { recorded(File(dir, "Work-renamed/inner.txt").absolutePath) }
        assertTrue(recorded(zip.absolutePath))
        // The zip keeps its own record and is not renamed along with the folder that shares its
        // base name.
        assertFalse(recorded(File(dir, "Work-renamed.zip").absolutePath))
        idle()
        assertTrue(titles(activity, 0).containsAll(listOf("Work-renamed", "Work.zip")))
    }

    @Test
    fun deleteRemovesAFileAndAFolderWithWhatItHolds() {
        val pdf = File(dir, "d.pdf")
        // In the delete dialog, the test expects tv_cancel_btn to carry out the deletion, and both
        // assertions below depend on that.
        click(more("d.pdf", R.id.rl_delete).findViewById(R.id.tv_cancel_btn))
        waitFor { !recorded(pdf.absolutePath) }
        assertFalse(pdf.exists())
        assertFalse(recorded(pdf.absolutePath))

        val inner = File(dir, "Work/inner.txt")
        // Deleting Work must remove the folder together with inner.txt and drop the records of
        // both.
        click(more("Work", R.id.rl_delete).findViewById(R.id.tv_cancel_btn))
        waitFor { !recorded(inner.absolutePath) }
        assertFalse(inner.parentFile!!.exists())
        assertFalse(recorded(inner.absolutePath))
        assertFalse(recorded(inner.parentFile!!.absolutePath))
        idle()
        assertFalse(titles(activity, 0).any { it == "d.pdf" || it == "Work" })
    }

    @Test
    fun aMoveBackedOutOfIsNotCarriedIntoTheNext() {
        // Starts a move for d.pdf and leaves it unfinished, then starts one for b.jpg.
        for (title in listOf("d.pdf", "b.jpg")) {
            click(row(title).findViewById(R.id.iv_cell_more))
            idle()
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MoreBtnBottomSheetDialog>().last()
            click(sheet.requireView().findViewById(R.id.rl_move))
            idle()
        }
        // The shared FileScanUtils.selectList must hold only b.jpg, so the abandoned d.pdf
        // selection did not stay in it.
        assertEquals(listOf("b.jpg"), FileScanUtils.selectList.map { (it as DocsListBean).title })
    }

    @Test
    fun aFolderCompressedFromItsRowDecompressesBesideItUnderAFreeName() {
        // The compress sheet proposes the folder name plus .zip as the archive title.
        val sheet = more("Work", R.id.rl_compress)
        assertEquals("Work.zip", sheet.findViewById<EditText>(R.id.et_compress_title).text.toString())
        click(sheet.findViewById(R.id.tv_start_compress_btn))
        idle()
        // Compression counts as done once Work.zip appears in the Home list; the record and the
        // success toast are checked after that.
        waitFor { titles(activity, 0).contains("Work.zip") }
        val zip = File(dir, "Work.zip")
        assertTrue(recorded(zip.absolutePath))
        assertEquals(activity.getString(R.string.compress_success_text), ShadowToast.getTextOfLatestToast())

        // Tapping an archive row opens the DECOMPRESS_FILE_DIALOG confirmation, whose
        // tv_cancel_btn starts the extraction.
        click(row("Work.zip"))
        idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("DECOMPRESS_FILE_DIALOG") as DialogFragment
        click(confirm.requireView().findViewById(R.id.tv_cancel_btn))
        idle()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.decompress_success_text) }
        // The name Work is already taken by the folder, so the archive goes into Work 1, with the
        // compressed Work folder inside it.
        val inner = File(dir, "Work 1/Work/inner.txt")
        assertEquals("inner", inner.readText())
        assertTrue(recorded(inner.absolutePath))
        assertEquals(activity.getString(R.string.decompress_success_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongPasswordForASevenZipOrADamagedRarIsReportedNotCountedAsDone() {
        val archive = File(dir, "locked.7z")
        // A 7z holding d.pdf and made with the password right, so the wrong password typed below
        // has to fail.
        FileZipUtils.create7ZFile(listOf(File(dir, "d.pdf").absolutePath), archive, "right")
        FileSaveUtil.saveFileToRealm(archive.absolutePath)
        // A rar made of one repeated filler byte, which is not a readable archive.
        FileSaveUtil.saveFileToRealm(File(dir, "broken.rar").apply { writeBytes(ByteArray(64) { 7 }) }.absolutePath)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Usage count before either attempt; a failed extraction must leave it unchanged.
        val uses = AppBean.usageFunctionTimes

        click(row("locked.7z"))
        idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("DECOMPRESS_FILE_DIALOG") as DialogFragment
        click(confirm.requireView().findViewById(R.id.tv_cancel_btn))
        idle()
        // The 7z asks for its password through DOC_ENTER_PWD_DIALOG before anything is extracted.
        val prompt = (activity.supportFragmentManager.findFragmentByTag("DOC_ENTER_PWD_DIALOG") as DialogFragment).requireView()
        prompt.findViewById<EditText>(R.id.et_name).setText("wrong")
        click(prompt.findViewById(R.id.tv_ok_btn))
        idle()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.password_error_text) }
        idle()
        assertEquals(activity.getString(R.string.password_error_text), ShadowToast.getTextOfLatestToast())
        assertEquals(uses, AppBean.usageFunctionTimes)

        // Clears the toast from the 7z attempt so the rar check below cannot pass on the earlier
        // password_error_text.
        ShadowToast.reset()
        click(row("broken.rar"))
        idle()
        click((activity.supportFragmentManager.findFragmentByTag("DECOMPRESS_FILE_DIALOG") as DialogFragment).requireView().findViewById(R.id.tv_cancel_btn))
        idle()
        // The damaged rar is reported with the same password_error_text toast, and the usage count
        // again stays the same.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.password_error_text) }
        assertEquals(activity.getString(R.string.password_error_text), ShadowToast.getTextOfLatestToast())
        assertEquals(uses, AppBean.usageFunctionTimes)
    }
}
