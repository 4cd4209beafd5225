/*
 * Links load-more to a content view: it sets up the adapter with the footer and retry listener,
 * hooks bottom-scroll detection, and adds or removes the footer.
 */
package com.pelbevio.refresh.loadmore;

import android.view.View;

/**
 * 加载更多的处理逻辑
 */
public interface LoadMoreHandler {

	  boolean handleSetAdapter(View contentView,  ILoadMoreViewFactory.ILoadMoreView footView,
                               View.OnClickListener onClickLoadMoreListener);
	  void setOnScrollBottomListener(View contentView, OnScrollBottomListener listener);
      void removeFooter();
      void addFooter();

}
