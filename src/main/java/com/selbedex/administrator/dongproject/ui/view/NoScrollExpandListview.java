/*
 * Only the height is overridden, so the list is as tall as all its group and child rows and never
 * scrolls on its own.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that does not scroll by itself: it is as tall as all its rows, for use inside a scrolling
 * page.
 */
public class NoScrollExpandListview extends ExpandableListView {

    public NoScrollExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by two keeps the size within MeasureSpec's 30-bit size field; the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
