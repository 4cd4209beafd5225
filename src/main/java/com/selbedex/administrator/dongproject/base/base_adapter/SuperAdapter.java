/*
 * One adapter feeds either widget. The RecyclerView path goes through onCreateViewHolder and
 * onBindViewHolder, and the ListView path goes through getView. Both end in bind, which calls the
 * subclass's onBind, sets the row-tap listener and plays the load animation. Row types and layouts
 * come from mItemViewType when it is present; otherwise every row is type 0 with mLayoutResId.
 * setData, addAll, set, remove and clear notify both the RecyclerView observers and the ListView
 * observers held in mListObservable.
 */
package com.selbedex.administrator.dongproject.base.base_adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mDatas for a RecyclerView and for a ListView/GridView alike (it is a
 * RecyclerView.Adapter and a ListAdapter). Rows use one layout, or the layouts of an
 * RLItemViewType (passed in or offered by offerRLItemViewType()). Subclasses fill a row in onBind;
 * their onClick(View) serves clicks on child views, row taps go to the OnItemClickListener.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<ViewHolder>
        implements ListAdapter, View.OnClickListener {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutResId;
    private final RLItemViewType<T> mItemViewType;
    private final LayoutInflater mInflater;
    /**
     * ListView and GridView observers live here, apart from the RecyclerView ones the base class
     * keeps, so each change must be announced to both.
     */
    private final DataSetObservable mListObservable = new DataSetObservable();
    private OnItemClickListener mOnItemClickListener;
    private boolean mLoadAnimation;
    /** Highest position that has played the load animation, so each row plays it once. */
    private int mLastAnimatedPosition = -1;

    public SuperAdapter(Context context, List<T> datas, int layoutResId) {
        this(context, datas, layoutResId, null);
    }

    public SuperAdapter(Context context, List<T> datas, RLItemViewType<T> itemViewType) {
        this(context, datas, 0, itemViewType);
    }

    private SuperAdapter(Context context, List<T> datas, int layoutResId, RLItemViewType<T> itemViewType) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mLayoutResId = layoutResId;
        mInflater = LayoutInflater.from(context);
        // Called from the constructor, before subclass fields are assigned, so an override must
        // not read them.
        RLItemViewType<T> offered = offerRLItemViewType();
        // The offered row types win over the constructor argument.
        mItemViewType = offered != null ? offered : itemViewType;
    }

    /**
     * Fills the row at layoutPosition; item is null for a row past the end of mDatas.
     */
    public abstract void onBind(ViewHolder holder, int viewType, int layoutPosition, T item);

    /**
     * Row types of a subclass that defines them itself; null uses the one passed to the
     * constructor.
     */
    protected RLItemViewType<T> offerRLItemViewType() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Rows fade in the first time they are shown.
     */
    public void enableLoadAnimation() {
        mLoadAnimation = true;
    }

    /** The adapter's item list (the list passed in, not a copy). */
    public List<T> getData() {
        return mDatas;
    }

    /** Shows data (null shows nothing) and redraws all rows. */
    public void setData(List<T> data) {
        mDatas = data != null ? data : new ArrayList<T>();
        // Reset so every row fades in again with the new data; addAll, remove and clear keep the
        // mark.
        mLastAnimatedPosition = -1;
        notifyDataSetHasChanged();
    }

    /** Appends the items and redraws. */
    public void addAll(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetHasChanged();
    }

    /** Replaces the item at index and redraws its row. */
    public void set(int index, T item) {
        mDatas.set(index, item);
        // The RecyclerView side gets a single-row notice, but the ListView side has no per-row
        // notice, so it redraws everything.
        notifyItemChanged(index);
        mListObservable.notifyChanged();
    }

    public void remove(int position) {
        // Redraws all rows rather than announcing one removal; a bad position throws from
        // List.remove before any notice is sent.
        mDatas.remove(position);
        notifyDataSetHasChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetHasChanged();
    }

    /** Redraws all rows, for the RecyclerView and the ListView side alike. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
        mListObservable.notifyChanged();
    }

    private T itemAt(int position) {
        // Out-of-range positions give null instead of throwing: with 3 items, position 3 or -1
        // yields null.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    private int layoutOf(int viewType) {
        return mItemViewType != null ? mItemViewType.getLayoutId(viewType) : mLayoutResId;
    }

    private void bind(final ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        onBind(holder, viewType, position, itemAt(position));
        // The click listener is rebuilt on each bind, so it captures the current viewType and
        // position.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In a RecyclerView the holder knows its current position; in a ListView the
                    // bound position holds.
                    int current = holder.getAdapterPosition();
                    // Example: a row bound at 5, with two rows inserted above it since then,
                    // reports 7 in a RecyclerView. A holder built by getView belongs to no
                    // RecyclerView, gets NO_POSITION and reports 5.
                    mOnItemClickListener.onItemClick(v, viewType,
                            current != RecyclerView.NO_POSITION ? current : position);
                }
            });
        }
        // With rows 0 to 9 already shown, scrolling back to row 3 plays nothing, while row 10
        // fades in; only setData lowers the mark.
        if (mLoadAnimation && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without row types every row is type 0, matching the single mLayoutResId.
        return mItemViewType != null ? mItemViewType.getItemViewType(position, itemAt(position)) : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(layoutOf(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, position);
    }

    // ---- ListAdapter

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView carries its holder in the tag, which was set when it was first
        // inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(layoutOf(getItemViewType(position)), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Only a SimpleItemType reports its own count; every other row-type source, and the
        // single-layout case, counts as one type.
        return mItemViewType instanceof SimpleItemType ? ((SimpleItemType<T>) mItemViewType).getViewTypeCount() : 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mListObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mListObservable.unregisterObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Every row is enabled, so each one can be tapped and selected in a ListView.
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
