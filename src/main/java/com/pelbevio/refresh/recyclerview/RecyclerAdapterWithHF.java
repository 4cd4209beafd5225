/*
 * Puts the wrapped adapter's rows first and the footer views after them, so a wrapper position
 * below the inner count is that same inner row and every later position indexes mFooters. Counts,
 * view types, holder creation and binding are split on that boundary and handed either to the
 * inner adapter or to bindFooter. InnerObserver relays the inner adapter's change notices to the
 * RecyclerView. addFooter and removeFooter announce the exact footer row they insert or remove.
 */
package com.pelbevio.refresh.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows footer views after its rows (the load-more footer of a
 * PtrFrameLayout goes here). Rows keep their positions; changes the inner adapter announces are
 * passed on, and notifyDataSetChangedHF redraws everything.
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of footer rows; each footer sits in a container of its own row. */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;

    /**
     * The wrapped adapter; it creates and binds every non-footer row and is told of attach, detach
     * and recycling.
     */
    private final RecyclerView.Adapter mAdapter;
    private final List<View> mFooters = new ArrayList<>();

    public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Registered once for the wrapper's whole lifetime, so any notify call on the inner
        // adapter reaches the RecyclerView through this wrapper.
        mAdapter.registerAdapterDataObserver(new InnerObserver());
    }

    /** Redraws the inner rows and the footers. */
    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    /** Adds footer after the rows (once; adding it again does nothing). */
    public void addFooter(View footer) {
        if (!mFooters.contains(footer)) {
            mFooters.add(footer);
            // The new footer is the last row: with 10 inner rows and this as the first footer,
            // mFooters.size() is 1 and row 10 is inserted.
            notifyItemInserted(mAdapter.getItemCount() + mFooters.size() - 1);
        }
    }

    public void removeFooter(View footer) {
        int index = mFooters.indexOf(footer);
        if (index >= 0) {
            mFooters.remove(index);
            // A footer index maps to row inner count plus index: with 10 inner rows, index 1
            // removes row 11.
            notifyItemRemoved(mAdapter.getItemCount() + index);
        }
    }

    private boolean isFooter(int position) {
        // Every position from the inner count on is a footer; with no footers no such position is
        // ever asked for, since getItemCount adds nothing.
        return position >= mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The inner adapter must not use TYPE_FOOTER for its own rows, or those rows would get a
        // footer container.
        return isFooter(position) ? TYPE_FOOTER : mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Each footer holder gets an empty full-width container, and the footer view is only
            // put in at bind time, so one holder can show any footer.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(container);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            // The cast holds because getItemViewType gave TYPE_FOOTER for this same position.
            bindFooter((FooterHolder) holder, position);
        } else {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isFooter(position)) {
            bindFooter((FooterHolder) holder, position);
        } else {
            mAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    /** Moves the footer of position into the holder's container. */
    private void bindFooter(FooterHolder holder, int position) {
        // With 10 inner rows, position 11 binds mFooters.get(1).
        View footer = mFooters.get(position - mAdapter.getItemCount());
        ViewGroup container = (ViewGroup) holder.itemView;
        // A view can have only one parent, so a footer still inside another, possibly recycled,
        // container is taken out first; removeAllViews drops whatever footer this reused container
        // held before.
        if (footer.getParent() != container) {
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            container.removeAllViews();
            container.addView(footer);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Footer holders were never made by the inner adapter, so only its own holders are passed
        // back to it.
        if (!(holder instanceof FooterHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /** Inner rows keep their positions here (the footers come after them). */
    private class InnerObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // A full inner change also redraws the footers, since the wrapper has no narrower
            // notice for it.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Footers sit after all inner rows, so the RecyclerView shifts them down from this
            // range alone.
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    }
}
