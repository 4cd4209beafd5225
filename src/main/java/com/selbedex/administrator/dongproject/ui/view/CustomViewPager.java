/*
 * A ViewPager whose touch handling can be switched off; while it is off, the superclass never sees
 * a drag, so only setCurrentItem changes the page.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem
 * (for example from the tabs).
 */
public class CustomViewPager extends ViewPager {

    /**
     * true lets the user swipe between pages.
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Can be changed at any time; it applies from the next touch event.
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the touches to the page's own child views.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here ignores the gesture, so dragging never moves the pages.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
