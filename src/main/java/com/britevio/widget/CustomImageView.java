/*
 * Draws the drawable clipped to a rounded rectangle instead of letting the ImageView draw it. The
 * constructor runs initAttributes, which creates the matrix and paint and reads the corner radius.
 * onDraw then turns the drawable into a bitmap, wraps it in a shader scaled to cover the view, and
 * fills a rounded rectangle with it. initAttributes must run before onDraw, because onDraw uses
 * matrix and paint without creating them.
 */
package com.britevio.widget;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.util.StyleableAttrs;

/**
 * 圆角自定义ImageView
 */
public class CustomImageView extends AppCompatImageView {

    /**
     * Radius in pixels, used for both the x and y curve of each corner; it is 0 when the attribute
     * is absent, which gives square corners.
     */
    public int cornerRadius;

    public Paint paint;

    public BitmapShader shader;

    /**
     * Reused on every draw; setScale replaces its earlier contents, so scale does not build up
     * across frames.
     */
    public Matrix matrix;

    public CustomImageView(Context context,
                           AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
        initAttributes(context, attrs);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap;
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable without an intrinsic size (zero or negative, as a ColorDrawable reports)
            // is rendered at the view's own size.
            int w = drawable.getIntrinsicWidth() <= 0
                    ? getWidth() : drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight() <= 0
                    ? getHeight() : drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvasBitmap = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvasBitmap);
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0F;
        if (bitmap.getWidth() != getWidth()
                || bitmap.getHeight() != getHeight()) {
            float scaleW = getWidth() * 1.0F / bitmap.getWidth();
            float scaleH = getHeight() * 1.0F / bitmap.getHeight();
            // Taking the larger ratio makes the bitmap cover the whole view. For example, a
            // 200x100 bitmap in a 300x300 view gives ratios 1.5 and 3, so the scale is 3 and the
            // bitmap becomes 600x300. It is drawn from the top-left, so the right part is cut off.
            scale = Math.max(scaleW, scaleH);
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public final void initAttributes(Context context,
                                     AttributeSet attrs) {
        matrix = new Matrix();
        paint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SINGLE_ATTRS);
        // Index 0 is the first attribute in StyleableAttrs.SINGLE_ATTRS; getDimensionPixelSize
        // converts the dimension to whole pixels.
        cornerRadius = a.getDimensionPixelSize(0, 0);
        a.recycle();
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void setScaleType(ImageView.ScaleType type) {
        super.setScaleType(type);
    }

}
