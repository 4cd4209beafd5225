/*
 * Binds a list of image URL strings to single-image rows, loading each URL into the row's iv_image
 * through an ImageManager created once for the adapter. EvaluateListAdapter nests it to show a
 * comment's photos in a horizontal strip.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

import java.util.List;

public class EvaluateInsideAdapter extends SuperAdapter<String> {
    private ImageManager imageManager;

    public EvaluateInsideAdapter(Context context, List<String> datas, int layoutResId) {
        super(context, datas, layoutResId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, final int position, final String item) {
        ImageView iv_image = holder.findViewById(R.id.iv_image);
        imageManager.loadUrlImage(item,iv_image);
    }
}
