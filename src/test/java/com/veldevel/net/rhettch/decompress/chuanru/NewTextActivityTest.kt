/*
 * Checks that text typed into NewTextActivity is saved as a .txt file in the app directory and
 * stored as a database record. The Done button is dimmed to 0.5 while the text box is empty and
 * fully opaque once it has text. Clicking it finishes the activity with the create-success result
 * code.
 */
package com.veldevel.net.rhettch.decompress.chuanru

import com.veldevel.net.rhettch.decompress.chuanru.activity.NewTextActivity
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewTextActivityTest {

    @Test
    fun typedTextIsSavedAsTxtInTheAppFolderAndRecorded() {
        // Creates the app directory before the activity starts, because the saved file is expected
        // to land directly inside it.
        FileScanUtils.getAppDirectory().mkdirs()
        val activity = Robolectric.buildActivity(NewTextActivity::class.java).setup().get()
        val binding = activity.bindingView
        binding.etContent.setText("shopping list")
        // Typing text, then clearing it, then typing again checks that the Done button's alpha
        // follows the content in both directions.
        assertEquals(1f, binding.tvDone.alpha)
        binding.etContent.setText("")
        assertEquals(0.5f, binding.tvDone.alpha)
        binding.etContent.setText("shopping list")

        binding.tvDone.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(AppContanst.ACTIVITY_RESULT_FILE_CREATE_SUCCESS_CODE, shadowOf(activity).resultCode)
        // The saved file is found through the scanner's "appInFiles" list. single fails if zero
        // files, or more than one, match the directory, the extension and the exact text.
        val saved = FileScanUtils.scanFilesMap["appInFiles"]!!.map(::File)
            .single { it.parentFile == FileScanUtils.getAppDirectory() && it.name.endsWith(".txt") && it.exists() && it.readText() == "shopping list" }
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(saved.absolutePath))
    }
}
