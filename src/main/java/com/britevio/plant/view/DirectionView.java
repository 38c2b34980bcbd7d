/*
 * Draws a line inset from the view's edges and, while flow is on, moves a small dot along it in an
 * endless loop. onSizeChanged sets the inset corner coordinates and calls rebuildPath, which makes
 * a new Path, PathMeasure and repeating ValueAnimator. Each tick turns the animated distance into
 * a point stored in position and invalidates, and onDraw paints the path and the dot. Size
 * changes, setDirection and setFlow cancel any running animator before rebuilding, so one animator
 * drives the dot at a time.
 */
package com.britevio.plant.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.plant.LayoutIds;

public class DirectionView extends View {
    /**
     * Boxed constants; comparing them with the int fields unboxes them, so == compares values.
     */
    public final Integer modeZero = 0;
    public final Integer modeOne = 1;
    public final Integer modeTwo = 2;
    public final Integer modeThree = 3;
    /**
     * direction 0 draws a diagonal from top-right to bottom-left, and direction 1 draws an L from
     * bottom-left along the bottom and up the right side; any other value leaves the path empty.
     */
    public final Integer edgeStart = modeZero;
    public final Integer edgeEnd = modeOne;
    public Paint linePaint, dotPaint;
    public Path path;
    public PathMeasure pathMeasure;
    public ValueAnimator animator;
    /**
     * Dot x and y, filled by getPosTan on each tick; they stay (0,0) until the first tick.
     */
    public float[] position = new float[2];
    public int lineColor;
    public int mode;
    public int duration;
    public int direction;
    public int padding = 10;
    /**
     * Far-edge coordinates rather than sizes, set in onSizeChanged.
     */
    public int drawWidth, drawHeight;
    public boolean flowEnabled = false;

    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, LayoutIds.__res_ids);
        lineColor = ta.getColor(3, Color.GREEN);
        mode = ta.getInt(1, 0);
        // Seconds, defaulting to 3; rebuildPath multiplies by 1000 to get the animator's
        // milliseconds.
        duration = ta.getInt(0, 3);
        direction = ta.getInt(2, 0);
        ta.recycle();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setFilterBitmap(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setFilterBitmap(true);
        dotPaint.setColor(lineColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3);
    }

    /**
     * Expects drawWidth and drawHeight to be set. For a 200x100 view they are 190 and 90, so the L
     * route is 180 + 80 = 260 px and the diagonal about 197 px, the range the animator sweeps.
     */
    public final void rebuildPath() {
        path = new Path();
        if (mode == modeZero) {
            if (direction == edgeEnd) {
                path.moveTo(padding, drawHeight);
                path.lineTo(drawWidth, drawHeight);
                path.lineTo(drawWidth, padding);
            } else if (direction == edgeStart) {
                path.moveTo(drawWidth, padding);
                path.lineTo(padding, drawHeight);
            }
        } else if (mode == modeOne) {
            if (direction == edgeEnd) {
                path.moveTo(padding, drawHeight);
                path.lineTo(drawWidth, drawHeight);
                path.lineTo(drawWidth, padding);
            } else if (direction == edgeStart) {
                path.moveTo(drawWidth, padding);
                path.lineTo(padding, drawHeight);
            }
        } else if (mode == modeTwo) {
            if (direction == edgeEnd) {
                path.moveTo(padding, drawHeight);
                path.lineTo(drawWidth, drawHeight);
                path.lineTo(drawWidth, padding);
            } else if (direction == edgeStart) {
                path.moveTo(drawWidth, padding);
                path.lineTo(padding, drawHeight);
            }
        } else if (mode == modeThree) {
            if (direction == edgeEnd) {
                path.moveTo(padding, drawHeight);
                path.lineTo(drawWidth, drawHeight);
                path.lineTo(drawWidth, padding);
            } else if (direction == edgeStart) {
                path.moveTo(drawWidth, padding);
                path.lineTo(padding, drawHeight);
            }
        }
        // forceClosed is false, so the length counts only the drawn segments, not a closing edge.
        pathMeasure = new PathMeasure(path, false);
        animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(duration * 1000);
        animator.setInterpolator(new LinearInterpolator());
        // Repeats until cancelled, which is why detach and every rebuild cancel it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, position, null);
                invalidate();
            }
        });
        // With flow off the animator is built but not started, so the dot stays at its last
        // position.
        if (flowEnabled) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != animator) {
            animator.cancel();
        }
    }

    /**
     * 改变流动的方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
        // Otherwise the old looping animator keeps updating position and invalidating alongside
        // the new one.
        if (null != animator && animator.isStarted()) {
            animator.cancel();
        }
        rebuildPath();
    }

    /**
     * 改变流动的状态
     */
    public void setFlow(boolean flowEnabled) {
        this.flowEnabled = flowEnabled;
        if (null != animator && animator.isStarted()) {
            animator.cancel();
        }
        rebuildPath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(position[0], position[1], 5, dotPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawWidth = w - padding;
        drawHeight = h - padding;
        if (null != animator && animator.isStarted()) {
            animator.cancel();
        }
        rebuildPath();
    }
}
