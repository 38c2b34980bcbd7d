/*
 * Builds three TextViews in a horizontal row: left and right actions that wrap their content, and
 * a title that takes the remaining width. The constructor reads text and icons from the layout
 * attributes. Clicks on either action are forwarded to the listener, if one is set.
 */
package com.britevio.widget.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britevio.iaq.R;

import app.core.widget.title.TitleBarListener;

/**
 * A title bar made in code: a left action (back icon by default), the title and a right action
 * text. Layouts set titleText, rightText, rightIcon and leftIcon; clicks on the actions go to the
 * listener.
 */
public class TitleBar extends LinearLayout {
    public final TextView leftView;
    public final TextView titleView;
    public final TextView actionTextView;
    public TitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels with the display density; for example, density 2.0 gives 96 px.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // The order of adding fixes the left-to-right position: left action, title, right action.
        leftView = addText(context, 0, 15);
        titleView = addText(context, 1, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        actionTextView = addText(context, 0, 15);
        // The listener is read at click time, so it may be set after construction, and clicks
        // before then do nothing.
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        actionTextView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getString(R.styleable.TitleBar_titleText));
        actionTextView.setText(a.getString(R.styleable.TitleBar_rightText));
        actionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.TitleBar_rightIcon), null);
        // hasValueOrEmpty is also true for @empty, which getDrawable reads as null and so clears
        // the icon. Only an unset attribute falls back to the default back arrow.
        setLeftIcon(a.hasValueOrEmpty(R.styleable.TitleBar_leftIcon)
                ? a.getDrawable(R.styleable.TitleBar_leftIcon) : context.getDrawable(R.drawable.ic_left_back));
        // The TypedArray must be recycled after reading, and it is not used after this point.
        a.recycle();
    }

    private TextView addText(Context context, int weight, int sizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // 12dp of padding on each side, in pixels; the minimum width is four times that, 48dp.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setMinWidth(pad * 4);
        // Weight 0 wraps the content. Any other weight gets width 0, so the weight alone sizes the
        // view and it fills the space the other views leave.
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    /**
     * A null icon leaves the left action empty.
     */
    public void setLeftIcon(Drawable icon) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setOnTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }
}
