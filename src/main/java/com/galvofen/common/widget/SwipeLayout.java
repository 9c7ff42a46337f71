package com.galvofen.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Bottom panel around one LinearLayout: pulled up it shows all of it, pushed down only the
 * LinearLayout's first shown child; the change shows at the next layout.
 */
public class SwipeLayout extends FrameLayout {
    private boolean pull = true;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPull(boolean pull) {
        this.pull = pull;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child 0 must be a ViewGroup. Any other view makes the cast throw.
        ViewGroup content = (ViewGroup) getChildAt(0);
        int shown = 0;
        // The loop stops at the first child that is not GONE. shown is that child's bottom
        // measured from this layout's top.
        for (int i = 0; shown == 0 && i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() != GONE) shown = content.getTop() + content.getChildAt(i).getBottom();
        }
        // Example: height 600 and shown 120 move the panel down 480, leaving 120 px visible. If
        // every child is GONE, the whole panel moves out.
        setTranslationY(pull ? 0 : getHeight() - shown);
    }
}
