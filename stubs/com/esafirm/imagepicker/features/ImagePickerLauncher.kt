// Stand-in for esafirm's image picker (com.esafirm.imagepicker, not served): hands on to Android's
// own picker (ACTION_PICK) and gives back the picked files' paths.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image

class ImagePickerLauncher(private val fragment: Fragment, private val callback: (List<Image>) -> Unit) {
    private var limit = Int.MAX_VALUE
    private val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it.data, it.resultCode) }

    /**
     * Reads only mode, limit and isOnlyVideo; the real picker's own gallery screen also applies
     * theme, folder mode, camera and includeVideo.
     */
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        limit = if (config.mode == ImagePickerMode.SINGLE) 1 else config.limit
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = if (config.isOnlyVideo) "video/*" else "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mode == ImagePickerMode.MULTIPLE)
        launcher.launch(intent)
    }

    private fun onResult(data: Intent?, resultCode: Int) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val uris = mutableListOf<Uri>()
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        if (uris.isEmpty()) data.data?.let { uris.add(it) }
        // Extra picks are dropped here; the real picker stops selection at the limit.
        val images = uris.take(limit).mapNotNull { uri -> pathOf(uri)?.let { Image(uri.hashCode().toLong(), it.substringAfterLast('/'), it) } }
        callback(images)
    }

    private fun pathOf(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        fragment.requireContext().contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        }
        return null
    }
}

fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit) = ImagePickerLauncher(this, callback)
