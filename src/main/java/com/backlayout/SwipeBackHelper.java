package com.backlayout;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swipe-back for an activity: the constructor puts the activity's content into a layout that a
 * drag to the right moves; released past the threshold, the page slides out and the Delegate
 * hears onSwipeBackLayoutExecuted (which calls swipeBackward to finish), else it slides back and
 * the Delegate hears onSwipeBackLayoutCancel. Create it after setContentView.
 */
public class SwipeBackHelper {

    /**
     * The page's say in the swipe.
     */
    public interface Delegate {
        /** Whether a swipe may start now. */
        boolean isSupportSwipeBack();

        /** The page has moved slideOffset (0 to 1) of its width. */
        void onSwipeBackLayoutSlide(float slideOffset);

        /** Released before the threshold: the page is back in place. */
        void onSwipeBackLayoutCancel();

        /** Released past the threshold: the page has slid out. */
        void onSwipeBackLayoutExecuted();
    }

    private final Activity mActivity;
    private final Delegate mDelegate;
    private final SwipeBackLayout mLayout;
    private boolean mWeChatStyle;

    public SwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        mLayout = new SwipeBackLayout(activity);
        mLayout.setListener(new SwipeBackLayout.Listener() {
            @Override
            public boolean canSwipe() {
                return mDelegate.isSupportSwipeBack();
            }

            @Override
            public void onSlide(float fraction) {
                movePreviousPage(fraction);
                mDelegate.onSwipeBackLayoutSlide(fraction);
            }

            @Override
            public void onCancel() {
                movePreviousPage(1f);
                mDelegate.onSwipeBackLayoutCancel();
            }

            @Override
            public void onExecuted() {
                movePreviousPage(1f);
                mDelegate.onSwipeBackLayoutExecuted();
            }
        });
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content != null) {
            decor.removeView(content);
            mLayout.addView(content);
        }
        decor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSwipeBackEnable(boolean enable) {
        mLayout.setSwipeEnabled(enable);
    }

    /** true: a swipe starts only at the left edge; false: anywhere on the page. */
    public void setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
        mLayout.setOnlyLeftEdge(onlyLeftEdge);
    }

    /** The page beneath moves along (from a third of the width to its place) during the swipe. */
    public void setIsWeChatStyle(boolean weChatStyle) {
        mWeChatStyle = weChatStyle;
    }

    /** Drawable drawn along the left edge of the sliding page. */
    public void setShadowResId(int shadowResId) {
        mLayout.setShadow(ContextCompat.getDrawable(mActivity, shadowResId));
    }

    public void setIsNeedShowShadow(boolean show) {
        mLayout.setShowShadow(show);
    }

    /** The shadow fades out as the page slides away. */
    public void setIsShadowAlphaGradient(boolean gradient) {
        mLayout.setShadowAlphaGradient(gradient);
    }

    /** Fraction of the width past which a release closes the page (e.g. 0.3). */
    public void setSwipeBackThreshold(float threshold) {
        mLayout.setThreshold(threshold);
    }

    /** Finishes the page that has been swiped out, without a closing animation. */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    /** Finishes the page (the back key), with the page's own closing animation. */
    public void backward() {
        mActivity.finish();
    }

    public boolean isSliding() {
        return mLayout.isSliding();
    }

    private void movePreviousPage(float fraction) {
        if (!mWeChatStyle) {
            return;
        }
        Activity previous = SwipeBackManager.getInstance().getPenultimateActivity(mActivity);
        if (previous == null) {
            return;
        }
        View previousContent = ((ViewGroup) previous.getWindow().getDecorView()).getChildAt(0);
        if (previousContent != null) {
            previousContent.setTranslationX(fraction >= 1f ? 0 : -(1f - fraction) * mLayout.getWidth() / 3f);
        }
    }
}
