package com.veldevel.net.rhettch.decompress

import android.Manifest
import android.app.Application
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The primary volume, which Environment.isExternalStorageManager() looks up. */
fun addPrimaryVolume() {
    ShadowEnvironment.addExternalDir("primary")
}

/** Android 11+ all-files access granted. */
fun grantAllFilesAccess(app: Application) {
    addPrimaryVolume()
    shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}

/** FileProvider keeps its roots per authority for the process; each test has its own storage folder. */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
