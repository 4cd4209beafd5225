/*
 * Header UI callbacks for the reset, prepare, begin and complete stages of a refresh, plus
 * position updates carrying the touch state, a status byte and the indicator.
 */
package com.pelbevio.refresh;

import com.pelbevio.refresh.indicator.PtrIndicator;

/**
 * 刷新UI的变化监听
 */
public interface PtrUIHandler {
    public void onUIReset(PtrFrameLayout frame);

    public void onUIRefreshPrepare(PtrFrameLayout frame);

    public void onUIRefreshBegin(PtrFrameLayout frame);

    public void onUIRefreshComplete(PtrFrameLayout frame);

    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
