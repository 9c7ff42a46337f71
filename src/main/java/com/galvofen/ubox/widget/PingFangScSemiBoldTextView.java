/*
 * Text view whose three constructors each replace its typeface with the font FontUtils loads from
 * the asset path fonts/PingFangSemibold.otf.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvofen.ubox.utils.FontUtils;

public class PingFangScSemiBoldTextView extends TextView {

    public PingFangScSemiBoldTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public PingFangScSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public PingFangScSemiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * Runs after the super constructor, so this typeface replaces any typeface that XML attributes
     * applied.
     */
    private void applyFont(Context context) {
        Typeface customFont = FontUtils.getTypeface("fonts/PingFangSemibold.otf", context);
        setTypeface(customFont);
    }
}
