/*
 * Receives a broadcast whose extras hold ComponentName values, looks up each one's application
 * label through the PackageManager, and reports that label to AnalyticsUtils as a "Share_App"
 * click. Each extra key is handled in its own try block, so a failure on one key is printed and
 * the loop moves on.
 */
package com.veldevel.net.rhettch.decompress.broadcast

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.veldevel.net.rhettch.decompress.unit.AnalyticsUtils

class ShareDoneReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent!!.extras!!.keySet().forEach {
            try {
                // A null value, or a value that is not a ComponentName, throws here or at cls!!
                // and the catch skips only that key.
                val cls = (intent.extras!!.get(it) as ComponentName?)
                val packageManager: PackageManager = context!!.packageManager
                val pkgAppName = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(
                        cls!!.packageName, PackageManager.GET_META_DATA
                    )
                ) as String
                AnalyticsUtils.appPageBuriedPoint(
                    "AppClick",
                    "Share_App",
                    pkgAppName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
