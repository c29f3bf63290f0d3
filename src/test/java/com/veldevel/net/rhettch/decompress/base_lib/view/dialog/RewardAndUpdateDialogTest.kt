/*
 * Checks the update dialog and the five-star reward dialog: the text each shows from the data it
 * is given, and what its buttons report.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import com.veldevel.net.rhettch.decompress.base_lib.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardAndUpdateDialogTest {
    private val recorder = RecordingDialogInterface()

    @Before
    fun setUp() {
        initApp()
    }

    @Test
    fun updateDialogShowsTheVersionAndHandsBackTheUrl() {
        val dialog = UpdateVersionDialog().apply {
            setUpdateContent("1.2", "Faster unzip", "https://api.example/app.apk")
            setDialogInterface(recorder)
        }.showIn("update")
        // The version is shown with a "v" in front.
        assertEquals("v1.2", dialog.text(R.id.tv_version))
        assertEquals("Faster unzip", dialog.text(R.id.tv_content))
        dialog.view(R.id.tv_ok_btn).performClick()
        dialog.view(R.id.tv_cancel_btn).performClick()
        // Ok hands the download URL back through callBack; cancel reports cancel.
        assertEquals(listOf("callBack:https://api.example/app.apk", "cancel"), recorder.calls)
    }

    @Test
    fun vipRewardCountsEveryStartedDay() {
        val dialog = EvaluatePoPDialog().apply {
            // Type 0 is membership, with the value in seconds. 90000 s is 1 day plus 3600 s, and a
            // started day counts as a whole one, so the text says 2 days.
            setDialogData(0, 90000)
            setDialogInterface(recorder)
        }.showIn("evaluate")
        assertEquals("Rate the app and get 2 days of membership.", dialog.text(R.id.tv_intro))
        // Zero seconds stays zero days; it does not round up to one.
        assertEquals(0, dialog.secondsToDays(0))
        dialog.view(R.id.tv_sure_btn).performClick()
        assertEquals(listOf("ok"), recorder.calls)
    }

    @Test
    fun pointRewardShowsThePoints() {
        // Type 1 shows the value as points and switches the title.
        val dialog = EvaluatePoPDialog().apply { setDialogData(1, 50) }.showIn("evaluate")
        assertEquals("Rate us for points", dialog.text(R.id.tv_title))
        assertEquals("Rate the app and get 50 points.", dialog.text(R.id.tv_intro))
    }
}
