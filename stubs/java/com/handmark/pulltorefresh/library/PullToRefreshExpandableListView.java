// Stand-in for the app's modified fork of handmark Android-PullToRefresh (not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Stand-in for the PullToRefreshExpandableListView of the app's fork of Android-PullToRefresh
 * (handmark, not served by Maven Central): the pull gestures of PullToRefreshBase around an
 * ExpandableListView.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attrs are ignored here; handmark's library passes them on to the ExpandableListView
        // it makes.
        return new ExpandableListView(context);
    }
}
