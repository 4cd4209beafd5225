/*
 * Shows one album's images in grid cells. Each cell gets a fixed height, a Glide-loaded image and
 * a checkbox that mirrors the model's selection state.
 */
package com.mironor.camera;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import chao.jar.com.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mironor.base_adapter.BaseAdapter;
import com.mironor.base_adapter.holder.ViewHolder;
import com.mironor.chao.Cpublic;

import java.util.List;

public class SelectImageAdapter extends BaseAdapter<ImageModel> {
    /**
     * Cell height is Cpublic.getWidth() divided by 3.2 and truncated, so a value of 1080 gives
     * 337, a little under a third for the 3-column grid.
     */
    int height = (int) ((Cpublic.getWidth() / 3.2));

    public SelectImageAdapter(Context context, List<ImageModel> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Glide first shows a thumbnail at 10 percent of full size and caches on disk, which keeps
     * fast scrolling through large photos responsive.
     */
    @Override
    public void onBind(ViewHolder holder, int viewType, int position, ImageModel item) {
        ImageView item_select_image_iv = (ImageView) holder.findViewById(R.id.item_select_image_iv);
        CheckBox item_select_image_cb = (CheckBox) holder.findViewById(R.id.item_select_image_cb);
        item_select_image_iv.setScaleType(ImageView.ScaleType.CENTER);
        ViewGroup.LayoutParams params = item_select_image_iv.getLayoutParams();
        params.height = height;
        Glide.with(mContext)
                .load(item.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(item_select_image_iv);
        // Set on every bind because cells are reused, so each one shows its own model's tick, not
        // the previous item's.
        item_select_image_cb.setChecked(item.isImageState());
    }
}
