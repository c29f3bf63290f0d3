// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions: opens Android's own settings page for a permission
// (all-files access for MANAGE_EXTERNAL_STORAGE, the app's details page otherwise).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Arrays;

public final class XXPermissions {

    private XXPermissions() {
    }

    public static void startPermissionActivity(Activity activity, String permission) {
        startPermissionActivity(activity, new String[]{permission});
    }

    public static void startPermissionActivity(Activity activity, String[] permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        String action = Arrays.asList(permissions).contains(Permission.MANAGE_EXTERNAL_STORAGE)
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        activity.startActivity(new Intent(action, uri));
    }
}
