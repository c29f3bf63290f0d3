/*
 * Checks the more sheet for a file. The dialog tag decides which action rows the sheet shows, and
 * a tapped row reports its click code through BottomDialogInterface.okClickLogic, which the test
 * collects in order. Share is checked on its own: it starts a chooser around a send intent whose
 * stream is a content uri from the app's file provider.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.forgetFileProviderRoots
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MoreBtnBottomSheetDialogTest {
    private val screen: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    /**
     * Collects every reported click code in the order of the taps.
     */
    private val codes = mutableListOf<Int>()

    @Before
    fun freshProviderRoots() = forgetFileProviderRoots()

    /** A file in the app's own folder, where the app keeps what it shares. */
    private fun bean(name: String, type: Int) = File(Environment.getExternalStorageDirectory(), "Android/data/${screen.packageName}/$name").let { f ->
        f.parentFile!!.mkdirs()
        f.writeText(name)
        DocsListBean(0).apply { filePath = f.absolutePath; title = f.name; this.type = type }
    }

    /** Opens the sheet for [bean] under [tag] and taps the row [id]. */
    private fun tap(bean: DocsListBean, tag: String, id: Int): View? {
        val sheet = MoreBtnBottomSheetDialog()
        sheet.setSheetDialogData(bean)
        sheet.show(screen.supportFragmentManager, tag)
        // The listener is set after show but before the click, so the tap below still reports to
        // it.
        sheet.setDialogInterface(object : BottomDialogInterface {
            override fun cancelClickLogic() {}
            override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) { codes += clickType }
        })
        // The row is null when the sheet for this tag has no such row. In that case nothing is
        // clicked and nothing is added to codes.
        val row = sheet.requireView().findViewById<View>(id)
        row?.performClick()
        // Runs what the click posted before the caller checks codes or started activities.
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    @Test
    fun eachMenuReportsTheActionsItShows() {
        val zip = bean("a.zip", 11)
        tap(zip, MoreBtnBottomSheetDialog.COMPRESS_FILE_CHECK_MORE_DIALOG_TAG, R.id.rl_decompress)
        tap(zip, MoreBtnBottomSheetDialog.COMPRESS_FILE_CHECK_MORE_DIALOG_TAG, R.id.rl_move)
        tap(bean("dir", 1), MoreBtnBottomSheetDialog.FOLDER_CHECK_MORE_DIALOG_TAG, R.id.rl_compress)
        val pdf = bean("a.pdf", 2)
        // A pdf under the uncompressed-file tag has no decompress row, so this tap adds no code.
        // The four expected codes come from the other four taps.
        assertNull(tap(pdf, MoreBtnBottomSheetDialog.UNCOMPRESS_FILE_CHAECK_MORE_DIALOG_TAG, R.id.rl_decompress))
        tap(pdf, MoreBtnBottomSheetDialog.UNCOMPRESS_FILE_CHAECK_MORE_DIALOG_TAG, R.id.rl_rename)
        assertEquals(listOf(MoreBtnBottomSheetDialog.CLICK_DECOMPRESS, MoreBtnBottomSheetDialog.CLICK_MOVE,
            MoreBtnBottomSheetDialog.CLICK_COMPRESS, MoreBtnBottomSheetDialog.CLICK_RENAME), codes)
    }

    @Test
    fun shareSendsTheFileThroughTheChooser() {
        tap(bean("a.txt", 8), MoreBtnBottomSheetDialog.UNCOMPRESS_FILE_CHAECK_MORE_DIALOG_TAG, R.id.rl_share)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The file is shared as a content uri under the app's fileprovider authority, not as a
        // file path.
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(screen.packageName + ".fileprovider", uri.authority)
    }
}
