/*
 * Shows a custom toast whose icon turns once around its vertical axis. showRotating builds a new
 * toast, stores it and its icon in static fields, starts the animation and shows the toast;
 * cancelCurrent cancels the toast built most recently. show and cancel swallow any exception
 * thrown by the platform Toast.
 */
package com.galvofen.ubox.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvofen.ubox.R;

public class LoadingToast extends Toast {

    /**
     * Holds only the most recently built toast; every build replaces it.
     */
    private static LoadingToast instance;
    private static ImageView iconView;

    public LoadingToast(Context context) {
        super(context);
    }

    /**
     * Does nothing until a toast has been built.
     */
    public static void cancelCurrent() {
        if (instance != null)
            instance.cancel();
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ignored) {

        }
    }


    /**
     * Errors are only printed, so callers go on with whatever instance and iconView hold at that
     * point.
     */
    private static void buildLayout(Context context,
                                    CharSequence text) {
        LayoutInflater inflater;
        View layout;
        TextView txt;
        try {
            instance = new LoadingToast(context);

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.toast_layout, null);

            iconView = layout.findViewById(R.id.toast_img);
            txt = layout.findViewById(R.id.toast_text);
            txt.setText(text);

            instance.setView(layout);
            // The vertical offset is minus 20% of the screen height; on a 2000px-tall screen the
            // toast sits 400px above centre.
            instance.setGravity(Gravity.CENTER_VERTICAL, 0, (int) (Resources.getSystem().getDisplayMetrics().heightPixels * -0.2));
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private static void showRotatingWithDuration(Context context,
                                                 CharSequence text, int time) {

        buildLayout(context, text);

        // Any value other than LENGTH_LONG counts as short.
        if (time == LENGTH_LONG) {
            instance.setDuration(LENGTH_LONG);
        } else {
            instance.setDuration(LENGTH_SHORT);
        }

        // Turns 0 to 360 degrees once over 1.7 seconds, with no repeat.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iconView,
                "rotationY", 0.0F, 360.0F);
        animator.setDuration(1700L);
        animator.start();

        instance.show();
    }


    public static void showRotating(Context context,
                                    CharSequence text) {
        showRotatingWithDuration(context, text, LENGTH_SHORT);
    }


}
