/*
 * Connects a PtrFrameLayout's load-more to a RecyclerView. setOnScrollBottomListener adds a scroll
 * listener, and handleSetAdapter gives the footer view an adder that puts it into the adapter.
 * addFooter and removeFooter then move that one remembered footer in and out. The adapter must be
 * in place before handleSetAdapter runs.
 */
package com.pelbevio.refresh.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbevio.refresh.recyclerview.RecyclerAdapterWithHF;

/**
 * Load-more for a RecyclerView: the footer goes into its RecyclerAdapterWithHF (a RecyclerView
 * with another adapter gets no footer), and the bottom is reached when a downward scroll shows
 * the last row.
 */
public class RecyclerViewHandler implements LoadMoreHandler {

    private RecyclerAdapterWithHF mAdapter;
    private View mFooter;

    @Override
    public boolean handleSetAdapter(View contentView, ILoadMoreViewFactory.ILoadMoreView footView,
                                    View.OnClickListener onClickLoadMoreListener) {
        // The cast holds because PtrFrameLayout creates this handler only for RecyclerView
        // content.
        final RecyclerView recyclerView = (RecyclerView) contentView;
        // Refused when the adapter is missing or of another type; the layout then keeps no footer
        // and tries again on a later call.
        if (!(recyclerView.getAdapter() instanceof RecyclerAdapterWithHF)) {
            return false;
        }
        mAdapter = (RecyclerAdapterWithHF) recyclerView.getAdapter();
        footView.init(new ILoadMoreViewFactory.FootViewAdder() {
            @Override
            public View addFootView(int headViewResId) {
                return addFootView(LayoutInflater.from(recyclerView.getContext())
                        .inflate(headViewResId, recyclerView, false));
            }

            @Override
            public View addFootView(View headView) {
                // The footer is remembered so that addFooter and removeFooter can move it later.
                mFooter = headView;
                mAdapter.addFooter(headView);
                return headView;
            }
        }, onClickLoadMoreListener);
        return true;
    }

    @Override
    public void setOnScrollBottomListener(View contentView, final OnScrollBottomListener listener) {
        ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls toward the end count (dy > 0), so upward scrolls and zero-distance
                // calls never load; a list too short to scroll loads only through a footer tap.
                if (dy > 0 && atBottom(recyclerView)) {
                    listener.onScorllBootom();
                }
            }
        });
    }

    private static boolean atBottom(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int count = manager.getItemCount();
            // For example, 21 items with last visible position 20 count as the bottom; 0 items
            // never do.
            return count > 0 && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= count - 1;
        }
        // With other layout managers, the bottom is reached when the view cannot scroll further
        // down.
        return !recyclerView.canScrollVertically(1);
    }

    @Override
    public void removeFooter() {
        // Nothing happens until a footer has been made.
        if (mAdapter != null && mFooter != null) {
            mAdapter.removeFooter(mFooter);
        }
    }

    @Override
    public void addFooter() {
        if (mAdapter != null && mFooter != null) {
            mAdapter.addFooter(mFooter);
        }
    }
}
