/*
 * Pulls a top panel down over the content with ViewDragHelper. Touch events go to the helper
 * through onInterceptTouchEvent and onTouchEvent. DragCallback keeps the panel moving only
 * vertically, between fully hidden and a top of 0, and stores its position in mOffset; on release
 * it settles the panel open or closed, and computeScroll steps that settle frame by frame.
 * onLayout places the panel from mOffset, so a relayout keeps it where it was dragged. When the
 * helper goes idle, dispatchSwitch compares the offset with mIsOpen and tells the listener only
 * about real changes.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drawer that comes down from the top of the screen. It takes two children: the first is the
 * drawer panel, which starts hidden above the top edge and is drawn over the content; the second
 * is the page content, which fills the layout. Dragging down from the top edge pulls the panel in; dragging it back up or
 * closeDrawer() hides it. Each time the panel comes to rest fully open or fully closed after a
 * change, the isSwitch listener hears about it.
 */
public class VerticalDrawerLayout extends ViewGroup {

    /**
     * How far, as a fraction of the panel's height, the panel is shown: 0 closed, 1 open.
     */
    private float mOffset = 0f;
    /**
     * Last state reported to the listener. Only dispatchSwitch changes it, so during a drag it
     * lags behind mOffset.
     */
    private boolean mIsOpen = false;
    private final ViewDragHelper mDragHelper;
    private isSwitch mSwitchListener;

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps the helper's normal touch slop; this layout is the parent
        // whose children the helper drags.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        // Only drags that start at the top edge reach onEdgeDragStarted; touches on a panel
        // already in view are taken through tryCaptureView.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);
        // The panel comes first in the layout but must be drawn (and touched) above the content.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * With a single child there is no panel, only content, so every caller checks for null.
     */
    private View getDrawerView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * With no children this is getChildAt(0), which is null; onLayout checks for that.
     */
    private View getContentView() {
        return getChildCount() > 1 ? getChildAt(1) : getChildAt(0);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Reverses the order, so child 0 (the panel) is drawn last.
        return childCount - 1 - i;
    }

    /**
     * Slides the panel back up out of sight.
     */
    public void closeDrawer() {
        View drawer = getDrawerView();
        if (drawer == null) {
            return;
        }
        // A target top of minus the height puts the panel's bottom on the layout's top edge. A
        // true result means there is still distance to cover, which computeScroll carries on; the
        // end arrives as STATE_IDLE in onViewDragStateChanged, which calls dispatchSwitch.
        if (mDragHelper.smoothSlideViewTo(drawer, drawer.getLeft(), -drawer.getHeight())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Nothing to animate (e.g. not laid out yet): close at once.
            mOffset = 0f;
            requestLayout();
            dispatchSwitch();
        }
    }

    public void setIsSwitch(isSwitch listener) {
        mSwitchListener = listener;
    }

    /**
     * Reports only transitions: reaching 1 while recorded closed, or reaching 0 while recorded
     * open. Positions in between, such as 0.4 after an interrupted settle, and repeated idles at
     * the same end report nothing.
     */
    private void dispatchSwitch() {
        boolean open = mOffset >= 1f;
        boolean closed = mOffset <= 0f;
        if ((open && !mIsOpen) || (closed && mIsOpen)) {
            mIsOpen = open;
            if (mSwitchListener != null) {
                mSwitchListener.isOpen(mIsOpen);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so the layout fills what it is offered; each
        // child is measured against that size minus its own margins.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The cast holds because the generateLayoutParams overrides and checkLayoutParams give
            // every child margin params.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                    lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            // The content sits at its left and top margins. The panel below uses only its left
            // margin, and its vertical place comes from mOffset.
            content.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + content.getMeasuredWidth(),
                    lp.topMargin + content.getMeasuredHeight());
        }
        View drawer = getDrawerView();
        if (drawer != null && drawer.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) drawer.getLayoutParams();
            int height = drawer.getMeasuredHeight();
            // With a height of 600, offset 0 gives a top of -600 (hidden), 0.5 gives -300 and 1
            // gives 0 (fully shown).
            int top = -height + (int) (height * mOffset);
            drawer.layout(lp.leftMargin, top, lp.leftMargin + drawer.getMeasuredWidth(), top + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides whether a touch starts a panel drag or an edge drag; until it does,
        // the children keep receiving the events.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view after the down event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settling view one step. Reposting while it returns true keeps the animation
        // running until the view reaches its target.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be captured, so dragging the content does nothing.
            return child == getDrawerView();
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            View drawer = getDrawerView();
            if (drawer != null) {
                // The finger is not on the panel, which sits above the screen, so the panel is
                // captured directly for an edge swipe.
                mDragHelper.captureChildView(drawer, pointerId);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // With a height of 600, a requested top of -700 becomes -600 and 50 becomes 0, so the
            // panel never leaves the hidden-to-open range.
            return Math.max(-child.getHeight(), Math.min(top, 0));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the current left, so sideways finger motion never moves the panel.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range tells the helper that vertical motion on the panel is a drag; the
            // content gets 0.
            return child == getDrawerView() ? child.getHeight() : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int height = changedView.getHeight();
            // A top of -150 with a height of 600 gives (450 / 600) = 0.75. The height check avoids
            // dividing by zero before layout.
            mOffset = height == 0 ? 0f : (float) (top + height) / height;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A downward fling, or letting go past half way, opens it; anything else closes it.
            boolean open = yvel > 0 || (yvel == 0 && mOffset > 0.5f);
            // Released at offset 0.6 with no velocity, the panel opens; released with an upward
            // velocity of -50, it closes even at 0.9.
            int top = open ? 0 : -releasedChild.getHeight();
            // The settle continues frame by frame through computeScroll.
            mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // Both a released drag and closeDrawer end in STATE_IDLE, so the listener hears
                // only once the panel has stopped.
                dispatchSwitch();
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the layout both ways.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Told whether the drawer has just come to rest open (true) or closed (false).
     */
    public interface isSwitch {
        /**
         * Called only from dispatchSwitch, after the drawer has reached a new end state.
         */
        void isOpen(boolean isOpen);
    }
}
