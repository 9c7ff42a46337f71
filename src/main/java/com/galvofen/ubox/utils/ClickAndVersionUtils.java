/*
 * Throttles repeated clicks with one static timestamp and interval that both checks share, and
 * reads the installed package's version code and name. Every check overwrites the timestamp, and
 * isFastClick leaves the interval at 800 ms for later isClickAllowed calls that pass 0.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 类描述：防止快速点击及获取版本号的工具类
 */
public class ClickAndVersionUtils {
    private static long lastClickTime;
    private static int clickInterval = 1000;

    /**
     * Returns true when at least clickInterval ms have passed since the previous check. For
     * example, at 1000 ms, checks at t and t+600 give false on the second; a check at t+1200 also
     * gives false, because t+600 became the timestamp.
     */
    public static boolean isClickAllowed(int time) {
        if (time != 0) {
            clickInterval = time;
        }
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= clickInterval) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    // 设置两次点击的时间间隔
    public static boolean isFastClick() {
        clickInterval = 800;
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // This is the inverse of isClickAllowed: true means the click came within 800 ms of the
        // previous check.
        if ((curClickTime - lastClickTime) < clickInterval) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    public static String getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is an int, so concatenation yields its decimal string; any failure falls
            // through to the fixed string below.
            return "" + packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    public static String getVersionName(Context context) {
        try {
            // The installed build's version name, which the server's update check compares.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always found; the default only satisfies the compiler.
            return "2.0.2";
        }
    }
}
