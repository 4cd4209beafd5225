/*
 * Callback asked to load the next batch of items.
 */
package com.pelbevio.refresh.loadmore;

/**
 * 加载更多的回调接口
 */
public interface OnLoadMoreListener {
     void loadMore();
}
