/*
 * Draws the overlay for a barcode scanner: a dimmed mask around the framing rectangle from
 * cameraManager, and inside it either a frozen result bitmap or an animated frame image, a moving
 * scan line and candidate result points. Nothing is drawn until setCameraManager has been called
 * and the manager returns a frame. While no result bitmap is set, onDraw schedules another redraw
 * after 10 ms. The animation therefore runs until drawResultBitmap is called and resumes after
 * clearResultBitmap. Candidate points arrive through addPossibleResultPoint, and onDraw takes them
 * over by swapping lists under the list's lock.
 */
package com.galvofen.ubox.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.scan.qr_codescan.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描框绘制
 */
public final class ViewfinderView extends View {

    private static final int MAX_ALPHA = 0xFF;
    /**
     * Once the pending list grows past MAX_POINTS, only the newest KEEP_POINTS entries are kept.
     */
    private static final int KEEP_POINTS = 10;
    private static final int MAX_POINTS = 20;
    /**
     * Milliseconds between animation frames.
     */
    private static final long ANIMATION_DELAY = 10L;
    private static final int RESULT_POINT_RADIUS = 6;
    private final int maskColor;
    private final int resultColor;
    private final int possibleResultColor;
    private float density;
    private Paint paint;
    private Bitmap resultBitmap;
    private boolean showRect = true;
    private int maskPadding;
    private int scanLineY;
    private int scanStep;
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;

    private Bitmap frameBitmap;
    /**
     * Lets onDraw set the scan line's starting position once, from the first measured canvas
     * height.
     */
    private boolean initialized;
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        maskPadding = (int) (20.0f * density);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        possibleResultColor = resources.getColor(R.color.possible_result_points);
        possibleResultPoints = new ArrayList<ResultPoint>(5);
        lastPossibleResultPoints = null;
        // 获取二维码扫描框的图片
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.one_code_scan_frame);
    }

    public void setBitmap(Bitmap bitmap) {
        frameBitmap = bitmap;
    }

    public void setShowRect(boolean showRect) {
        this.showRect = showRect;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (!initialized) {
            initialized = true;
            // The scan line starts at 20% of the height.
            scanLineY = (int) (height * 0.2);

        }
        //绘制四周阴影部分
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles cover everything outside the frame, widened by one pixel on each side;
        // once a result is shown, the result color replaces the mask color.
        canvas.drawRect(0, 0, width, frame.top - 1, paint);
        canvas.drawRect(0, frame.top - 1, frame.left - 1, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top - 1, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        if (resultBitmap != null) {
            paint.setAlpha(MAX_ALPHA);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            // 绘制二维码扫描边框
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(frame.left, frame.top, frame.right, frame.top + 1, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 1, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - 1, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - 1, frame.top, frame.right, frame.bottom, paint);
            paint.setColor(getResources().getColor(R.color.color_primary));
            if (showRect) {
                Rect rect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
                canvas.drawBitmap(frameBitmap, rect, frame, paint);
            }
            // Moves the line by a fixed share of the height each frame, e.g. height 1800 gives
            // 900*10/3000*2 = 6 px.
            scanStep = (int) ((height * 0.7 - height * 0.2) * 10 / 3000 * 2);
            scanLineY += scanStep;
            // After passing 70% of the height the line jumps back to 10%, which is above its first
            // start at 20%.
            if (scanLineY >= height * 0.7) {
                scanLineY = (int) (height * 0.1);
            }
            Rect dst = new Rect();
            dst.left = (int) (width * 0.1);
            dst.right = (int) (width * 0.9);
            dst.top = scanLineY;
            dst.bottom = scanLineY + 10;
            // The scan-line image is stretched into a band 10 px tall spanning 10% to 90% of the
            // width.
            canvas.drawBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.scan_line)).getBitmap(), null, dst, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(density * 15);
            paint.setAlpha(0xEE);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            // Both lists are captured before the fields change, so this frame draws the points
            // gathered since the last frame.
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // A fresh list takes new points while the captured one is drawn and kept as the
                // previous set.
                possibleResultPoints = new ArrayList<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(MAX_ALPHA);
                paint.setColor(possibleResultColor);
                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), RESULT_POINT_RADIUS, paint);
                    }
                }
            }
            // The previous frame's points are drawn smaller and at half alpha; when a frame brings
            // no new points, the field is set to null, so they fade out after one more frame.
            if (currentLast != null) {
                paint.setAlpha(MAX_ALPHA / 2);
                paint.setColor(possibleResultColor);
                synchronized (currentLast) {
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                    }
                }
            }
            // Only this branch reschedules, so a shown result bitmap stops the animation.
            postInvalidateDelayed(ANIMATION_DELAY, 0, 0, width, height);
        }

    }

    public void clearResultBitmap() {
        Bitmap bitmap = resultBitmap;
        // The field is cleared before recycling so a later onDraw never draws a recycled bitmap.
        resultBitmap = null;
        if (bitmap != null) {
            bitmap.recycle();
        }
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }


    public void addPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = possibleResultPoints;
        synchronized (points) {
            points.add(point);
            int size = points.size();
            // For example, at 21 points the oldest 11 are removed, leaving 10.
            if (size > MAX_POINTS) {
                // trim it
                points.subList(0, size - KEEP_POINTS).clear();
            }
        }
    }

}
