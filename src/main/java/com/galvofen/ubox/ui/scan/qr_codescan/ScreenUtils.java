/*
 * Sets or clears the window flag that keeps the display on while this activity's window is
 * visible.
 */
package com.galvofen.ubox.ui.scan.qr_codescan;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtils {

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
