/*
 * getItemOffsets reserves one pixel under every child, and onDraw paints that strip for each child
 * on screen. The two must use the same height or the line and the gap drift apart.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel light grey line under each row of a vertical list, like a ListView divider.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT_PX = 1;

    private final Paint mPaint = new Paint();

    public ListViewDecoration() {
        mPaint.setColor(Color.rgb(229, 229, 229));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line is inset by the list's own left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with bottom 200, margin 0 and translation 0 gets pixel row 200
            // painted; adding translationY keeps the line under a child while it animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT_PX, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every child, the last one included, gets the one-pixel gap below it.
        outRect.set(0, 0, 0, DIVIDER_HEIGHT_PX);
    }
}
