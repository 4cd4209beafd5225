package com.backlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a page's content and lets a drag to the right move it. Released at or past the threshold
 * (a fraction of the width) the content slides out and the listener hears onExecuted; before it,
 * the content slides back and the listener hears onCancel. A shadow drawable can be drawn along
 * the content's left edge.
 */
class SwipeBackLayout extends FrameLayout {

    interface Listener {
        /** Asked when a drag could start. */
        boolean canSwipe();

        /** fraction of the width the content has moved, 0 to 1. */
        void onSlide(float fraction);

        void onCancel();

        void onExecuted();
    }

    private static final int EDGE_DP = 24;
    private static final long SETTLE_MS = 250;

    private final int mTouchSlop;
    private final int mEdgeSize;
    private Listener mListener;
    private boolean mEnabled = true;
    private boolean mOnlyLeftEdge = true;
    private float mThreshold = 0.3f;
    private Drawable mShadow;
    private boolean mShowShadow;
    private boolean mShadowAlphaGradient;

    private float mDownX;
    private float mDownY;
    private boolean mTracking;
    private boolean mDragging;
    private ValueAnimator mSettle;
    private float mOffset;

    SwipeBackLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgeSize = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // dispatchDraw paints the shadow.
        setWillNotDraw(false);
    }

    void setListener(Listener listener) {
        mListener = listener;
    }

    void setSwipeEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    void setOnlyLeftEdge(boolean onlyLeftEdge) {
        mOnlyLeftEdge = onlyLeftEdge;
    }

    void setThreshold(float threshold) {
        mThreshold = threshold;
    }

    void setShadow(Drawable shadow) {
        mShadow = shadow;
        invalidate();
    }

    void setShowShadow(boolean show) {
        mShowShadow = show;
        invalidate();
    }

    void setShadowAlphaGradient(boolean gradient) {
        mShadowAlphaGradient = gradient;
        invalidate();
    }

    /** True while a finger drags the content or it is settling. */
    boolean isSliding() {
        return mDragging || (mSettle != null && mSettle.isRunning());
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handle(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handle(ev);
        // Keeps receiving the gesture once it could become a swipe.
        return mTracking || mDragging;
    }

    /** Follows the gesture; true while the content is being dragged. */
    private boolean handle(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mTracking = mEnabled && content() != null && !isSliding()
                        && (!mOnlyLeftEdge || mDownX <= mEdgeSize)
                        && (mListener == null || mListener.canSwipe());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                if (!mDragging) {
                    float dy = Math.abs(ev.getY() - mDownY);
                    if (dx > mTouchSlop && dx > dy) {
                        mDragging = true;
                        mDownX = ev.getX();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (dy > mTouchSlop) {
                        // A vertical gesture belongs to the content.
                        mTracking = false;
                    }
                    break;
                }
                moveTo(Math.max(0, ev.getX() - mDownX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle(getWidth() > 0 && mOffset / getWidth() >= mThreshold);
                }
                mTracking = false;
                break;
        }
        return mDragging;
    }

    private void moveTo(float offset) {
        View content = content();
        if (content == null) {
            return;
        }
        mOffset = offset;
        content.setTranslationX(offset);
        invalidate();
        if (mListener != null && getWidth() > 0) {
            mListener.onSlide(Math.min(1f, offset / getWidth()));
        }
    }

    /** Slides the content out (finish true) or back, then tells the listener. */
    private void settle(final boolean finish) {
        float target = finish ? getWidth() : 0;
        mSettle = ValueAnimator.ofFloat(mOffset, target);
        mSettle.setDuration(SETTLE_MS);
        mSettle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mSettle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener == null) {
                    return;
                }
                if (finish) {
                    mListener.onExecuted();
                } else {
                    mListener.onCancel();
                }
            }
        });
        mSettle.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mShowShadow || mShadow == null || mOffset <= 0) {
            return;
        }
        int right = (int) mOffset;
        // A drawable without its own width (a plain colour) gets a strip as wide as the edge zone.
        int width = mShadow.getIntrinsicWidth() > 0 ? mShadow.getIntrinsicWidth() : mEdgeSize;
        mShadow.setBounds(right - width, 0, right, getHeight());
        if (mShadowAlphaGradient && getWidth() > 0) {
            mShadow.setAlpha((int) (255 * (1f - Math.min(1f, mOffset / getWidth()))));
        } else {
            mShadow.setAlpha(255);
        }
        mShadow.draw(canvas);
    }
}
