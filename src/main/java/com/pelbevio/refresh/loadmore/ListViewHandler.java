/*
 * Connects a PtrFrameLayout's load-more to a list. The layout calls setOnScrollBottomListener once
 * and handleSetAdapter to make the footer, then calls addFooter and removeFooter as load-more is
 * enabled and disabled. mFooterAdded tracks whether the footer is in the list, so these calls can
 * repeat in any order without adding or removing twice.
 */
package com.pelbevio.refresh.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Load-more for a ListView (footer view of the list) or another AbsListView (no footer): the
 * bottom is reached when scrolling stops with the last row shown. It takes the list's
 * OnScrollListener.
 */
public class ListViewHandler implements LoadMoreHandler {

    private ListView mListView;
    private View mFooter;
    private boolean mFooterAdded;

    @Override
    public boolean handleSetAdapter(View contentView, ILoadMoreViewFactory.ILoadMoreView footView,
                                    View.OnClickListener onClickLoadMoreListener) {
        // Other AbsListViews are refused, so no footer is made for them while their scroll
        // listener still works.
        if (!(contentView instanceof ListView)) {
            return false;
        }
        mListView = (ListView) contentView;
        // The footer view gets an adder and the click listener; whichever add method it calls
        // stores the footer and attaches it.
        footView.init(new ILoadMoreViewFactory.FootViewAdder() {
            @Override
            public View addFootView(int headViewResId) {
                // Inflated with the list as parent but not attached, so its layout params suit the
                // list; the View overload then adds it.
                return addFootView(LayoutInflater.from(mListView.getContext())
                        .inflate(headViewResId, mListView, false));
            }

            @Override
            public View addFootView(View headView) {
                mFooter = headView;
                addFooter();
                return headView;
            }
        }, onClickLoadMoreListener);
        return true;
    }

    @Override
    public void setOnScrollBottomListener(View contentView, final OnScrollBottomListener listener) {
        ((AbsListView) contentView).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops. For example, 20 rows with last visible
                // position 19 count as the bottom; an empty list never does.
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    listener.onScorllBootom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void removeFooter() {
        if (mListView != null && mFooter != null && mFooterAdded) {
            mListView.removeFooterView(mFooter);
            mFooterAdded = false;
        }
    }

    @Override
    public void addFooter() {
        if (mListView != null && mFooter != null && !mFooterAdded) {
            mListView.addFooterView(mFooter);
            mFooterAdded = true;
        }
    }
}
