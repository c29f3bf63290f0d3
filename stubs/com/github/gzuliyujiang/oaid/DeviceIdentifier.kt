// Stand-in for the OAID library's com.github.gzuliyujiang.oaid.DeviceIdentifier (a device service,
// not served). This host has no OAID provider, so there is no OAID to register or read; getIMEI
// asks Android's TelephonyManager, which answers only with the phone-state permission.
package com.github.gzuliyujiang.oaid

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

object DeviceIdentifier {

    @JvmStatic
    fun register(application: Application) {
    }

    @JvmStatic
    fun getOAID(context: Context): String = ""

    @JvmStatic
    fun getIMEI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei ?: ""
    } catch (e: Exception) {
        ""
    }
}
