/*
 * Gives widget code the status bar height by delegating to StatusBarTool.
 */
package com.veldevel.net.rhettch.decompress.weight_lib

import android.content.Context
import com.veldevel.net.rhettch.decompress.base_lib.tool.StatusBarTool

object WidgetTool {
    fun getStatusBarHeight(context: Context): Int = StatusBarTool.getStatusBarHeight(context)
}
