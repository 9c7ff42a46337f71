/*
 * Draws one settings-style row straight onto the canvas, with no child views: an optional left
 * icon and label, optional top and bottom divider lines, and on the right an optional arrow with
 * either a right icon or a right label (plus an optional dot) placed to its left. Styling comes
 * from XML attributes read once in the constructor, and the setters only replace content and
 * schedule a redraw. onDraw uses two saved canvas passes. In the left pass drawLeftDrawable moves
 * the origin past the icon so the label starts after it, and in the right pass drawArrow moves the
 * origin left so right content ends before the arrow. The single Paint is shared, so each draw
 * method sets its own color, size and style before use.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.R;

/**
 * 带左右文字、图标、箭头和分割线的条目视图
 */
public class SuperItemView extends View {
    /**
     * Space between the right content and the arrow; drawArrow adds it to the leftward shift of
     * the canvas.
     */
    private int arrowGap = AppInfoUtil.dpToPx(5f);
    private String leftText;
    private String rightText;
    private float leftTextSize;
    private float rightTextSize;
    private int leftTextColor;
    private int rightTextColor;
    private int lineColor;
    /**
     * Zero means no tint, so a fully transparent tint cannot be requested through this attribute.
     */
    private int arrowTint = 0;
    private int pointColor;
    private boolean showBottomLine;
    private boolean showTopLine;

    /**
     * 是否显示有更新Point
     */
    private boolean hasNew;
    private Drawable leftDrawable;
    private Drawable arrowDrawable;
    private Drawable rightDrawable;
    private Paint paint;
    private float bottomLineStart;
    private float bottomLineEnd;
    private float topLineStart;
    private float topLineEnd;
    private float leftDrawableGap;
    private int rightDrawableMargin;
    /**
     * 1, the default, centers the right drawable in the usable height; any other value places it
     * at the top padding.
     */
    private int rightDrawableGravity;
    /**
     * Read from a dimension resource, not an attribute; drawLines uses it as the inset of each
     * divider from the top or bottom edge.
     */
    private float lineWidth;
    /**
     * Lower bound on the horizontal space the left icon takes, so labels still line up when icons
     * differ in width.
     */
    private float leftDrawableMinWidth;
    private boolean restoreAfterDraw;

    public SuperItemView(Context context) {
        this(context, null);
    }

    public SuperItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SuperItemView);
        // Both text sizes default to 14sp converted to pixels and truncated to an int.
        int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());
        int defaultRightTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());
        leftTextSize = attributes.getDimension(R.styleable.SuperItemView_leftTextSize, defaultTextSize);
        rightTextSize = attributes.getDimension(R.styleable.SuperItemView_rightTextSize, defaultRightTextSize);
        leftText = attributes.getString(R.styleable.SuperItemView_leftText);
        rightText = attributes.getString(R.styleable.SuperItemView_rightText);
        leftTextColor = attributes.getColor(R.styleable.SuperItemView_leftTextColor, 0xFF505154);
        rightTextColor = attributes.getColor(R.styleable.SuperItemView_rightTextColor, 0xFF505154);
        lineColor = attributes.getColor(R.styleable.SuperItemView_lineColor, 0xFFE6E6E6);
        pointColor = attributes.getColor(R.styleable.SuperItemView_pointColor, 0xFFFF6E2A);
        arrowTint = attributes.getColor(R.styleable.SuperItemView_arrowTint, 0);
        showTopLine = attributes.getBoolean(R.styleable.SuperItemView_show_top_line, false);
        // The bottom divider is on unless the layout turns it off, while the top divider is off by
        // default.
        showBottomLine = attributes.getBoolean(R.styleable.SuperItemView_show_bottom_line, true);
        hasNew = attributes.getBoolean(R.styleable.SuperItemView_show_bottom_has_new, false);
        bottomLineStart = attributes.getDimension(R.styleable.SuperItemView_bottomLineStart, 0);
        bottomLineEnd = attributes.getDimension(R.styleable.SuperItemView_bottomLineEnd, 0);
        topLineStart = attributes.getDimension(R.styleable.SuperItemView_topLineStart, 0);
        topLineEnd = attributes.getDimension(R.styleable.SuperItemView_topLineEnd, 0);
        leftDrawableGap = attributes.getDimension(R.styleable.SuperItemView_leftDrawableGap, AppInfoUtil.dpToPx(9f));
        rightDrawableMargin = (int) attributes.getDimension(R.styleable.SuperItemView_rightDrawableMargin, 0);
        rightDrawableGravity = attributes.getInt(R.styleable.SuperItemView_rightDrawableGravity, 1);
        lineWidth = context.getResources().getDimension(R.dimen.line_width);
        leftDrawableMinWidth = attributes.getDimension(R.styleable.SuperItemView_leftDrawableMinWidth, AppInfoUtil.dpToPx(16f));
        int count = attributes.getIndexCount();
        // Only attributes set in XML or style are visited, so drawables that are not given stay
        // null and onDraw skips them.
        for (int i = 0; i < count; i++) {
            int attr = attributes.getIndex(i);
            if (attr == R.styleable.SuperItemView_leftDrawable) {
                leftDrawable = attributes.getDrawable(attr);
            } else if (attr == R.styleable.SuperItemView_arrowDrawable) {
                arrowDrawable = attributes.getDrawable(attr);
            } else if (attr == R.styleable.SuperItemView_rightDrawable) {
                rightDrawable = attributes.getDrawable(attr);
            }
        }
        // Every value has been copied out by this point; the TypedArray must not be read after
        // recycling.
        attributes.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.DITHER_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This save scopes the left-side translations, including the one drawLeftDrawable adds, so
        // the left text lands after the icon.
        canvas.save();
        if (getPaddingLeft() != 0) {
            canvas.translate(getPaddingLeft(), 0);
        }
        if (leftDrawable != null) {
            drawLeftDrawable(canvas);
        }
        if (!TextUtils.isEmpty(leftText)) {
            drawLeftText(canvas);
        }
        // Restoring before drawLines makes divider coordinates relative to the view's own edges,
        // not shifted by padding or icon width.
        if (!restoreAfterDraw) {
            canvas.restore();
        }
        drawLines(canvas);
        if (restoreAfterDraw) {
            canvas.restore();
        }
        // The right pass starts again from the untranslated canvas.
        canvas.save();
        if (arrowDrawable != null) {
            drawArrow(canvas);
        } else {
            // With no arrow, right content is shifted left by the right padding and down by the
            // top padding, the same vertical shift drawArrow applies.
            canvas.translate(-getPaddingRight(), getPaddingTop());
        }
        // The right drawable takes precedence, so the right text and its dot are not drawn while
        // an icon is set.
        if (rightDrawable != null) {
            drawRightDrawable(canvas);
        } else if (!TextUtils.isEmpty(rightText)) {
            drawRightText(canvas);
        }
        canvas.restore();

    }


    private void drawLines(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);
        if (showBottomLine) {
            // The line sits lineWidth above the bottom edge and runs from bottomLineStart to
            // bottomLineEnd short of the right edge.
            canvas.drawLine(bottomLineStart, getHeight() - lineWidth, getWidth() - bottomLineEnd, getHeight() - lineWidth, paint);
        }
        if (showTopLine) {
            canvas.drawLine(topLineStart, lineWidth, getWidth() - topLineEnd, lineWidth, paint);
        }
    }


    private void drawArrow(Canvas canvas) {

        if (arrowTint != 0) {
            // SRC_ATOP keeps the arrow's own alpha shape and replaces its colors with the tint.
            arrowDrawable.setColorFilter(arrowTint, PorterDuff.Mode.SRC_ATOP);
        }
        // Right-aligned inside the right padding, e.g. width 300, arrow 20, padding 16 gives left
        // 264, vertically centered in the usable height below the top padding.
        int left = getWidth() - arrowDrawable.getIntrinsicWidth() - getPaddingRight();
        int top = (getUsableHeight() - arrowDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();
        arrowDrawable.setBounds(left, top, left + arrowDrawable.getIntrinsicWidth(), top + arrowDrawable.getIntrinsicHeight());
        arrowDrawable.draw(canvas);
        // Moves the origin left by arrow width, right padding and gap, e.g. 20+16+15 = 51 px, so
        // getWidth()-based positions in the right drawers end just before the arrow.
        canvas.translate(-(arrowDrawable.getIntrinsicWidth() + getPaddingRight() + arrowGap), getPaddingTop());
    }

    private void drawLeftDrawable(Canvas canvas) {
        int height = leftDrawable.getIntrinsicHeight();
        int width = leftDrawable.getIntrinsicWidth();

        // Centered on the usable height using integer halves, e.g. usable 120 and height 40 gives
        // bounds 40 to 80.
        leftDrawable.setBounds(0, (getUsableHeight()) / 2 - height / 2, width, (getUsableHeight()) / 2 + height / 2);
        leftDrawable.draw(canvas);
        // The advance is at least leftDrawableMinWidth, e.g. icon 30, minimum 48, gap 27 moves the
        // origin by 75 px for the left text.
        canvas.translate(Math.max(leftDrawable.getBounds().width(), leftDrawableMinWidth) + leftDrawableGap, 0);
    }

    private void drawRightDrawable(Canvas canvas) {
        int left = getWidth() - rightDrawable.getIntrinsicWidth() - rightDrawableMargin;
        // Centering uses the usable height only, while the other gravity starts at the top
        // padding.
        int top = rightDrawableGravity == 1 ? (getUsableHeight() - rightDrawable.getIntrinsicHeight()) / 2 : getPaddingTop();
        // The margin is added after the gravity choice, so it pushes the icon down in both cases
        // and also insets it from the right edge.
        top += rightDrawableMargin;
        rightDrawable.setBounds(left, top, getWidth() - rightDrawableMargin, top + rightDrawable.getIntrinsicHeight());
        rightDrawable.draw(canvas);
    }

    private void drawLeftText(Canvas canvas) {
        paint.setTextSize(leftTextSize);
        paint.setColor(leftTextColor);
        paint.setStyle(Paint.Style.FILL);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the text's top-to-bottom box, e.g. usable 120, top -40, bottom 10 gives
        // (120-10-40)/2+40 = 75, leaving 35 px above and below.
        int baseline = (getUsableHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(leftText, 0, baseline, paint);
    }

    private void drawRightText(Canvas canvas) {

        paint.setTextSize(rightTextSize);
        paint.setColor(rightTextColor);
        paint.setStyle(Paint.Style.FILL);
        Rect bounds = new Rect();
        paint.getTextBounds(rightText, 0, rightText.length(), bounds);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int baseline = (getUsableHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // The text's right edge is placed this far left of getWidth() in the already-shifted
        // canvas.
        int paddingLeft = rightDrawable == null ? AppInfoUtil.dpToPx(5f) : AppInfoUtil.dpToPx(25f);

        canvas.drawText(rightText, getWidth() - bounds.width() - paddingLeft, baseline, paint);
        if (hasNew) {
            paint.setColor(pointColor);
            float pointTransY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().getDisplayMetrics());
            float pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().getDisplayMetrics()) / 2f;
            // The dot's radius is 2.5dp and its center sits 2r past getWidth() and r+10dp down, so
            // it is visible only because onDraw has shifted the canvas left.
            canvas.drawCircle(getWidth() + pointRadius * 2, pointRadius + pointTransY, pointRadius, paint);
        }
    }

    public void setRightText(String rightText) {
        // Setting a value also makes the row visible, so a row hidden until its value is known
        // reappears.
        setVisibility(VISIBLE);
        this.rightText = rightText;
        // postInvalidate lets these setters be called from a non-UI thread.
        postInvalidate();
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        postInvalidate();
    }

    public void setLeftText(@StringRes int stringResId) {
        this.leftText = getResources().getString(stringResId);
        postInvalidate();
    }

    public void setLeftDrawable(@DrawableRes int drawableResId) {
        this.leftDrawable = ContextCompat.getDrawable(getContext(), drawableResId);
        postInvalidate();
    }

    public void setRightDrawable(@DrawableRes int drawableRes) {
        this.rightDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        postInvalidate();
    }

    public void setArrow(@DrawableRes int drawableRes) {
        this.arrowDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        postInvalidate();
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        postInvalidate();
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
        postInvalidate();
    }

    public String getRightText() {
        return rightText;
    }

    @Override
    protected void drawableStateChanged() {
        // Only the arrow receives drawable state, e.g. pressed, and the view redraws only when
        // setState reports that the arrow changed.
        int[] currentState = getDrawableState();
        boolean invalidateDrawable = false;
        if (arrowDrawable != null && arrowDrawable.isStateful()) {
            invalidateDrawable = arrowDrawable.setState(currentState);
        }
        if (invalidateDrawable) {
            invalidate();
        }
        super.drawableStateChanged();
    }

    /**
     * Only the bottom padding is subtracted; callers add getPaddingTop themselves or rely on the
     * canvas translation in onDraw.
     */
    public int getUsableHeight() {
        return getHeight() - getPaddingBottom();
    }

    public String getLeftText() {
        return leftText;
    }
}
