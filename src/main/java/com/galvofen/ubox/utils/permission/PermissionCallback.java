/*
 * Single-method callback run once every requested permission is held.
 */
package com.galvofen.ubox.utils.permission;

public interface PermissionCallback {

    void onGranted();
}
