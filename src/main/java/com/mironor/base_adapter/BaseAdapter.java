/*
 * Binds rows through an abstract onBind that receives the chao ViewHolder. A final override of
 * SuperAdapter's onBind calls it and also runs the optional entry animation. enableLoadAnimation
 * sets the animation's kind and duration, and mLastAnimatedPosition records how far it has got, so
 * setData can start it over. Click listeners are adapted to SuperAdapter's listener type, and
 * setData and set change the backing list mDatas before asking for a redraw.
 */
package com.mironor.base_adapter;

import android.content.Context;
import android.view.View;

import com.mironor.base_adapter.holder.ViewHolder;
import com.nineoldandroids.animation.Animator;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one row layout over a list of items, usable both by a RecyclerView and by a
 * ListView/GridView: the app's SuperAdapter (the same design), with the chao API on top: rows are
 * filled in onBind(com.mironor ViewHolder, ...), setData/set replace items, and
 * enableLoadAnimation plays an AnimationEnum on each row's first showing. Subclasses' onClick(View)
 * is free for clicks on child views; row clicks go to the OnItemClickListener.
 */
public abstract class BaseAdapter<T> extends SuperAdapter<T> {

    private AnimationEnum mAnimation;
    private long mAnimationDuration;
    /** Highest position that has played the load animation, so each row plays it once. */
    private int mLastAnimatedPosition = -1;

    /**
     * @param datas    the items; null starts empty
     * @param layoutId the row layout
     */
    public BaseAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Fills the row of position with item.
     */
    public abstract void onBind(ViewHolder holder, int viewType, int position, T item);

    @Override
    public final void onBind(com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder holder,
                             int viewType, int position, T item) {
        // The cast picks the chao overload above.
        onBind((ViewHolder) holder, viewType, position, item);
        // Rows animate only when they pass the furthest position so far: after rows 0-5 have
        // shown, scrolling to 8 animates 6, 7 and 8, while scrolling back to 3 animates nothing.
        if (mAnimation != null && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            for (Animator animator : mAnimation.getAnimators(holder.itemView)) {
                animator.setDuration(mAnimationDuration).start();
            }
        }
    }

    /**
     * Rows play the animation once, the first time they are shown, over duration ms.
     */
    public void enableLoadAnimation(long duration, AnimationEnum animation) {
        mAnimationDuration = duration;
        mAnimation = animation;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // A null listener is passed on as null rather than wrapped, so
        // setOnItemClickListener(null) clears row clicks.
        super.setOnItemClickListener(listener == null ? null
                : new com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                listener.onItemClick(itemView, viewType, position);
            }
        });
    }

    /** Shows data (null shows nothing) and redraws all rows; the list itself becomes the adapter's. */
    public void setData(List<T> data) {
        mDatas = data != null ? data : new ArrayList<T>();
        // Reset so that rows of the new data play the animation again from position 0.
        mLastAnimatedPosition = -1;
        notifyDataSetHasChanged();
    }

    /** Replaces the item at index and redraws the rows. */
    public void set(int index, T item) {
        // set leaves mLastAnimatedPosition alone, so a replaced row does not replay its animation;
        // an index outside the list throws from List.set.
        mDatas.set(index, item);
        notifyDataSetHasChanged();
    }
}
