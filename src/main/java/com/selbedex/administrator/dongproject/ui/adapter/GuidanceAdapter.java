/*
 * Pages a fixed set of views. instantiateItem moves the view at a position into the container and
 * returns it as its own key. destroyItem takes it out again while the list keeps it for later.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Intro pages: each page is the prepared view at that index. The list is read live, so views
 * added to it before the adapter is set are shown.
 */
public class GuidanceAdapter extends PagerAdapter {

    private final ArrayList<View> mViews;

    public GuidanceAdapter(ArrayList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A page view may still hang on the container from an earlier instantiation.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list, ready to be re-added when the page comes
        // back.
        container.removeView((View) object);
    }
}
