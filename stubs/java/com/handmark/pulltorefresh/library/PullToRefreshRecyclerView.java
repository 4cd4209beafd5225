// Stand-in for the app's modified fork of handmark Android-PullToRefresh (not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the PullToRefreshRecyclerView of the app's fork of Android-PullToRefresh (handmark,
 * not served by Maven Central): pull-to-refresh around a RecyclerView. Besides the pull gestures of
 * PullToRefreshBase, scrolling the list down to its end starts a pull-up refresh (load more).
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    pullUpReached();
                }
            }
        });
        return recyclerView;
    }

    /** With a LinearLayoutManager: the last item is wholly on screen. */
    @Override
    protected boolean isAtEnd() {
        RecyclerView view = getRefreshableView();
        if (view.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            int count = layoutManager.getItemCount();
            return count == 0 || layoutManager.findLastCompletelyVisibleItemPosition() == count - 1;
        }
        return super.isAtEnd();
    }

    /** The listener given to setOnRefreshListener, or null. */
    public OnRefreshListener2<RecyclerView> getmOnRefreshListener2() {
        return getOnRefreshListener2();
    }
}
