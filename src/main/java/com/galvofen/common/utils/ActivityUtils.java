/*
 * Hides the soft keyboard for a whole activity or for a single view through InputMethodManager.
 */
package com.galvofen.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void hideSoftInputForActivity(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives a window token, so the keyboard can be
        // hidden either way.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
