/*
 * Walks a runtime permission result and logs one warning per refused permission, returning nothing
 * to the caller.
 */
package com.galvofen.common.utils;

import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Logs the permissions the user refused in a runtime permission result.
 */
public final class PermissionUtils {
    private static final String TAG = "PermissionUtils";

    private PermissionUtils() {
    }

    public static void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Bounded by both arrays, so unequal lengths never index past the shorter one, and empty
        // arrays log nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "request " + requestCode + " denied " + permissions[i]);
            }
        }
    }
}
