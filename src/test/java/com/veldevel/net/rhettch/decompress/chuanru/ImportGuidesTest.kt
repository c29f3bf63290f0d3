/*
 * Checks the import guides. The guide sheet on the main screen opens DiskImportGuideActivity with
 * the chosen app's title, and that activity picks its step texts from the title. The docs guide
 * page can only be left through its next button, which returns ACTIVITY_RESULT_IMPORT_GUIDE_CODE.
 */
package com.veldevel.net.rhettch.decompress.chuanru

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.chuanru.activity.DiskImportGuideActivity
import com.veldevel.net.rhettch.decompress.main.activity.DocsGuidePageActivity
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomSheetImportGuideDialog
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportGuidesTest {
    private fun startMain(): MainActivity {
        // Cleared before the activity is built, so MainActivity reads the launch as a repeat
        // start, not a first one.
        AppBean.firstStartApp = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The "title" extra holds the title text itself, not a resource id. The guide is set up
     * through resume and its binding is returned so the step views can be read.
     */
    private fun guide(title: Int) = Robolectric.buildActivity(DiskImportGuideActivity::class.java,
        Intent(context, DiskImportGuideActivity::class.java).putExtra("title", context.getString(title))).setup().get().bindingView

    @Test
    fun guideSheetLinksOpenTheStepsOfEachApp() {
        val activity = startMain()
        val sheet = BottomSheetImportGuideDialog()
        sheet.show(activity.supportFragmentManager, "guide_dialog")
        // Lets the sheet's fragment transaction run, so its view exists before the button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(R.id.btn_qq_import_intro).performClick()
        // Robolectric records the start instead of launching the activity, so the intent is read
        // back from the shadow.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DiskImportGuideActivity::class.java.name, intent.component!!.className)
        assertEquals(context.getString(R.string.qq_import_text), intent.getStringExtra("title"))

        assertEquals(context.getString(R.string.wx_import_step_two_text), guide(R.string.wx_import_text).tvStepTwo.text.toString())
        assertEquals(context.getString(R.string.qq_import_step_one_text), guide(R.string.qq_import_text).tvStepOne.text.toString())
        // The quark_disk_import_text title shows a fourth step and the baidu_disk_import_text
        // title hides it, so the number of steps also follows the title.
        val quark = guide(R.string.quark_disk_import_text)
        assertEquals(context.getString(R.string.quark_import_step_three_text), quark.tvStepThree.text.toString())
        assertEquals(View.VISIBLE, quark.tvStepFour.visibility)
        assertEquals(View.GONE, guide(R.string.baidu_disk_import_text).tvStepFour.visibility)
    }

    @Test
    fun docsGuidePageOnlyLeavesThroughNext() {
        val activity = Robolectric.buildActivity(DocsGuidePageActivity::class.java).setup().get()
        // Back is swallowed and the activity keeps running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(activity.isFinishing)
        // Tapping next both finishes the page and sets this result code.
        assertEquals(AppContanst.ACTIVITY_RESULT_IMPORT_GUIDE_CODE, shadowOf(activity).resultCode)
    }
}
