package com.galvofen.ubox.utils.permission;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galvofen.ubox.App;

import java.util.List;

public class PermissionUtils {
    /**
     * Runs onGranted directly when everything is already held, and otherwise only from the
     * library's grant callback once all are granted. A denial calls nothing, so callers must not
     * rely on onGranted for cleanup.
     */
    public static void requestPermissions(final PermissionCallback permissionHandler,String... permissions){
        // Requests are made against whatever activity the app reports as current, so calling this
        // with no foreground activity has no activity to ask from.
        Activity curActivity = App.getInstance().getCurrentActivity();
        if(!XXPermissions.isGranted(curActivity,permissions)){
            XXPermissions.with(curActivity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                permissionHandler.onGranted();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {

                        }
                    });
        }else {
            permissionHandler.onGranted();
        }
    }

    /**
     * Fire-and-forget request: no result is delivered to the caller, and nothing happens when all
     * permissions are already held.
     */
    public static void requestPermissionsOnly(String... permissions){
        Activity curActivity = App.getInstance().getCurrentActivity();
        if(!XXPermissions.isGranted(curActivity,permissions)){
            XXPermissions.with(curActivity).permission(permissions).request(null);
        }
    }
}
