/*
 * Subclasses hand myItemClickListener to each BaseViewHoder they create; the holder registers
 * itself as the row's click listener and forwards each tap as itemClick(view, position).
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the app's RecyclerView adapters whose rows report taps to a MyItemClickListener: the
 * rows' holders extend BaseViewHoder, which passes a tap on the row with its position.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected MyItemClickListener myItemClickListener;

    public interface MyItemClickListener {
        void itemClick(View v, int position);
    }

    /**
     * Holders keep the listener they were built with, so setting one after rows exist does not
     * reach those rows.
     */
    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Holder whose row is clickable when a listener is given; the listener gets the row's layout
     * position (which counts header rows of a wrapping list).
     */
    public static class BaseViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener listener;

        public BaseViewHoder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Without a listener the row gets no click listener at all and stays unclickable.
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time, not at bind time.
                listener.itemClick(v, getLayoutPosition());
            }
        }
    }
}
