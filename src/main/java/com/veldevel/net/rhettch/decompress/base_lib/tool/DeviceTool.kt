package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.content.Context
import java.util.UUID

object DeviceTool {
    fun dipToPX(context: Context, dip: Float): Int = (dip * context.resources.displayMetrics.density + 0.5f).toInt()

    /** This install's id: made once, then kept in AppBean.deviceUUID. */
    fun getUUID(): String {
        if (AppBean.deviceUUID.isEmpty()) AppBean.deviceUUID = UUID.randomUUID().toString()
        return AppBean.deviceUUID
    }
}
