package com.veldevel.net.rhettch.decompress

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

/** The primary volume, which Environment.isExternalStorageManager() looks up. */
fun addPrimaryVolume(app: Application) {
    val volume = StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "storage",
        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build()
    shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
}

/** Android 11+ all-files access granted. */
fun grantAllFilesAccess(app: Application) {
    addPrimaryVolume(app)
    shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}

/** FileProvider keeps its roots per authority for the process; each test has its own storage folder. */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
