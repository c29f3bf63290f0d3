package com.veldevel.net.rhettch.decompress.document

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.addFile
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.click
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreBtnBottomSheetDialogTest {
    private val screen: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private val codes = mutableListOf<Int>()

    @Before
    fun setUp() = FileOpsFixtures.reset()

    private fun open(bean: DocsListBean) = MoreBtnBottomSheetDialog().apply {
        setSheetDialogData(bean)
        show(screen.supportFragmentManager, FileScanUtils.getFileMenuDilaogType(bean.type))
        setDialogInterface(object : BottomDialogInterface {
            override fun cancelClickLogic() {}
            override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) { codes += clickType }
        })
    }

    private fun bean(name: String, type: Int) = addFile(name).let { f ->
        DocsListBean(0).apply { filePath = f.absolutePath; title = f.name; this.type = type }
    }

    @Test
    fun eachMenuReportsTheActionsItShows() {
        val zip = bean("a.zip", 11)
        click(open(zip).requireView().findViewById(R.id.rl_decompress))
        click(open(zip).requireView().findViewById(R.id.rl_move))
        click(open(bean("dir", 1).apply { filePath = FileOpsFixtures.appDir.absolutePath }).requireView().findViewById(R.id.rl_compress))
        val pdfMenu = open(bean("a.pdf", 2)).requireView()
        assertEquals(null, pdfMenu.findViewById(R.id.rl_decompress))
        click(pdfMenu.findViewById(R.id.rl_rename))
        assertEquals(listOf(MoreBtnBottomSheetDialog.CLICK_DECOMPRESS, MoreBtnBottomSheetDialog.CLICK_MOVE,
            MoreBtnBottomSheetDialog.CLICK_COMPRESS, MoreBtnBottomSheetDialog.CLICK_RENAME), codes)
    }

    @Test
    fun shareSendsTheFileThroughTheChooser() {
        click(open(bean("a.txt", 8)).requireView().findViewById(R.id.rl_share))
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(screen.packageName + ".fileprovider", uri.authority)
    }
}
