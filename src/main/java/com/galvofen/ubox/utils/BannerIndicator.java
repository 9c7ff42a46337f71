/*
 * Draws a banner page indicator as two rounded bars: one short bar at the left edge and a wider
 * bar for the current page, shifted right by the page index times the selected width from config.
 * Bar sizes are fixed dp values set in the constructor. When there is at most one page, nothing is
 * measured or drawn beyond what the base indicator does. config and mPaint come from the base
 * indicator.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class BannerIndicator extends BaseIndicator {

    private int selectedItemWidth; // 选中的Item宽度
    private int itemWidth; // 未选中的Item宽度
    private int itemHeight; // Item高度
    private int cornerRadius; // 圆角半径

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All dimensions are converted from dp once here; resizing the bars means changing these
     * values.
     */
    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initialize paint
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);

        // Initialize sizes
        selectedItemWidth = BannerUtils.dp2px(12); // 选中的Item宽度，设置为 12dp
        itemWidth = BannerUtils.dp2px(5); // 未选中的Item宽度，设置为 5dp
        itemHeight = BannerUtils.dp2px(5); // Item高度，设置为 5dp
        cornerRadius = BannerUtils.dp2px(3); // 圆角半径，设置为 3dp
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        // Indicator size
        int indicatorWidth = (config.getIndicatorSize() - 1) * config.getSelectedWidth() + selectedItemWidth; // 到最后一页选中Item的右边
        int indicatorHeight = itemHeight; // Item高度
        // Wide enough for the selected bar of the last page, which onDraw offsets by position
        // times the selected width.
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        // Draw unselected item
        mPaint.setColor(Color.parseColor("#99FEFFFF")); // 未选中Item颜色，设置为 #99FEFFFF
        RectF rectF = new RectF(
                0,
                0,
                itemWidth,
                itemHeight
        );
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);

        // Draw selected item
        mPaint.setColor(Color.parseColor("#FEFFFF")); // 选中Item颜色，设置为 #FEFFFF
        // For example, position 2 with a selected width of 20px puts the bar from 40 to 40 plus
        // selectedItemWidth.
        int left = config.getCurrentPosition() * config.getSelectedWidth();
        RectF selectedRectF = new RectF(
                left,
                0,
                left + selectedItemWidth,
                itemHeight
        );
        canvas.drawRoundRect(selectedRectF, cornerRadius, cornerRadius, mPaint);
    }
}
