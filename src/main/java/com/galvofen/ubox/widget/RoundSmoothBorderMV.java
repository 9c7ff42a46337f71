/*
 * Image view that draws its drawable as a bitmap filling the view, clipped to a rectangle whose
 * corners are rounded by cornerRadius pixels. onDraw converts the current drawable to a bitmap and
 * scales it through the shader's matrix so it covers the whole view. It then paints a rounded
 * rectangle with that shader; the default image drawing is never called.
 */
package com.galvofen.ubox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galvofen.common.R;

public class RoundSmoothBorderMV extends AppCompatImageView {

    private BitmapShader shader;
    /**
     * The constructor replaces this starting value with the attribute, or with its 4 px default.
     */
    private int cornerRadius = 10;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public RoundSmoothBorderMV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // 4 px when the attribute is missing.
        cornerRadius = a.getDimensionPixelOffset(R.styleable.RoundImageView_cornerRadius, 4);
        a.recycle();
    }

    public RoundSmoothBorderMV(Context context) {
        this(context,null);
    }

    public RoundSmoothBorderMV(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is painted, so the view stays blank.
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        // The larger ratio makes the bitmap cover both dimensions. With no translation applied,
        // the overflow is cut from the right or bottom. Example: a 100x50 bitmap in a 200x200 view
        // gets scale max(2, 4) = 4 and becomes 400x200.
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF r = new RectF(0,0, getWidth(), getHeight());
        canvas.drawRoundRect(r, cornerRadius, cornerRadius, paint);
    }

    private Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly rather than drawn again.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }
        // A drawable reporting no intrinsic size (zero or below) is rendered at the view's current
        // size instead.
        int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
