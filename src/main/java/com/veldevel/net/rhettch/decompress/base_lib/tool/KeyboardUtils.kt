/*
 * Hides the soft keyboard using the focused view's window token or, with nothing focused, the
 * decor view's.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
    }
}
