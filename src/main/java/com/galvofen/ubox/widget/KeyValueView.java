/*
 * Shows a key label and a value label side by side in a horizontal row, set up from XML attributes
 * and changeable later through setters. The constructor reads every attribute into fields, and
 * initViews then builds both TextViews from them, so the fields must be filled before initViews
 * runs. The padding getters use a 15 dp default for any side left at zero unless useDefaultPadding
 * is false, and initViews writes those values back as real padding. Setters update the stored
 * field and the matching TextView together, except the drawable setters, which change only the
 * view.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.R;

public class KeyValueView extends LinearLayout {
    private final boolean allBold;
    private final boolean valueBold;
    private final boolean keyBold;
    private final boolean useDefaultPadding;
    private int valueTextSize;
    private int valueMarginLeft;
    private int keyTextSize;
    private float lineSpacing;
    private String valueText;
    private String keyText;
    @ColorInt
    private int valueColor = 0xFF393B45;
    @ColorInt
    private int keyColor = 0xFFA4A8B6;
    private final String valueHint;
    private final String keyHint;
    private TextView valueTextView;
    private TextView keyTextView;
    private int valueGravity;
    private Drawable valueDrawable;
    private int drawablePadding;
    private Drawable keyDrawable;
    /**
     * Used for any side whose padding is exactly zero while useDefaultPadding is true.
     */
    private int defaultPadding = AppInfoUtil.dpToPx(15.0f);

    public KeyValueView(Context context) {
        this(context, null);
    }


    public KeyValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        allBold = typedArray.getBoolean(R.styleable.KeyValueView_allBold, false);
        valueBold = typedArray.getBoolean(R.styleable.KeyValueView_valueTextStyleBold, false);
        keyBold = typedArray.getBoolean(R.styleable.KeyValueView_keyTextStyleBold, false);
        // Defaults to true, so every side with zero padding gets defaultPadding unless the XML
        // turns this off.
        useDefaultPadding = typedArray.getBoolean(R.styleable.KeyValueView_useDefaultPadding, true);
        keyTextSize = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_keyTextSize, AppInfoUtil.dpToPx(12.0f));
        valueTextSize = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_valueTextSize, AppInfoUtil.dpToPx(12.0f));
        valueMarginLeft = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_valueMarginLeft, 0);
        // Read as a pixel dimension. initViews passes it as extra spacing added between lines of
        // the value text, with a multiplier of 1.
        lineSpacing = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_valueSpacingExtra, 0);
        keyColor = typedArray.getColor(R.styleable.KeyValueView_keyTextColor, keyColor);
        valueColor = typedArray.getColor(R.styleable.KeyValueView_valueTextColor, valueColor);
        keyText = typedArray.getString(R.styleable.KeyValueView_keyText);
        valueText = typedArray.getString(R.styleable.KeyValueView_valueText);
        valueHint = typedArray.getString(R.styleable.KeyValueView_valueHint);
        keyHint = typedArray.getString(R.styleable.KeyValueView_keyHint);
        // In initViews, 0 maps to left gravity, 1 to center, and any other value to right.
        valueGravity = typedArray.getInt(R.styleable.KeyValueView_valueGravity, 0);
        valueDrawable = typedArray.getDrawable(R.styleable.KeyValueView_valueDrawable);
        keyDrawable = typedArray.getDrawable(R.styleable.KeyValueView_keyDrawable);
        // Although it is read from the value's attribute, this padding is also applied to the
        // key's drawable.
        drawablePadding = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_valueCompoundPadding, AppInfoUtil.dpToPx(15.0f));
        typedArray.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        // Passing the getters back through setPadding turns the defaults into real padding. With
        // no XML padding and the flag on, each side becomes 15 dp, and super.getPaddingLeft then
        // returns that non-zero value.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        keyTextView = new TextView(context);
        // getDimensionPixelSize already returned pixels, so COMPLEX_UNIT_PX keeps the size from
        // being scaled a second time.
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
        keyTextView.setTextColor(keyColor);
        keyTextView.setCompoundDrawablePadding(drawablePadding);
        // The key's drawable sits on its left, while the value's drawable goes on its right.
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(keyDrawable, null, null, null);
        // Empty or missing strings are skipped, which leaves the view's default text or hint in
        // place.
        if (!TextUtils.isEmpty(keyText)) {
            keyTextView.setText(keyText);
        }
        if (!TextUtils.isEmpty(keyHint)) {
            keyTextView.setHint(keyHint);
        }
        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        valueTextView.setTextColor(valueColor);
        valueTextView.setCompoundDrawablePadding(drawablePadding);
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, valueDrawable, null);
        if (lineSpacing != 0) {
            valueTextView.setLineSpacing(lineSpacing, 1);
        }
        if (!TextUtils.isEmpty(valueText)) {
            valueTextView.setText(valueText);
        }
        if (!TextUtils.isEmpty(valueHint)) {
            valueTextView.setHint(valueHint);
        }
        // allBold overrides the per-label flags: with allBold true and keyBold false, the key is
        // still bold.
        if (allBold) {
            keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            keyTextView.setTypeface(Typeface.defaultFromStyle(keyBold ? Typeface.BOLD : Typeface.NORMAL));
            valueTextView.setTypeface(Typeface.defaultFromStyle(valueBold ? Typeface.BOLD : Typeface.NORMAL));
        }
        // MATCH_PARENT width with weight 1 lets the value take all the width left after the key,
        // which wraps its content. valueMarginLeft sets the gap between the two.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.setMargins(valueMarginLeft, 0, 0, 0);
        // Example: valueGravity 2 gives Gravity.RIGHT, so the value text aligns to the right edge
        // of its weighted width.
        valueTextView.setGravity(valueGravity == 0 ? Gravity.LEFT : valueGravity == 1 ? Gravity.CENTER : Gravity.RIGHT);
        addView(keyTextView);
        addView(valueTextView, layoutParams);
    }

    @Override
    public int getPaddingLeft() {
        int paddingLeft = super.getPaddingLeft();
        // Only an exact zero is replaced; any explicit padding, even 1 px, is kept as it is.
        if (paddingLeft == 0 && useDefaultPadding) {
            paddingLeft = defaultPadding;
        }
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        int paddingRight = super.getPaddingRight();
        if (paddingRight == 0 && useDefaultPadding) {
            paddingRight = defaultPadding;
        }
        return paddingRight;
    }

    @Override
    public int getPaddingTop() {
        int paddingTop = super.getPaddingTop();
        if (paddingTop == 0 && useDefaultPadding) {
            paddingTop = defaultPadding;
        }
        return paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        int paddingBottom = super.getPaddingBottom();
        if (paddingBottom == 0 && useDefaultPadding) {
            paddingBottom = defaultPadding;
        }
        return paddingBottom;
    }

    /**
     * Returns the stored string, which reflects only the XML and setKeyText, not text set directly
     * on getKeyView().
     */
    public String getKeyText() {
        return keyText;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
        keyTextView.setText(keyText);
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        valueTextView.setText(valueText);
    }

    public void setKeyTextColor(@ColorInt int keyTextColor) {
        this.keyColor = keyTextColor;
        keyTextView.setTextColor(keyTextColor);
    }

    public void setValueTextColor(@ColorInt int valueTextColor) {
        this.valueColor = valueTextColor;
        valueTextView.setTextColor(valueTextColor);
    }

    /**
     * Takes a resource id and does not update the valueDrawable field. The 0 passed for the other
     * sides leaves them with no drawable.
     */
    public void setValueDrawable(@DrawableRes int valueDrawable) {
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, valueDrawable, 0);
    }

    public void setKeyDrawable(@DrawableRes int keyDrawable) {
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(keyDrawable, 0, 0, 0);
    }

    public void setOnValueClickListener(OnClickListener onClickListener) {
        valueTextView.setOnClickListener(onClickListener);
    }

    public void setValueVisible(boolean visible) {
        // GONE removes the value from layout, so only the key takes up the row's content.
        valueTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns the inner view itself, so changes made through it bypass the stored fields.
     */
    public TextView getValueView() {
        return valueTextView;
    }

    public TextView getKeyView() {
        return keyTextView;
    }
}
