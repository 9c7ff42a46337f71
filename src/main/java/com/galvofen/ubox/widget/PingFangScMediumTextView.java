/*
 * Text view whose three constructors each replace its typeface with the font FontUtils loads from
 * the asset path fonts/DINProMedium.otf.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvofen.ubox.utils.FontUtils;

public class PingFangScMediumTextView extends TextView {

    public PingFangScMediumTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public PingFangScMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public PingFangScMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * Runs after the super constructor, so this typeface replaces any typeface that XML attributes
     * applied.
     */
    private void applyFont(Context context) {
        Typeface customFont = FontUtils.getTypeface("fonts/DINProMedium.otf", context);
        setTypeface(customFont);
    }
}
