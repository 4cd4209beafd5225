/*
 * Shows a list of ImageInfo picks as fixed 80 dp squares built in code. Binding loads local images
 * with one shared ImageManager and shows the "×" only on real images, while the add item gets the
 * add icon instead. Both the "×" and the row report their current position to the owner's
 * listeners. deleteItem removes an entry from the shared list and restores the add item while the
 * count is below the limit.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ImageInfo;

import java.util.List;

/**
 * Horizontal strip of the images picked for a new story. Each image has a small "×" that asks the
 * owner to remove it (OnItemRemoveListener); the "add" item (ImageInfo.isAddButton) shows the
 * add icon. A tap on any item goes to OnItemClickListener with its position.
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ImageHolder> {

    private static final int ITEM_SIZE_DP = 80;

    private final Context mContext;
    /**
     * Most images allowed; the add item is put back after a removal only below this count.
     */
    private final int mMaxImages;
    /**
     * The caller's list, not a copy: deleteItem changes it in place, so the owner sees the change.
     */
    private final List<ImageInfo> mList;
    private final OnItemRemoveListener mRemoveListener;
    private final OnItemClickListener mClickListener;
    /**
     * One loader shared by all binds.
     */
    private final ImageManager mImageManager;

    public ImagePreviewAdapter(Context context, int maxImages, List<ImageInfo> list,
                               OnItemRemoveListener removeListener, OnItemClickListener clickListener) {
        mContext = context;
        mMaxImages = maxImages;
        mList = list;
        mRemoveListener = removeListener;
        mClickListener = clickListener;
        mImageManager = new ImageManager(context);
    }

    /**
     * Returned as Object, so a caller needs a cast to ImageInfo.
     */
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Removes the item at the position and makes sure the strip ends with the add item again.
     */
    public void deleteItem(int position) {
        // An out-of-range position is ignored rather than throwing.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        mList.remove(position);
        // Recounts after the removal: the real images, and whether an add item is still present.
        boolean hasAdd = false;
        int images = 0;
        for (ImageInfo info : mList) {
            if (info.isAddButton()) {
                hasAdd = true;
            } else {
                images++;
            }
        }
        // A limit of 0 or less means no limit. Example with 9 allowed: a full strip of 9 images
        // and no add item, minus one, has 8 images and gets the add item appended. With 5 images
        // plus the add item, removing one image leaves the add item in place and nothing is
        // appended. Removing the add item itself puts a new one back at the end whenever the count
        // is below the limit.
        if (!hasAdd && (mMaxImages <= 0 || images < mMaxImages)) {
            ImageInfo add = new ImageInfo();
            add.setAddButton(true);
            mList.add(add);
        }
        // Whole-list refresh, because later positions shift and an item may have been appended.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every item uses the same holder.
        return new ImageHolder(mContext);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        ImageInfo info = mList.get(position);
        // Both branches set the "×" visibility because holders are recycled between image and add
        // items.
        if (info.isAddButton()) {
            holder.image.setImageResource(R.mipmap.icon_add_image);
            holder.delete.setVisibility(View.GONE);
        } else {
            mImageManager.loadLocalImage(info.getSource_image(), holder.image);
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. The "×" only reports it, and nothing is
                // removed unless the listener does so, for example through deleteItem.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mRemoveListener != null) {
                    mRemoveListener.onItemRemove(pos);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The add item's position arrives here too, so the listener must check
                // getItem(pos) to tell adding from viewing.
                if (pos != RecyclerView.NO_POSITION && mClickListener != null) {
                    mClickListener.onItemClick(pos);
                }
            }
        });
    }

    /**
     * Item views are made in code: the square image with the "×" in its top right corner.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ImageHolder(Context context) {
            this(context, new FrameLayout(context));
        }

        private ImageHolder(Context context, FrameLayout root) {
            super(root);
            float density = context.getResources().getDisplayMetrics().density;
            // Example at density 2: a 160 px square with a 16 px right margin and a 40 px "×".
            int size = (int) (ITEM_SIZE_DP * density);
            RecyclerView.LayoutParams rootLp = new RecyclerView.LayoutParams(size, size);
            rootLp.rightMargin = (int) (8 * density);
            root.setLayoutParams(rootLp);

            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            delete = new TextView(context);
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            delete.setBackgroundColor(Color.argb(153, 0, 0, 0));
            int deleteSize = (int) (20 * density);
            // Added after the image, so the FrameLayout draws it on top, in the top end corner.
            root.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        }
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
