/*
 * Static helpers: two pass text to ToastUtils, one plainly and one with the scan-error icon, and
 * show opens an image from a URL in a full-screen dialog over App's current activity.
 */
package com.galvofen.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.utils.ToastUtils;

/**
 * Shows messages as toasts and an image full screen over the current activity.
 */
public final class ImageViewer {

    private ImageViewer() {
    }

    public static void showMessage(String message) {
        ToastUtils.showText(message);
    }

    public static void showErrorMessage(String message) {
        ToastUtils.showScanResult(message, R.mipmap.icon_scan_error);
    }

    /**
     * A tap on the image closes it.
     */
    public static void show(String url) {
        Activity activity = App.getInstance().getCurrentActivity();
        // Without a current activity there is no window for the dialog, so nothing is shown.
        if (activity == null) return;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        // Glide loads asynchronously, so the dialog can appear before the image fills it.
        Glide.with(activity).load(url).into(image);
        dialog.show();
    }
}
