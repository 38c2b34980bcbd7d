/*
 * Draws its own text, filled with a horizontal two-colour gradient across the measured width and
 * centred using the text's pixel bounds. super.onDraw is not called, so the TextView's normal text
 * rendering does not run.
 */
package com.britevio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 渐变TextView
 */
public class ShadeTextView extends AppCompatTextView {

    public final Rect textBounds = new Rect();

    public ShadeTextView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        Paint paint = getPaint();
        final String textValue = getText().toString();
        paint.getTextBounds(textValue, 0, textValue.length(), textBounds);
        float x2 = measuredWidth;
        float y2 = 0.0F;
        LinearGradient gradient = new LinearGradient(0, 0, x2, y2, new int[]{0xFF79C2F6, 0xFF7BEC8D},
                null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        // Integer division happens before the conversion to float. For example, width 301 and text
        // width 100 give 150 - 50 = 100.
        float textX = getMeasuredWidth() / 2 - textBounds.width() / 2;
        // This value is the baseline, so the middle of the text sits near the middle of the view.
        float textY = getMeasuredHeight() / 2 + textBounds.height() / 2;
        canvas.drawText(textValue, textX, textY, paint);
    }
}
