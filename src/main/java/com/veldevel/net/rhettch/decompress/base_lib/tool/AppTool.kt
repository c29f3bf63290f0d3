package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.veldevel.net.rhettch.decompress.base_lib.R

object AppTool {
    /** Height of the shown content, set by BaseActivity on every layout. */
    @JvmField
    var showContentHeight: Int = 0
    private var screenWidth = 0

    fun setShowContentHeight(height: Int) {
        showContentHeight = height
    }

    fun initScreen() {
        screenWidth = ActivityMgr.getContext().resources.displayMetrics.widthPixels
    }

    fun getScreenWidth(): Int {
        if (screenWidth == 0) initScreen()
        return screenWidth
    }

    /** Runs block unless the same view ran it less than 500 ms ago (double taps). */
    fun singleClick(view: View?, block: () -> Unit) {
        val now = System.currentTimeMillis()
        val last = view?.getTag(R.id.click_time) as? Long ?: 0L
        if (now - last < 500) return
        view?.setTag(R.id.click_time, now)
        block()
    }

    /** Opens this app's settings page: all-files access when isManageStorage (Android 11+), else its details. */
    fun goIntentSetting(activity: Activity, isManageStorage: Boolean = false) {
        val action = if (isManageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
        else Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        try {
            activity.startActivity(Intent(action, Uri.parse("package:" + activity.packageName)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The channel named by the manifest's meta-data CHANNEL (empty if none), kept in AppBean. */
    fun getChannel(): String {
        val context = ActivityMgr.getContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        AppBean.appChannel = info.metaData?.get("CHANNEL")?.toString() ?: ""
        return AppBean.appChannel
    }

    fun getPackageName(context: Context): String = context.packageName
}
