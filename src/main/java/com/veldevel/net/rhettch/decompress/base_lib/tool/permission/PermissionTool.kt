package com.veldevel.net.rhettch.decompress.base_lib.tool.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** What to do once a permission request is answered. */
class PermissionCallBacks {
    var onGrantedAllSuccess: () -> Unit = {}
    var onDeniedNever: () -> Unit = {}
    var onDenied: () -> Unit = {}

    @JvmName("onGrantedAllSuccessBlock")
    fun setOnGrantedAllSuccess(block: () -> Unit) { onGrantedAllSuccess = block }

    @JvmName("onDeniedNeverBlock")
    fun setOnDeniedNever(block: () -> Unit) { onDeniedNever = block }

    @JvmName("onDeniedBlock")
    fun setOnDenied(block: () -> Unit) { onDenied = block }
}

fun setPermissionCallBacks(block: PermissionCallBacks.() -> Unit): PermissionCallBacks = PermissionCallBacks().apply(block)

/** All-files access (Android 11+) is a setting of its own; the others are runtime permissions. */
fun isPermissionsGranted(context: Context, permissions: Array<String>): Boolean = permissions.all {
    if (it == Manifest.permission.MANAGE_EXTERNAL_STORAGE) Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
    else ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * If the check permissions are all granted, onGrantedAllSuccess at once; else asks for the
 * request permissions, then onGrantedAllSuccess if the check permissions are granted now,
 * onDeniedNever if the system will not ask again for a refused one, else onDenied.
 * The last argument (false at every call) changes nothing.
 */
fun getPermissionMultiple(
    activity: ComponentActivity, request: MutableList<String>, check: Array<String>,
    callBacks: PermissionCallBacks, isRequestAgain: Boolean
) {
    if (isPermissionsGranted(activity, check)) {
        callBacks.onGrantedAllSuccess()
        return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "permission_" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        when {
            isPermissionsGranted(activity, check) -> callBacks.onGrantedAllSuccess()
            result.any { !it.value && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.key) } -> callBacks.onDeniedNever()
            else -> callBacks.onDenied()
        }
    }
    launcher.launch(request.toTypedArray())
}
