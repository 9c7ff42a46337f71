/*
 * Shows a full-screen loading overlay on top of whichever activity is current, through one shared
 * instance. Each show call finds that activity's content view, builds the overlay from a layout
 * when none exists, attaches it, and may schedule an automatic hide. Hiding waits 200 ms, then
 * detaches the overlay and drops every view reference. One handler carries all the delayed hides,
 * and each show or hide first clears that handler's pending posts, so the most recent call decides
 * the outcome.
 */
package com.galvofen.ubox.base;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;

public class LoadingDialog implements View.OnClickListener {

    private static final LoadingDialog mInstance = new LoadingDialog();

    public static LoadingDialog get() {
        return mInstance;
    }

    private TextView tipsView;
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (decorView != null && rootView != null) decorView.removeView(rootView);
            // Once hidden it keeps no views of the activity; the next show builds it anew.
            decorView = null;
            rootView = null;
            tipsView = null;
        }
    };
    /**
     * Created together with the singleton, so it uses the looper of the thread that first loads
     * this class, and every hide runs on that thread.
     */
    private Handler mHandler;
    private ViewGroup decorView;
    private FrameLayout rootView;

    private LoadingDialog() {
        mHandler = new Handler();
    }

    public void showLoading() {
        showLoading(0, "");
    }

    public void showLoading(String tips) {
        showLoading(0, tips);
    }

    public void showLoading(long duration) {
        showLoading(duration, "");
    }

    public void showLoading(long duration, @StringRes int tips) {
        Activity curActivity = App.getInstance().getCurrentActivity();
        if (curActivity == null) return;
        showLoading(duration, curActivity.getString(tips));
    }

    public void showLoading(long duration, String tips) {
        // A negative duration means hide, and zero shows the overlay until hideLoading is called.
        // A positive value hides after that many milliseconds: 3000 calls hideLoading at 3 s, and
        // the overlay leaves at about 3.2 s.
        if (duration < 0) {
            hideLoading();
            return;
        }
        // Cancels an earlier pending hide and any earlier auto-hide, so neither removes the
        // overlay just added.
        mHandler.removeCallbacksAndMessages(null);
        Activity curActivity = App.getInstance().getCurrentActivity();
        if (null == curActivity) return;
        // android.R.id.content holds only the activity's own layout, so the overlay covers that
        // area rather than the whole window.
        decorView = curActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (null == decorView) return;
        // The overlay is built with the current activity's context and reused until it is hidden.
        if (null == rootView) {
            rootView = new FrameLayout(curActivity);
            rootView.setLayoutParams(getRootLayoutParams());
            rootView.setId(R.id.dialog_root);
            View loading = View.inflate(curActivity, R.layout.layout_loading, null);
            tipsView = loading.findViewById(R.id.tv_loading_tips);
            rootView.addView(loading);
            // A clickable overlay consumes taps, so views underneath do not react while loading is
            // shown.
            rootView.setClickable(true);
            rootView.setOnClickListener(this);
        }
        // A view can have only one parent, and after an activity switch it may still sit in the
        // old content view. Re-adding it also places it above any siblings added since.
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        decorView.addView(rootView);
        if (duration > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, duration);
        }
    }

    public void hideLoading() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(hideRunnable, 200);
    }

    private ViewGroup.LayoutParams getRootLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {

    }
}
