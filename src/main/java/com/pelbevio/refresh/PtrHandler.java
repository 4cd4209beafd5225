/*
 * Pull-to-refresh logic hooks: decide whether a refresh may start, then start it.
 */
package com.pelbevio.refresh;

import android.view.View;

/**
 * 刷新Part的变化监听
 */
public interface PtrHandler {

    void onRefreshBegin(PtrFrameLayout frame);

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);
}
