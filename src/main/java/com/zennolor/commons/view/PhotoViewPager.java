package com.zennolor.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for full-screen images. Multi-touch gestures on a page can hand the pager a pointer
 * index it no longer tracks; ViewPager then throws IllegalArgumentException, which is swallowed
 * here so a pinch does not crash the browser.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Only IllegalArgumentException is swallowed. Other exceptions still propagate.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // false leaves the event with the page, so its own gesture goes on.
            return false;
        }
    }
}
