package com.galvofen.ubox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh layout with the classic header.
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Given a horizontally scrolling view, sideways drags go to the content instead of pulling.
     */
    public void setViewPager(View viewPager) {
        // Passing null turns the sideways rule back off; the view itself is not kept.
        disableWhenHorizontalMove(viewPager != null);
    }
}
