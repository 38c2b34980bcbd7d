/*
 * ViewPager whose touch handling depends on scrollEnabled. While the flag is true, both touch
 * callbacks return false before reaching ViewPager, so drags are neither intercepted nor consumed.
 * While it is false, events go to ViewPager as usual. setScroll can change the flag at any time.
 */
package com.britevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动的自定义ViewPager
 */
public class CustomViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    public CustomViewPager(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves the whole gesture to child views.
        if (scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScroll(boolean scroll) {
        scrollEnabled = scroll;
    }

}
