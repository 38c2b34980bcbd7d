package com.britevio.config.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Index bar of the hour labels "0" to "23", top to bottom. Touching or sliding over it reports
 * the label under the finger to the listener.
 */
public class SlideView extends View {

    public interface OnSlideListener {
        void scrollToPosition(String position);
    }

    public OnSlideListener slideListener;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float step = getHeight() / 24f;
        for (int i = 0; i < 24; i++) {
            canvas.drawText(String.valueOf(i), getWidth() / 2f, step * (i + 1), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The row under the finger, kept within 0 to 23 while sliding past either end.
        int index = Math.max(0, Math.min(23, (int) (event.getY() * 24 / getHeight())));
        slideListener.scrollToPosition(String.valueOf(index));
        return true;
    }
}
