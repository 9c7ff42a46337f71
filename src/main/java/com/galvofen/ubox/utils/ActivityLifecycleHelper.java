package com.galvofen.ubox.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityLifecycleHelper {

    /** A screen that leaves the foreground takes its soft keyboard with it. */
    public static void onActivityPaused(Activity activity) {
        // Without a focused view there is no window token to close the keyboard from, so nothing
        // is done.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
