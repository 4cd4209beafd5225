/*
 * A ViewPager that keeps vertical drags for itself and lets the parent take horizontal ones. On
 * DOWN it records the raw touch point and blocks parent interception. On MOVE, a drag more
 * vertical than horizontal keeps the parent blocked. Any other drag releases the parent and
 * returns false at once. UP also releases the parent. Every other path ends in ViewPager's own
 * interception logic.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll;
    int mLastMotionX;
    int mLastMotionY;
    boolean resume;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result=false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastMotionY = (int) ev.getRawY();
                mLastMotionX = (int) ev.getRawX();
                resume = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断纵向滑动还是横向滑动，横向交给父控件处理，纵向自己处理
                int deltaY = (int) ev.getRawY() - mLastMotionY;
                int deleaX = (int) ev.getRawX() - mLastMotionX;
                // Equal distances fall into the horizontal branch and are left to the parent.
                if (Math.abs(deleaX) < Math.abs(deltaY)) {
                    // 纵向滑动，不让父窗口拦截这次触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    resume = true;
                } else {
                    // 横向滑动，让父窗口消费这次触摸事件
                    resume = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                     // Returning false here skips ViewPager's own interception for this move, so
                     // the pager does not claim the horizontal drag.
                     return result;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing on UP means the next gesture starts with the parent free to intercept
                // until DOWN blocks it again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;


        }

        return super.onInterceptTouchEvent(ev);
    }
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
