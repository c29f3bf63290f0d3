/*
 * Tests the launch path: ARLaunchActivity is built from the package's launcher intent, shows the
 * consent panel, hands on to the guide, and the guide hands on to MainActivity. A refusal and the
 * one-time copy of the sample archive are tested too. The flags userAgreeProtocol,
 * userShowGuidePage and firstStartApp in AppBean carry state from one launch to the next, which is
 * why the second launch in a test behaves differently. All delays are stepped by idling the main
 * looper, so the timings asserted are looper time.
 */
package com.veldevel.net.rhettch.decompress.splash.launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.guide.activity.ARCompressGuideActivity
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    // AppBean keeps its values in memory across tests of one sandbox: start each test as a fresh install.
    @Before
    fun freshInstall() {
        AppBean.userAgreeProtocol = false
        AppBean.userShowGuidePage = false
        AppBean.firstStartApp = true
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the package declares no launcher entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(ARLaunchActivity::class.java, intent).setup().get()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pops the next started intent, so each call moves on through the queue.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun firstLaunchAsksConsentThenGuideThenMainAndSecondLaunchGoesToMain() {
        val splash = launch()
        val panel = splash.findViewById<View>(R.id.rl_protocol)
        idle(1400)
        // The panel is still hidden at 1,400 ms and visible by 2,100 ms, so it appears in between.
        assertEquals(View.GONE, panel.visibility)
        idle(700)
        assertEquals(View.VISIBLE, panel.visibility)

        splash.findViewById<View>(R.id.btn_agree).performClick()
        idle(100)
        val toGuide = next(splash)!!
        assertEquals(ARCompressGuideActivity::class.java.name, toGuide.component!!.className)
        // Agreeing starts the guide and also finishes the splash.
        assertTrue(splash.isFinishing)

        val guide = Robolectric.buildActivity(ARCompressGuideActivity::class.java, toGuide).setup().get()
        // Jumps straight to the third page, index 2, without animation, so the continue button
        // there can be clicked.
        guide.findViewById<ViewPager2>(R.id.guide_viewPager).setCurrentItem(2, false)
        idle(100)
        guide.findViewById<View>(R.id.btn_continue).performClick()
        val toMain = next(guide)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(guide.isFinishing)

        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        idle(500)

        // Second launch: consent and guide are remembered, so the splash goes straight on to main.
        val again = launch()
        // With consent remembered, 1,600 ms of looper time is enough for the splash to start main,
        // and the panel stays hidden.
        idle(1600)
        assertEquals(View.GONE, again.findViewById<View>(R.id.rl_protocol).visibility)
        assertEquals(MainActivity::class.java.name, next(again)!!.component!!.className)
    }

    @Test
    fun refusingConsentClosesTheAppAndAsksAgainNextTime() {
        val splash = launch()
        idle(2100)
        splash.findViewById<View>(R.id.btn_refuse).performClick()
        assertTrue(splash.isFinishing)
        // Refusing finishes the splash without starting anything and leaves consent false, so the
        // next launch shows the panel again.
        assertNull(next(splash))
        assertFalse(AppBean.userAgreeProtocol)

        val again = launch()
        idle(2100)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.rl_protocol).visibility)
    }

    @Test
    fun firstStartPutsTheSampleArchiveInTheAppFolderOnce() {
        // firstStartApp is true from @Before, so MainActivity copies the sample into the app
        // folder, records it in Realm and clears the flag.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        val sample = File(FileScanUtils.appDirectory, "示例文件.zip")
        assertTrue(sample.length() > 0)
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(sample.absolutePath))
        assertFalse(AppBean.firstStartApp)

        // With the flag now false, a second start does not bring the deleted sample back.
        sample.delete()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        assertFalse(sample.exists())
    }
}
