/*
 * Adds chained setup to the base holder: view(id) wraps the child view in a ChildView whose
 * setters return that same ChildView.
 */
package com.selbedex.administrator.dongproject.base.base_adapter.holder;

import android.view.View;

/**
 * Row holder of a SuperAdapter: child views are found once (findViewById) and can be set up in a
 * chain through view(id).
 */
public class ViewHolder extends com.mironor.base_adapter.holder.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The child view with the id, for chained calls such as
     * view(id).setOnClickListener(l).setTag(position).
     */
    public ChildView view(int id) {
        // Each call makes a new wrapper; the lookup itself is done by the base class's
        // findViewById.
        return new ChildView(findViewById(id));
    }

    public static class ChildView {
        private final View view;

        ChildView(View view) {
            this.view = view;
        }

        public ChildView setOnClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
            return this;
        }

        public ChildView setTag(Object tag) {
            view.setTag(tag);
            return this;
        }
    }
}
