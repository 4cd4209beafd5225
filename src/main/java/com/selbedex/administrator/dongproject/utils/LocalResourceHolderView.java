/*
 * Supplies banner pages that show a drawable resource id: createView inflates the page layout and
 * keeps its ImageView, which UpdateUI then fills with the given id.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.selbedex.administrator.dongproject.R;

/**
 * 轮播图中展示本地图片资源的Holder
 */

public class LocalResourceHolderView implements Holder<Integer> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resourece, null);
        imageView = view.findViewById(R.id.item_resource_image);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // Unboxing data means a null id throws here, and imageView must already have been set by
        // createView.
        imageView.setImageResource(data);
    }
}
