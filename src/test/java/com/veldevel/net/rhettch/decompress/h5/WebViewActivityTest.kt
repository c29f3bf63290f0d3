/*
 * Starts WebViewActivity with a title and a url in the h5title and h5url extras, and checks that
 * the web view loaded that url with JavaScript enabled and that the toolbar's centre title shows
 * the title.
 */
package com.veldevel.net.rhettch.decompress.h5

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsTheUrlUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("h5title", "User agreement").putExtra("h5url", "https://example.org/terms.html")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // lastLoadedUrl is the latest url the Robolectric shadow saw passed to loadUrl, so no page
        // is fetched.
        assertEquals("https://example.org/terms.html", shadowOf(activity.bindingView.x5WebView).lastLoadedUrl)
        assertTrue(activity.bindingView.x5WebView.settings.javaScriptEnabled)
        assertEquals("User agreement", activity.toolBar!!.findViewById<android.widget.TextView>(com.veldevel.net.rhettch.decompress.R.id.center_title).text.toString())
    }
}
