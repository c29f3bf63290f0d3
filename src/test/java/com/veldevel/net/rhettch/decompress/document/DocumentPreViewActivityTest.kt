/*
 * Checks that DocumentPreViewActivity shows the contents of Word, Excel, PowerPoint, text and PDF
 * files built on the fly with Apache POI or the fixtures. preview opens the activity for one file,
 * and html reads back what the activity loaded into its WebView. The PDF test also drives the
 * password field: a wrong password is refused with a toast, and the right one opens the document.
 */
package com.veldevel.net.rhettch.decompress.document

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.appDir
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.idle
import com.veldevel.net.rhettch.decompress.document.activity.DocumentPreViewActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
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
class DocumentPreViewActivityTest {

    @Before
    fun setUp() = FileOpsFixtures.reset()

    private fun preview(file: File, type: Int): DocumentPreViewActivity {
        // The chosen document is set in FileManagerUtils and its name and type are also passed in
        // the intent, with one type number per format as used below.
        FileManagerUtils.selectedDocsBean = DocsListBean(0).apply { filePath = file.absolutePath; title = file.name }
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentPreViewActivity::class.java)
            .putExtra("docName", file.name).putExtra("docType", type)
        return Robolectric.buildActivity(DocumentPreViewActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Returns the data string last passed to the WebView's loadDataWithBaseURL, through the
     * Robolectric shadow.
     */
    private fun html(activity: DocumentPreViewActivity) =
        shadowOf(activity.findViewById<WebView>(R.id.doc_preview)).lastLoadDataWithBaseURL.data

    @Test
    fun officeAndTextDocumentsShowTheirContent() {
        val docx = File(appDir, "a.docx").apply {
            outputStream().use { XWPFDocument().apply { createParagraph().createRun().setText("Word body") }.write(it) }
        }
        val xlsx = File(appDir, "a.xlsx").apply {
            // A second, empty sheet is added to check that sheets without cells are still listed
            // by name.
            outputStream().use { XSSFWorkbook().apply { createSheet("Sheet A").createRow(0).createCell(0).setCellValue("Cell text"); createSheet("Empty B") }.write(it) }
        }
        val pptx = File(appDir, "a.pptx").apply {
            outputStream().use { XMLSlideShow().apply { createSlide().createTextBox().setText("Slide text") }.write(it) }
        }
        val txt = File(appDir, "a.txt").apply { writeText("plain words") }

        assertTrue(html(preview(docx, 4)).contains("Word body"))
        assertTrue(html(preview(xlsx, 5)).let { it.contains("Sheet A") && it.contains("Cell text") && it.contains("Empty B") })
        assertTrue(html(preview(pptx, 6)).contains("Slide text"))
        // Plain text is shown in the tv_txt view rather than in the WebView.
        assertEquals("plain words", preview(txt, 8).findViewById<TextView>(R.id.tv_txt).text.toString())
    }

    @Test
    fun pdfAsksForItsPasswordAndOpensWithTheRightOne() {
        val open = preview(FileOpsFixtures.pdf(File(appDir, "open.pdf"), null), 2)
        assertEquals(View.VISIBLE, open.findViewById<PDFView>(R.id.pdfView).visibility)
        assertEquals(View.GONE, open.findViewById<View>(R.id.rl_unpreview).visibility)

        val locked = preview(FileOpsFixtures.pdf(File(appDir, "locked.pdf"), "user"), 2)
        val password = locked.findViewById<EditText>(R.id.et_password)
        assertEquals(View.VISIBLE, password.visibility)
        password.setText("wrong")
        // IME_ACTION_GO submits the typed password, as the keyboard's Go key would.
        password.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        assertEquals(locked.getString(R.string.password_error_text), ShadowToast.getTextOfLatestToast())
        // A wrong password keeps the field visible so that it can be retried. The right one hides
        // both the field and rl_unpreview.
        assertEquals(View.VISIBLE, password.visibility)

        password.setText("user")
        password.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        assertEquals(View.GONE, locked.findViewById<View>(R.id.rl_unpreview).visibility)
        assertEquals(View.GONE, password.visibility)
    }
}
