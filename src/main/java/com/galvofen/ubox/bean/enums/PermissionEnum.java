/*
 * Groups Android permission names under a short Chinese tip for prompts; each constant passes its
 * permissions through the varargs constructor.
 */
package com.galvofen.ubox.bean.enums;

import com.hjq.permissions.Permission;

public enum PermissionEnum {
    /** 存储 */
    STORAGE("存储", Permission.Group.STORAGE),
    /** 存储-android11 */
    FILL("存储", "android.permission.MANAGE_EXTERNAL_STORAGE"),
    /** 设备信息 */
    Phone("设备", "android.permission.CALL_PHONE"),
    /** 相机 */
    CAMERA("相机", "android.permission.CAMERA"),

    NOTIFICATION("通知","android.permission.POST_NOTIFICATIONS");

    /** 提示 */
    private String tip;
    /** 权限数组 */
    private String[] permissions;


    PermissionEnum(String tip, String... permissions) {
        this.tip = tip;
        this.permissions = permissions;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Returns the stored array itself, so changing its elements changes the constant for every
     * caller.
     */
    public String[] getPermissions() {
        return permissions;
    }
}
