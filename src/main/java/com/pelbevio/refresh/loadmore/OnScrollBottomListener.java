/*
 * Callback fired when the content scrolls to its bottom.
 */
package com.pelbevio.refresh.loadmore;

/**
 * 滚动到底部的监听
 */
public interface OnScrollBottomListener {
     void onScorllBootom();
}
