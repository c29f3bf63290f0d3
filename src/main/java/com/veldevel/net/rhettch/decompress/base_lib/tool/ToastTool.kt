/*
 * Shows a text pop-up through the platform Toast, using the caller's context and length.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.content.Context
import android.widget.Toast

object ToastTool {
    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    fun showToast(text: String, context: Context, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }
}
