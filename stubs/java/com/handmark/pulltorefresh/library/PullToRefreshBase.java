// Stand-in for the app's modified fork of handmark Android-PullToRefresh (not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's fork of Android-PullToRefresh (handmark, not served by Maven Central). Hosts
 * the refreshable view (made by the subclass in the constructor) and starts a refresh on a pull
 * gesture: pulling down while the view is at its top calls onPullDownToRefresh, pulling up while it
 * is at its end calls onPullUpToRefresh (both directions are always on). While the pull lasts the
 * view follows the finger by half the distance. One refresh runs at a time, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final int mTouchSlop;
    private final float mRefreshDistance;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 when not pulling. */
    private int mPullDirection;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = 48 * context.getResources().getDisplayMetrics().density;
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes the view this layout hosts; called once, from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    protected final OnRefreshListener2<T> getOnRefreshListener2() {
        return mOnRefreshListener2;
    }

    /** Ends the running refresh, so the next pull can start one. */
    public final void onRefreshComplete() {
        // Only the flag is cleared, because this stub draws no loading header or footer;
        // handmark's library also resets its loading layout and scrolls it back out of view.
        mRefreshing = false;
    }

    /** Whether the refreshable view is scrolled to its end. */
    protected boolean isAtEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    /** Starts a pull-up refresh as if pulled up at the end of the view (for subclasses that see the end reached). */
    protected final void pullUpReached() {
        startRefresh(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPullStart(event.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPullDirection = 0;
                break;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 0) {
                    checkPullStart(dy);
                }
                if (mPullDirection != 0) {
                    float pulled = mPullDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    mRefreshableView.setTranslationY(pulled / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                mRefreshableView.setTranslationY(0);
                if (mPullDirection != 0 && Math.abs(dy) >= mRefreshDistance
                        && Math.signum(dy) == mPullDirection) {
                    startRefresh(mPullDirection);
                }
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mRefreshableView.setTranslationY(0);
                mPullDirection = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void checkPullStart(float dy) {
        if (mRefreshing) {
            return;
        }
        // Both directions are tried on every pull, whereas handmark's library pulls only from the
        // start unless its Mode allows the end too.
        if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
            mPullDirection = 1;
        } else if (dy < -mTouchSlop && isAtEnd()) {
            mPullDirection = -1;
        }
    }

    private void startRefresh(int direction) {
        if (mRefreshing || mOnRefreshListener2 == null) {
            return;
        }
        mRefreshing = true;
        if (direction > 0) {
            mOnRefreshListener2.onPullDownToRefresh(this);
        } else {
            mOnRefreshListener2.onPullUpToRefresh(this);
        }
    }
}
