/*
 * Checks CustomEditDialogFragment under two tags. Renaming prefills the name and returns the typed
 * text. The document-password prompt names the file in shortened form.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.view.View
import android.widget.EditText
import com.veldevel.net.rhettch.decompress.base_lib.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomEditDialogFragmentTest {
    private val recorder = RecordingDialogInterface()

    @Before
    fun setUp() {
        initApp()
    }

    @Test
    fun renameOffersTheNameWithoutItsLastExtensionAndReturnsTheTypedText() {
        // Shown and idled first, so setDialogInterface finds the dialog's views already created.
        val dialog = CustomEditDialogFragment().showIn("RENAME_DIALOG")
        dialog.setDialogInterface("report.final.zip", recorder)
        val name = dialog.view(R.id.et_name) as EditText
        assertEquals("Rename", dialog.text(R.id.tv_title))
        // Only the last extension is cut: "report.final.zip" becomes "report.final".
        assertEquals("report.final", name.text.toString())
        // The clear icon shows while the field has text and hides once the field is emptied.
        assertEquals(View.VISIBLE, dialog.view(R.id.iv_pwd_clean).visibility)
        dialog.view(R.id.iv_pwd_clean).performClick()
        assertEquals("", name.text.toString())
        assertEquals(View.GONE, dialog.view(R.id.iv_pwd_clean).visibility)
        name.setText(" New ")
        dialog.view(R.id.tv_ok_btn).performClick()
        dialog.view(R.id.tv_cancel_btn).performClick()
        // The typed text comes back as it is, with its surrounding spaces.
        assertEquals(listOf("callBack: New ", "cancel"), recorder.calls)
    }

    @Test
    fun documentPasswordNamesTheDocumentCutAfterTwentyCharacters() {
        val dialog = CustomEditDialogFragment().showIn("DOC_ENTER_PWD_DIALOG")
        dialog.setDialogInterface("abcdefghijklmnopqrstuvwxy.pdf", recorder)
        // 25 characters come before ".pdf"; the first 20 are kept and "..." is added. The password
        // field starts empty.
        assertEquals("Enter the password of abcdefghijklmnopqrst...", dialog.text(R.id.tv_intro))
        assertEquals("", (dialog.view(R.id.et_name) as EditText).text.toString())
    }
}
