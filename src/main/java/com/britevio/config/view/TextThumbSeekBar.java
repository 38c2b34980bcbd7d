/*
 * Draws the seek bar, then writes the current progress followed by "w" as a label that moves along
 * the track with the thumb. initView sets up the label paint and pads each side by half of
 * thumbPadding. onDraw places the label from the ratio progress/max.
 */
package com.britevio.config.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.britevio.iaq.R;

@SuppressLint("AppCompatCustomView")
public class TextThumbSeekBar extends SeekBar {

    public Paint textPaint;
    public Rect textBounds = new Rect();
    /**
     * This is 50dp in pixels. The field initializer can call getResources because it runs after
     * the super constructor.
     */
    public int thumbPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
            .getDisplayMetrics());


    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        initView();
        initView();
    }


    public final void initView() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.textBlack));
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources()
                .getDisplayMetrics());
        textPaint.setTextSize(textSize);

        setPadding(thumbPadding/2,0,thumbPadding/2,0);

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String progress = getProgress() + "w";
        textPaint.getTextBounds(progress, 0, progress.length(), textBounds);
        float process = (float) getProgress() / getMax();

        int width = getWidth();
        int height = getHeight();
        // Example: width 500, thumbPadding 150, a 40-wide label and progress 50 of 100. The offset
        // is (150-40)/2 - 75 = -20, where the first part uses integer division, so the label x is
        // -20 + 250 = 230.
        float xOffset = (thumbPadding - textBounds.width())/2 - thumbPadding * process;
        // Puts the label's baseline half the text height plus 8dp above the vertical center.
        float yOffset = height / 2F - textBounds.height() / 2F - (int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP,8, getResources().getDisplayMetrics());

        canvas.drawText(progress, xOffset + width * process, yOffset, textPaint);
    }

    public void setMix(int mix){
        invalidate();
    }
}
