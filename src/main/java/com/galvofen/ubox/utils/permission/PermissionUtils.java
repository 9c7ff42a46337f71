package com.galvofen.ubox.utils.permission;

import android.app.Activity;

import annotation.LayoutResAnnotation;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galvofen.ubox.App;

import java.util.List;

public class PermissionUtils {
    /**
     * Runs onGranted directly when everything is already held, and otherwise only from the
     * library's grant callback. A denial calls nothing, so callers must not rely on onGranted for
     * cleanup.
     */
    public static void requestPermissions(final PermissionCallback permissionHandler,String... permissions){
        // Requests are made against whatever activity the app reports as current, so calling this
        // with no foreground activity has no activity to ask from.
        Activity curActivity = App.getInstance().getCurrentActivity();
        if(!XXPermissions.m(curActivity,permissions)){
            XXPermissions.b0(curActivity)
                    .r(permissions)
                    .t(new OnPermissionCallback() {
                        @Override
                        public void b(@LayoutResAnnotation List<String> permissions, boolean allGranted) {
                            permissionHandler.onGranted();
                        }

                        @Override
                        public void a(@LayoutResAnnotation List<String> permissions, boolean doNotAskAgain) {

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
        if(!XXPermissions.m(curActivity,permissions)){
            XXPermissions.b0(curActivity).r(permissions).t(null);
        }
    }
}
