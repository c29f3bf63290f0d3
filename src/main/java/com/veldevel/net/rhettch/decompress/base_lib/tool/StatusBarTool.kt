/*
 * Reads the status bar height as the platform's status_bar_height dimension in pixels, or 0 when
 * the platform defines none.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.annotation.SuppressLint
import android.content.Context

object StatusBarTool {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
