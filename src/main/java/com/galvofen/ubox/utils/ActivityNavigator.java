package com.galvofen.ubox.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {

    /** Brings the target to the front, closing the screens above it if it is already open. */
    public static void navigateTo(Activity from, Class<?> target) {
        // Adding SINGLE_TOP to CLEAR_TOP hands the intent to the existing instance's onNewIntent
        // instead of recreating it.
        from.startActivity(new Intent(from, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
