package com.galvofen.common.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Lets the activity draw under a transparent status bar with dark icons.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void applyStatusBar(Activity activity) {
        // init must stay last, because the options set before it take effect only when it runs.
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init();
    }
}
