/*
 * Checks that WiFiConveryActivity shows the phone's Wi-Fi address, network name and status, and
 * serves HTTP on port 8800 only while the screen is alive. The first test fakes a connected
 * network through the shadow WifiManager, then requests the local server before and after
 * destroying the activity. The second test leaves Wi-Fi unset and expects a prompt to connect,
 * with the copy button dimmed.
 */
package com.veldevel.net.rhettch.decompress.chuanru

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.chuanru.activity.WiFiConveryActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.io.IOException
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class WiFiConveryActivityTest {
    private val client = OkHttpClient()
    /**
     * Returns the HTTP status of a GET to the local server on port 8800, closing the response with
     * use. It throws an IOException when nothing is listening.
     */
    private fun get() = client.newCall(Request.Builder().url("http://127.0.0.1:8800/").build()).execute().use { it.code }

    @Test
    fun showsTheAddressAndServesWhileTheScreenIsOpen() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        // The faked address, SSID and COMPLETED state are what the three text views are expected
        // to echo.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(wifi).setConnectionInfo(info)

        val controller = Robolectric.buildActivity(WiFiConveryActivity::class.java).setup()
        val binding = controller.get().bindingView
        assertEquals("http://192.168.1.23:8800", binding.tvWifiAddress.text.toString())
        assertEquals("Wi-Fi name: HomeNet", binding.tvWifiName.text.toString())
        assertEquals("Status: connected", binding.tvWifiStatus.text.toString())
        assertEquals(200, get())

        // Driving the activity through pause, stop and destroy must shut the server down, so the
        // next request fails to connect.
        controller.pause().stop().destroy()
        assertTrue(runCatching { get() }.exceptionOrNull() is IOException)
    }

    @Test
    fun withoutWifiAsksToConnect() {
        val controller = Robolectric.buildActivity(WiFiConveryActivity::class.java).setup()
        val binding = controller.get().bindingView
        assertEquals("Please connect to Wi-Fi", binding.tvWifiAddress.text.toString())
        assertEquals("Status: not connected", binding.tvWifiStatus.text.toString())
        // With no connection info, the copy button is dimmed to 0.5 alongside the "Please connect"
        // text.
        assertEquals(0.5f, binding.tvCopy.alpha)
        controller.destroy()
    }
}
