/*
 * Decodes the image behind a content Uri into a Bitmap, using ImageDecoder on API 28 and above and
 * the MediaStore call below that.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.IOException

object BitmapUtils {
    fun getBitmapFromUri(cr: ContentResolver, uri: Uri): Bitmap? {
        try {
            return if (Build.VERSION.SDK_INT > 27) {
                // 28后使用ImageDecoder获取Bitmap
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(cr, uri))
            } else {
                MediaStore.Images.Media.getBitmap(cr, uri)
            }
        } catch (e: IOException) {
            // An IOException is logged here, and the method then returns null instead of throwing.
            e.printStackTrace()
        }
        return null
    }
}
