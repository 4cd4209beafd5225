/*
 * A RecyclerView that keeps horizontal drags for itself and hands vertical drags to its parent. On
 * DOWN it records the raw touch point and stops the parent from intercepting. On each MOVE it
 * compares the distances from that point. If the drag is more horizontal, it keeps the parent
 * blocked and intercepts; otherwise it releases the parent and declines.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollRecyclerView extends RecyclerView {
    int mLastMotionX;
    int mLastMotionY;
    boolean resume;

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastMotionY = (int) ev.getRawY();
                mLastMotionX = (int) ev.getRawX();
                resume = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断纵向滑动还是横向滑动，纵向交给父控件处理，横向自己处理
                int deltaY = (int) ev.getRawY() - mLastMotionY;
                int deleaX = (int) ev.getRawX() - mLastMotionX;
                // Equal horizontal and vertical distances count as vertical and go to the parent.
                if (Math.abs(deleaX) > Math.abs(deltaY)) {
                    // 横向滑动，需要消费这次事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    super.onInterceptTouchEvent(ev);
                    resume = true;
                } else {
                    // 纵向滑动，让父窗口消费这次事件
                    resume = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // resume is false on DOWN and on vertical moves, so those events still reach child views;
        // any other action returns the last value set.
        return resume;
    }
}
