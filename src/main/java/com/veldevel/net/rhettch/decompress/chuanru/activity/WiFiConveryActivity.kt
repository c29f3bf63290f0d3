/*
 * Runs a small HTTP upload server on port 8800 on all interfaces while this screen is open, and
 * shows the Wi-Fi name, the browser address and the connection status. initView starts the server
 * and loadData reads the Wi-Fi info into the text views. The copy button only acts when an IP
 * address was found. If start throws IOException, the reference is cleared, so the screen still
 * shows but nothing is served.
 */
package com.veldevel.net.rhettch.decompress.chuanru.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.chuanru.server.FileServer
import com.veldevel.net.rhettch.decompress.databinding.ActivityWifiConveryLayoutBinding
import com.veldevel.net.rhettch.decompress.unit.copyToClipboard
import java.io.IOException

class WiFiConveryActivity : BaseActivity<ActivityWifiConveryLayoutBinding>() {

    /**
     * Used both to start the server and to build the shown URL, so the two always match.
     */
    private val port = 8800

    /**
     * Null when the device has no Wi-Fi address; this gates the copy action at the click handler.
     */
    private var ipAddress: String? = null

    private var fileServer: FileServer? = null

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // The server runs while this screen is open; onDestroy stops it.
        fileServer = FileServer("0.0.0.0", port)
        try {
            fileServer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
            // Cleared so onDestroy does not call stop on a server that never started.
            fileServer = null
        }
    }

    override fun loadData(isRefresh: Boolean) {

        val wifiName = getWifiName(ActivityMgr.context)

        ipAddress = getWifiIpAddress()

        if (wifiName != null) {
            bindingView.tvWifiName.text = getString(R.string.wifi_name_content_text, wifiName)
        }else {
            bindingView.tvWifiName.text = getString(R.string.wifi_name_content_text, "--")
        }

        if (ipAddress != null) {
            bindingView.tvWifiAddress.text = "http://"+ipAddress+":"+port
            bindingView.tvWifiStatus.text = getString(R.string.status_name_content_text, getString(R.string.connected_text))
            bindingView.tvCopy.alpha = 1f
        }else {
            bindingView.tvWifiAddress.text = getString(R.string.please_connect_wifi_text)
            bindingView.tvWifiStatus.text = getString(R.string.status_name_content_text, getString(R.string.no_connect_text))
            // Dimming only changes the look; clicks still arrive, and the null check on ipAddress
            // is what blocks the copy.
            bindingView.tvCopy.alpha = 0.5f
        }

    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        fileServer?.stop()
        fileServer = null
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        v?.let {
            AppTool.singleClick(it) {
                when(v.id) {

                    R.id.iv_back_btn -> {
                        finish()
                    }

                    R.id.tv_copy->{//复制wifi地址
                        if (ipAddress != null) {
                            copyToClipboard(ActivityMgr.context, bindingView.tvWifiAddress.text.toString())
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }


    /**
     * The int stores the lowest byte as the first octet: 0x0501A8C0 gives C0=192, A8=168, 01=1,
     * 05=5, so 192.168.1.5. A value of 0 means no address and returns null.
     */
    private fun getWifiIpAddress(): String? {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipInt = wifiInfo.ipAddress
        return if (ipInt != 0) {
            String.format(
                "%d.%d.%d.%d",
                ipInt and 0xff,
                (ipInt shr 8 and 0xff),
                (ipInt shr 16 and 0xff),
                (ipInt shr 24 and 0xff)
            )
        } else {
            null
        }
    }

    /**
     * Every double quote is removed from the SSID, so a name reported as "Home" becomes Home.
     */
    private fun getWifiName(context: Context): String? {
        // 获取 WiFi 管理器
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 获取当前连接的 WiFi 信息
        val wifiInfo = wifiManager.connectionInfo
        // 判断是否已连接到 WiFi
        return if (wifiInfo.supplicantState.name == "COMPLETED") {
            // 已连接到 WiFi，获取 WiFi 名称
            wifiInfo.ssid?.replace("\"", "")
        } else {
            // 未连接到 WiFi，返回 null
            null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_convery_layout
    }
}
