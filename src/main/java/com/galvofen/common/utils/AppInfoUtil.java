package com.galvofen.common.utils;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Screen metrics and dp conversion.
 */
public final class AppInfoUtil {

    private AppInfoUtil() {
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system defines no such dimen, and the height is then taken as 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The status bar height in dp, as web pages lay out in CSS pixels.
     */
    public static int getGlobalHeight(Activity activity) {
        // Example: 72 px at density 3.0 gives 24 dp, and 75 px at 2.75 rounds 27.27 to 27.
        return Math.round(getStatusBarHeight(activity) / activity.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        // These are system metrics, so the value ignores the activity's window and any
        // configuration override.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        // Example: 8 dp at density 2.625 gives 21 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
