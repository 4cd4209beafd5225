/*
 * Wraps one inflated layout in a full-width popup as tall as its content. The caller picks the
 * layout by id, wires its rows through getRootView and shows it.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup built from a layout (e.g. the take-photo / choose-photo / cancel sheet shown
 * at the bottom). A touch outside or the back key closes it; getRootView() gives the inflated
 * layout so the caller can find its rows.
 */
public class Full_PopWindowView extends PopupWindow {

    private final View mRootView;

    public Full_PopWindowView(Context context, int layoutResId) {
        super(context);
        // With a null parent, the root's own width and height attributes are not applied; the
        // sizes set below take their place.
        mRootView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup receive the back key.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside touches and the back key to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getRootView() {
        return mRootView;
    }
}
