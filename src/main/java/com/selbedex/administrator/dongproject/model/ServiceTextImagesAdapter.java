/*
 * For each bound item, onBind finds iv_image in the holder and passes the item's url to one
 * ImageManager built from the adapter's context.
 */
package com.selbedex.administrator.dongproject.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

import java.util.List;

/**
 * Images of one service-log entry: each item is an image url shown in the item layout's
 * ImageView {@code iv_image}. Taps reach the owner through setOnItemClickListener.
 */
public class ServiceTextImagesAdapter extends SuperAdapter<String> {

    private final ImageManager imageManager;

    public ServiceTextImagesAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
        // One ImageManager is made per adapter and reused for every row rather than per bind.
        imageManager = new ImageManager(context);
    }

    /**
     * No view inside the item has its own click; the item click listener handles taps.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int layoutPosition, String item) {
        // The cast assumes iv_image in the layout passed as layoutResId is an ImageView; any other
        // view type throws ClassCastException here.
        ImageView image = (ImageView) holder.findViewById(R.id.iv_image);
        imageManager.loadUrlImage(item, image);
    }
}
