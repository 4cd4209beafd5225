/*
 * Binds a list of image URL strings to rows of a SuperAdapter. Each bind loads its string into the
 * row's iv_business_banner ImageView through one ImageManager, created together with the adapter.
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

public class BusinessImageAdapter extends SuperAdapter<String> {

    private ImageManager imageManager;

    public BusinessImageAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, String item) {
        ImageView iv_business_banner = (ImageView) holder.findViewById(R.id.iv_business_banner);
        // item is the URL string at this position, and the shared ImageManager loads it into the
        // banner view.
        imageManager.loadUrlImage(item, iv_business_banner);
    }
}
