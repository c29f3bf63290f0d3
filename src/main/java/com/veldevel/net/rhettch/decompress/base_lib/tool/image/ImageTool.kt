/*
 * Writes a bitmap into the shared image collection as a PNG under Pictures, then reports the
 * outcome to the user with a short toast. A MediaStore insert creates the entry and its output
 * stream receives the compressed bytes; an exception anywhere along the way is printed and counted
 * as failure.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool

/** Saves the bitmap as a PNG into the gallery (Pictures) and says whether it worked. */
fun saveBitmap(bitmap: Bitmap, context: Context) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val saved = try {
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // True only when a row was created and compress reports success. A null uri gives false
        // without writing anything.
        uri != null && context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    ToastTool.showToast(context.getString(if (saved) R.string.save_sucess_text else R.string.save_fail_text), context, Toast.LENGTH_SHORT)
}
