/*
 * Shows a read-only preview of one document chosen elsewhere, handed over through
 * FileManagerUtils.selectedDocsBean and typed by the "docType" intent extra. initView reads the
 * intent, sets up the shared WebView and shows the loading indicator. loadData takes the bean,
 * clears the shared slot, and posts message 0 to a main-looper handler after 800 ms. The handler
 * picks a view by docType: PDFs go to pdfView or a password prompt, Word, Excel and PowerPoint
 * files become HTML strings built with Apache POI, text, HTML and images load directly, and each
 * branch then hides the loading indicator.
 */
package com.veldevel.net.rhettch.decompress.document.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.shockwave.pdfium.PdfPasswordException
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.KeyboardUtils
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityDocPreviewLayoutBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import java.io.File
import java.io.FileInputStream
import org.apache.poi.sl.usermodel.PictureShape
import org.apache.poi.sl.usermodel.TextShape
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * Document preview
 */
class DocumentPreViewActivity : BaseActivity<ActivityDocPreviewLayoutBinding>() {
    /**
     * Title passed to the toolbar; empty when the intent has no "docName" extra.
     */
    var docName = ""

    /**
     * Chooses the handler branch; initView overwrites it from the intent and falls back to 4, the
     * Word branch, when the extra is absent.
     */
    var docType: Int? = 4
    /**
     * Copied from FileManagerUtils in loadData; while it is null the handler renders nothing.
     */
    private var docBean: DocsListBean? = null
    /**
     * Set in onPause and cleared in onResume; no other code in the class reads it.
     */
    private var isPause = false

    /**
     * Registered in initView; a RESULT_OK from the launched activity clears
     * FileScanUtils.selectList.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Bound to the main looper, so every view change and every POI conversion below runs on the UI
     * thread; messages other than what == 0 are ignored.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                if (docBean != null) {
                    when (docType) {
                        //pdf
                        2, 3 -> {
                            bindingView.pdfView.visibility = View.VISIBLE

                            // An encrypted PDF is not loaded here: pdfView stays visible but empty
                            // while the placeholder and password field ask for input.
                            if (FileManagerUtils.isPdfEncrypted(File(docBean!!.filePath))) {
                                bindingView.rlUnpreview.visibility = View.VISIBLE
                                bindingView.etPassword.visibility = View.VISIBLE
                                bindingView.ivDefaultImg.setImageResource(R.mipmap.ic_pdf_protected_icon)
                                bindingView.tvContent.text =
                                    getString(R.string.password_protected_text)
                                setEditTextListener(docBean!!.filePath)
                            } else {
                                bindingView.pdfView
                                    .fromFile(File(docBean!!.filePath))
                                    .load()
                            }
                            // Runs on both paths, so the spinner disappears even while the
                            // password prompt waits.
                            hideLoading()
                        }
                        //doc
                        4 -> {
                            bindingView.docPreview.visibility = View.VISIBLE
                            // wordToHtml never throws; on a parse failure it returns whatever HTML
                            // was built so far, possibly only the opening tags.
                            val htmlContent = wordToHtml(File(docBean!!.filePath))
                            // No base URL is needed because images are embedded as data URIs in
                            // the generated HTML.
                            bindingView.docPreview.loadDataWithBaseURL(
                                null,
                                htmlContent,
                                "text/html",
                                "UTF-8",
                                null
                            )
                            hideLoading()
                        }
                        //ppt
                        6 -> {
                            val htmlContent = pptToHtml(File(docBean!!.filePath))
                            bindingView.docPreview.visibility = View.VISIBLE
                            bindingView.docPreview.loadDataWithBaseURL(
                                null,
                                htmlContent,
                                "text/html",
                                "UTF-8",
                                null
                            )
                            hideLoading()
                        }
                        //excel
                        5 -> {
                            val htmlContent = excelToHtml(File(docBean!!.filePath))
                            bindingView.docPreview.visibility = View.VISIBLE
                            bindingView.docPreview.loadDataWithBaseURL(
                                null,
                                htmlContent,
                                "text/html",
                                "UTF-8",
                                null
                            )
                            hideLoading()
                        }
                        //txt
                        8 -> {
                            bindingView.tvTxt.visibility = View.VISIBLE
                            // Reads the whole file as UTF-8, Kotlin's default for readText, into
                            // memory before display.
                            val readText = File(docBean!!.filePath).readText()
                            bindingView.tvTxt.text = readText
                            hideLoading()
                        }
                        //html
                        9 -> {
                            bindingView.docPreview.visibility = View.VISIBLE
                            bindingView.docPreview.loadUrl("file://" + docBean!!.filePath)
                            hideLoading()
                        }
                        // CAD
                        10 -> {
                            // CAD files get only the placeholder with a CAD icon; no content is
                            // parsed.
                            bindingView.rlUnpreview.visibility = View.VISIBLE
                            bindingView.ivDefaultImg.setImageResource(R.mipmap.ic_cad_protected_icon)
                            hideLoading()
                        }
                        // image, WMF/EMF cannot be shown
                        7 -> {
                            // The suffix check is case-sensitive, so a path ending in ".WMF" goes
                            // to photoView instead of the placeholder.
                            if (docBean!!.filePath.endsWith(".wmf") || docBean!!.filePath.endsWith(".emf")) {
                                bindingView.rlUnpreview.visibility = View.VISIBLE
                            } else {
                                bindingView.photoView.visibility = View.VISIBLE
                                bindingView.photoView.setImageURI(Uri.parse(docBean!!.filePath))
                            }
                            hideLoading()
                        }
                        // unknown type: empty page
                        else -> {
                            // Any other docType loads an empty page, so the WebView is shown
                            // blank.
                            bindingView.docPreview.visibility = View.VISIBLE
                            bindingView.docPreview.loadDataWithBaseURL(
                                null,
                                "",
                                "text/html",
                                "UTF-8",
                                null
                            )
                            hideLoading()
                        }
                    }
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doc_preview_layout
    }

    override fun initView() {
        toolBar?.setToolbarColor(R.color.color_theme)
        ImmersionBar.with(this).statusBarColor(R.color.color_theme).init()
        // Both extras are read before setToolBar so the title is available to it.
        docName = intent.getStringExtra("docName") ?: ""
        docType = intent.getIntExtra("docType", 4)
        setToolBar(R.mipmap.ic_main_top_set_icon, docName)
        bindingView.lifecycleOwner = this
        bindingView.presenter = this

        bindingView.docPreview.isHorizontalScrollBarEnabled = false
        val docSettings = bindingView.docPreview.settings
        docSettings.javaScriptEnabled = true
        docSettings.javaScriptCanOpenWindowsAutomatically = true
        // Pinch zoom is enabled through builtInZoomControls, while displayZoomControls false keeps
        // the on-screen zoom buttons hidden.
        docSettings.setSupportZoom(true)
        docSettings.builtInZoomControls = true
        docSettings.displayZoomControls = false
        docSettings.allowFileAccess = true
        docSettings.allowContentAccess = true
        docSettings.domStorageEnabled = true
        docSettings.loadWithOverviewMode = true
        docSettings.textZoom = 100
        docSettings.mediaPlaybackRequiresUserGesture = true
        docSettings.loadsImagesAutomatically = true
        // Matched by hideLoading in every handler branch once docBean is present.
        showLoading()

        resultLauncher =  registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { o: ActivityResult ->
            if (o.resultCode == RESULT_OK) {
                FileScanUtils.selectList.clear()
            }
        }



    }

    /**
     * Takes the shared bean and nulls the shared slot, so a repeated call finds null unless
     * something set it again, and the handler then skips rendering.
     */
    override fun loadData(isRefresh: Boolean) {
        docBean = FileManagerUtils.selectedDocsBean
        FileManagerUtils.selectedDocsBean = null
        // Rendering happens 800 ms later on the main looper, while the loading indicator stays up.
        mHandler.sendMessageDelayed(Message().apply {
            what = 0
        }, 800)
    }

    /**
     * Only IME_ACTION_GO is handled; other actions return false so the editor's default handling
     * continues.
     */
    private fun setEditTextListener(filePath: String) {
        bindingView.etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    var password = bindingView.etPassword.text.toString()
                    try {
                        // The prompt is hidden and the password stored as soon as load() returns;
                        // if the onError callback later fires it shows the prompt again, clears
                        // the stored password and shows the error toast.
                        bindingView.pdfView
                            .fromFile(File(filePath))
                            .password(password)
                            .onError {
                                bindingView.rlUnpreview.visibility = View.VISIBLE
                                bindingView.etPassword.visibility = View.VISIBLE
                                docBean?.password = ""
                                ToastTool.showToast(getString(R.string.password_error_text), this@DocumentPreViewActivity, Toast.LENGTH_SHORT)
                            }
                            .load()
                        docBean?.password = password
                        bindingView.rlUnpreview.visibility = View.GONE
                        bindingView.etPassword.visibility = View.GONE

                    } catch (e: PdfPasswordException) {
                        bindingView.rlUnpreview.visibility = View.VISIBLE
                        bindingView.etPassword.visibility = View.VISIBLE
                        docBean?.password = ""
                        ToastTool.showToast(getString(R.string.password_error_text), this@DocumentPreViewActivity, Toast.LENGTH_SHORT)
                    } catch (e: Exception) {
                        bindingView.rlUnpreview.visibility = View.VISIBLE
                        bindingView.etPassword.visibility = View.VISIBLE
                        docBean?.password = ""
                        e.printStackTrace()
                        ToastTool.showToast(getString(R.string.password_error_text), this@DocumentPreViewActivity, Toast.LENGTH_SHORT)
                    }

                    // The keyboard is hidden after every GO, whether the load succeeded or failed,
                    // and true consumes the action.
                    KeyboardUtils.hideKeyboard(this@DocumentPreViewActivity)
                    return true
                }
                return false
            }
        })

    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            isPause = false
        }

    }

    /**
     * Writes each paragraph's escaped text as a p element, then every picture embedded in its runs
     * as an img labelled image/png whatever its real format. For paragraphs "A" and "B & C" the
     * result is <html><body><p>A</p><p>B &amp; C</p></body></html>. The closing tags are added
     * inside the try, so a failure returns the string without them.
     */
    fun wordToHtml(file: File): String {
        val html = StringBuilder("<html><body>")
        try {
            FileInputStream(file).use { fis ->
            val document = XWPFDocument(fis)
            for (paragraph in document.paragraphs) {
                html.append("<p>" + escapeHtml(paragraph.text) + "</p>")
                // Handle images if any
                for (run in paragraph.runs) {
                    for (picture in run.embeddedPictures) {
                        val imageData = picture.pictureData.data
                        // NO_WRAP keeps the base64 text on one line, so the data URI has no
                        // embedded line breaks.
                        val encodedImage = Base64.encodeToString(imageData, Base64.NO_WRAP)
                        html.append("<img src='data:image/png;base64,$encodedImage' />")
                    }
                }
            }
            html.append("</body></html>")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return html.toString()
    }

    /**
     * Puts every sheet into one bordered table, each preceded by a title row spanning the column
     * count of row 0, or 1 when row 0 is missing. Row 0 with cells A to C gives lastCellNum 3,
     * hence colspan 3. The row and cell iterators skip undefined entries, so cells in A and C only
     * become two adjacent td elements with no gap. Each cell's toString() text is escaped and used
     * as is.
     */
    fun excelToHtml(excelFile: File): String {
        val html = StringBuilder("<html><body>")
        try {
        FileInputStream(excelFile).use { fis ->
        val workbook = WorkbookFactory.create(fis)
        html.append("<table border='1'>")
        for (sheet in workbook) {
            val headerRow = sheet.getRow(0)
            html.append("<tr><td colspan='" + (headerRow?.lastCellNum ?: 1) + "'>" + escapeHtml(sheet.sheetName) + "</td></tr>")
            for (row in sheet) {
                html.append("<tr>")
                for (cell in row) {
                    html.append("<td>" + escapeHtml(cell.toString()) + "</td>")
                }
                html.append("</tr>")
            }
        }
        html.append("</table>")
        html.append("</body></html>")
        // Closed only when conversion succeeds; the use block closes the input stream in every
        // case.
        workbook.close()
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return html.toString()
    }

    /**
     * Parses only the XML slide format through XMLSlideShow; each slide becomes a bordered div
     * with its title as h2. Text shapes become paragraphs, picture shapes become base64 img tags,
     * and other shapes are skipped. A slide without a title gets the text "null", because
     * escapeHtml stringifies null.
     */
    fun pptToHtml(pptFile: File): String {
        val html = StringBuilder("<html><body>")
        try {
        FileInputStream(pptFile).use { fis ->
        val ppt = XMLSlideShow(fis)
        for (slide in ppt.slides) {
            html.append("<div style='border: 1px solid black; margin-bottom: 20px;'>")
            html.append("<h2>" + escapeHtml(slide.title) + "</h2>")
            for (shape in slide.shapes) {
                if (shape is TextShape<*, *>) {
                    val text = escapeHtml(shape.text)
                    html.append("<p>$text</p>")
                } else if (shape is PictureShape<*, *>) {
                    val pictureData = shape.pictureData
                    val imageBytes = pictureData.data
                    // The java.util encoder emits no line breaks, matching the NO_WRAP output used
                    // for Word pictures.
                    val encodedImage = java.util.Base64
                        .getEncoder()
                        .encodeToString(imageBytes)
                    html.append("<img src='data:image/png;base64,$encodedImage' />")
                }
            }
            html.append("</div>")
        }
        html.append("</body></html>")
        ppt.close()
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return html.toString()
    }

    /**
     * value.toString() on a null Any? yields "null", which is then encoded; TextUtils.htmlEncode
     * escapes characters such as <, > and & so text cannot be read as markup.
     */
    private fun escapeHtml(value: Any?): String {
        return TextUtils.htmlEncode(value.toString())
    }
}
