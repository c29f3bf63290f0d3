/*
 * Builds ACTION_SEND intents that hand an image, a file or a bitmap to other apps. The two File
 * methods turn the file into a content URI through FileProvider, grant read access to it and show
 * a chooser from the caller's context. The bitmap method instead inserts the bitmap into the
 * MediaStore images collection under a title from resources. It then shares the returned URI
 * directly from the context given by ActivityMgr, with no chooser.
 */
package com.veldevel.net.rhettch.decompress.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import java.io.ByteArrayOutputStream
import java.io.File

object ShareUtils {

    fun shareImage(context: Context, imageFile: File) {
        // The authority is the package name plus ".provider"; getUriForFile throws unless a
        // provider with that authority has a path covering imageFile.
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", imageFile)


        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this grant the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    fun shareFile(context: Context, file: File) {
        // This method uses the ".fileprovider" authority, so a provider registered under that name
        // must cover the file.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/*"  //如果知道文件的具体类型，可以使用相应的MIME类型
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share File"))
    }

    fun shareContentBitmap(bitmap: Bitmap) {
        try {
            val context = ActivityMgr.getContext()
            //创建分享的Intent
            val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val path =
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    context.resources.getString(R.string.share_text),
                    null
                )
            // insertImage returns null when the insert fails; in that case nothing is shared.
            if (!TextUtils.isEmpty(path)) {
                val imageUri = Uri.parse(path)
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                // Lets startActivity work even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure, such as a storage write error, is only logged and the share silently
            // does nothing.
            e.printStackTrace()
        }
    }
}
