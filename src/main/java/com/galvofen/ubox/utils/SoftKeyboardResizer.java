/*
 * Resizes an activity's content view so it stays above the on-screen keyboard. After attach, call
 * registerListener once the content view exists. Each global layout then compares the visible
 * window height with the root view height. While the keyboard appears open, the content height is
 * set to the visible height; otherwise it is set to the full root height.
 */
package com.galvofen.ubox.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    /**
     * Holds the resizer from the latest attach call; each call replaces it.
     */
    private static SoftKeyboardResizer instance;

    private Activity activity;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int previousUsableHeight;

    public static SoftKeyboardResizer attach(Activity activity) {
        instance = new SoftKeyboardResizer(activity);
        return instance;
    }

    public SoftKeyboardResizer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs setContentView to have run, because it takes the first child of android.R.id.content.
     * The parent is that FrameLayout, so the cast to FrameLayout.LayoutParams holds.
     */
    public void registerListener() {
        // 监听内容布局变化
        FrameLayout frameLayout = this.activity.findViewById(android.R.id.content);
        this.contentView = frameLayout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                SoftKeyboardResizer.this.adjustForKeyboard();
            }
        });
        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustForKeyboard() {
        int usableHeightNow = this.computeUsableHeight();
        // Acting only on a change keeps requestLayout, which triggers another global layout, from
        // looping.
        if(usableHeightNow != this.previousUsableHeight) {
            int usableHeightSansKeyboard = this.contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // For example, with a 2400 root and 1400 visible, the difference of 1000 exceeds 600,
            // so the height becomes 1400. With 2300 visible, the difference of 100 restores the
            // height to 2400.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                //键盘已弹出，重置对应view的高度
                this.contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                //键盘已收起，重置对应view的高度，清除约束。
                this.contentLayoutParams.height = usableHeightSansKeyboard;
            }
            this.contentView.requestLayout();
            this.previousUsableHeight = usableHeightNow;
        }

    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible display frame excludes the area covered by the keyboard, so its height
        // shrinks while the keyboard is up.
        return r.bottom- r.top;
    }
}
