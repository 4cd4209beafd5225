/*
 * Wraps a row view and caches its children by id in a SparseArray, so repeated lookups during
 * binding skip the view tree search.
 */
package com.mironor.base_adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of a chao BaseAdapter (RecyclerView and ListView alike); child views found once are
 * kept.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The descendant of the row with the id, or null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = mViews.get(id);
        // Only views that were found are cached, so an id missing now is searched for again on the
        // next call.
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (V) view;
    }
}
