/*
 * Shows CustomDialogFragment under different tags and checks the label each button gets and what
 * it reports through the DialogInterface. The tag alone decides both.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.view.View
import com.veldevel.net.rhettch.decompress.base_lib.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomDialogFragmentTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty recorder.
     */
    private val recorder = RecordingDialogInterface()

    @Before
    fun setUp() {
        initApp()
    }

    private fun show(tag: String) = CustomDialogFragment().apply {
        setDialogMessage("Delete it?", "", null, null)
        setDialogInterface(recorder)
    }.showIn(tag)

    @Test
    fun actionTagsPutTheActionOnTheRightButton() {
        // A delete tag swaps the labels. The cancel-id view reads "Delete" and reports ok when
        // tapped; the ok-id view reads "Cancel" and reports cancel.
        val dialog = show("DELETE_FILE_DIALOG")
        assertEquals("Delete", dialog.text(R.id.tv_cancel_btn))
        assertEquals("Cancel", dialog.text(R.id.tv_ok_btn))
        dialog.view(R.id.tv_cancel_btn).performClick()
        dialog.view(R.id.tv_ok_btn).performClick()
        assertEquals(listOf("ok", "cancel"), recorder.calls)
    }

    @Test
    fun otherTagsConfirmWithTheOkButton() {
        // Any other tag keeps the ids and their reports matched, with "Confirm" on the ok view.
        val dialog = show("SIGN_OUT_DIALOG")
        assertEquals("Confirm", dialog.text(R.id.tv_ok_btn))
        dialog.view(R.id.tv_ok_btn).performClick()
        dialog.view(R.id.tv_cancel_btn).performClick()
        assertEquals(listOf("ok", "cancel"), recorder.calls)
    }

    @Test
    fun singleButtonDialogShowsTheMessageAndOneButton() {
        // The single-button tag hides the ok view and leaves only the cancel view, labelled "Got
        // it" and reporting cancel.
        val dialog = show("SINGLE_BUTTON_DIALOG")
        assertEquals("Delete it?", dialog.text(R.id.tv_content))
        assertEquals(View.GONE, dialog.view(R.id.tv_ok_btn).visibility)
        assertEquals("Got it", dialog.text(R.id.tv_cancel_btn))
        dialog.view(R.id.tv_cancel_btn).performClick()
        assertEquals(listOf("cancel"), recorder.calls)
    }
}
