/*
 * Checks with Robolectric that the toolbar's left part calls leftListener only while it shows text
 * or an icon. Taps with nothing set and with empty text add nothing. A tap with "Back" and a tap
 * with only the back icon then bring the count to 2.
 */
package com.veldevel.net.rhettch.decompress.weight_lib.toolbar

import com.veldevel.net.rhettch.decompress.weight_lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonToolBarTest {
    @Test
    fun aSideReportsTapsOnlyWhileItShowsSomething() {
        val toolBar = CommonToolBar(RuntimeEnvironment.getApplication())
        var taps = 0
        toolBar.leftListener = { taps++ }
        val left = toolBar.findViewById<android.view.View>(R.id.left_part)
        left.performClick()
        toolBar.setLeftTxt("")
        left.performClick()
        assertEquals(0, taps)
        toolBar.setLeftTxt("Back")
        left.performClick()
        toolBar.setLeftTxt(null)
        toolBar.setLeftIcon(R.mipmap.app_back_icon)
        left.performClick()
        assertEquals(2, taps)
    }
}
