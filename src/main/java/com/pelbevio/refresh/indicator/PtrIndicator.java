/*
 * Plain holder for the numbers one PtrFrameLayout shares between touch handling, animations,
 * layout and UI handlers. The layout writes the pull distance, header height and touch state, and
 * the refresh threshold is derived from the height. It does no checks; the layout keeps the
 * position at 0 or above.
 */
package com.pelbevio.refresh.indicator;

/**
 * Position of a PtrFrameLayout's header: how far (in pixels) the content has been pulled down,
 * the header's height and the pull needed to start a refresh. Handed to
 * PtrUIHandler.onUIPositionChange.
 */
public class PtrIndicator {

    /** A refresh starts when the pull reaches this many header heights. */
    private static final float RATIO_OF_HEADER_HEIGHT_TO_REFRESH = 1.2f;

    private int mCurrentPos;
    private int mHeaderHeight;
    private boolean mUnderTouch;

    /** The pulled-down distance now, 0 when the header is hidden. */
    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    /** Pull at or past which a release starts the refresh (1.2 header heights). */
    public int getOffsetToRefresh() {
        // The cast truncates: height 100 gives 120 and height 101 gives 121 (from 121.2); before
        // the header is measured the height is 0, and so is this offset.
        return (int) (mHeaderHeight * RATIO_OF_HEADER_HEIGHT_TO_REFRESH);
    }

    /** True while a finger is on the frame. */
    public boolean isUnderTouch() {
        return mUnderTouch;
    }

    public void setCurrentPos(int pos) {
        mCurrentPos = pos;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    public void setUnderTouch(boolean underTouch) {
        mUnderTouch = underTouch;
    }
}
