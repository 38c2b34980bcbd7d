/*
 * Draws a circular progress indicator: a filled inner disc, a full ring around it, and, when
 * progress is above zero, a gradient arc starting at the top with a centered percentage label. The
 * constructor calls initDefaults before building the four Paint objects, because the paints read
 * the sizes and colors it sets. setProgress stores the value and posts a redraw, and onDraw
 * recomputes the center from the current view size on every pass.
 */
package com.britevio.config.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    public SweepGradient gradient;
    public int progress;
    public int max;
    public float radius;
    public float strokeWidth;
    public int circleColor, textColor, trackColor;
    public Paint trackPaint, progressPaint, circlePaint,textPaint;
    public RectF arcBounds;
    public int centerY, centerX;
    /**
     * Radius of the ring's centerline. With radius 130 and stroke 30 it is 145, so the 30-wide
     * stroke spans 130 to 160 and its inner edge meets the disc.
     */
    public float arcRadius;
    /**
     * textBaseline holds the full text height (descent minus ascent, rounded up); onDraw lowers
     * the label by a quarter of it.
     */
    public float textBaseline,textWidth;



    public ProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // max is the divisor for the sweep, so progress 25 with max 100 gives a 90-degree arc.
        this.max = 100;
        initDefaults();
        this.arcBounds = new RectF();
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#004363"));
        textPaint.setTextSize(radius / 2);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textBaseline = (int) Math.ceil(fm.descent - fm.ascent);
    }

    public final void initDefaults(){
        radius = 130;
        strokeWidth = 30;
        circleColor =  -1;
        textColor =  -1;
        trackColor = 0xdddddddd;
        arcRadius = radius + strokeWidth/2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.centerX = this.getWidth() / 2;
        this.centerY = this.getHeight() / 2;
        //内圆背景
        canvas.drawCircle(centerX,centerY, radius, circlePaint);
        //底部背景
        RectF rectF = new RectF();
        rectF.left = centerX - arcRadius;
        rectF.top = centerY - arcRadius;
        // right and bottom come out to centerX + arcRadius and centerY + arcRadius, giving a
        // square around the ring centerline.
        rectF.right = centerX - arcRadius + arcRadius * 2;
        rectF.bottom = centerY - arcRadius + arcRadius * 2;
        canvas.drawArc(rectF, 0, 360, false, trackPaint);

        // At zero or below, only the disc and the track are drawn, with no arc and no label.
        if(progress > 0)
        {
            //顶部进度
            this.arcBounds.left = centerX - arcRadius;
            this.arcBounds.top = centerY - arcRadius;
            this.arcBounds.right = centerX - arcRadius + arcRadius * 2;
            this.arcBounds.bottom = centerY - arcRadius + arcRadius * 2;
            // The shader is built once, on the first draw with progress above zero, from that
            // draw's center, and is reused on later draws.
            if(gradient == null)
            {
               int[] shadeColors = {textColor   ,Color.parseColor("#004363"), textColor };
                gradient= new SweepGradient(centerX, centerY, textColor   , Color.parseColor("#004363"));
                gradient= new SweepGradient(centerX, centerY, shadeColors, new float[] { 0, 0.5f, 0.95f });
                Matrix rotate = new Matrix();
                // SweepGradient starts at the 3 o'clock direction. Rotating it by -90 moves the
                // start to 12 o'clock, so the color stops line up with the arc that begins at -90.
                rotate.setRotate(-90, centerX, centerY);
                gradient.setLocalMatrix(rotate);
                progressPaint.setShader(gradient);
            }
            canvas.drawArc(arcBounds, -90, ((float)progress / (float)this.max) * 360, false, progressPaint);
            String text = progress + "%";
            textWidth = textPaint.measureText(text, 0, text.length());
            canvas.drawText(text, (centerX - (textWidth / 2)),
                    (centerY  + textBaseline / 4), textPaint);
        }
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
        // postInvalidate can be called off the UI thread. The value is used as given, with no
        // clamping to 0..max.
        this.postInvalidate();
    }

    public void setText(String text)
    {
    }
}
