/*
 * Supplies banner pages that show an image loaded from a string address: createView inflates the
 * page layout and keeps its ImageView and a new ImageManager in fields, and UpdateUI passes each
 * address to that manager.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

/**
 * 轮播图中按地址加载图片的Holder
 */

public class LocalImageHolderView implements Holder<String> {
    private ImageView imageView;
    private ImageManager imageManager;       //加载网络图片类
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guidance, null);
        imageView = view.findViewById(R.id.item_guidance_image);
        imageManager = new ImageManager(context);
        return view;
    }

    /**
     * Works only after createView has run on this instance, because both fields are set nowhere
     * else.
     */
    @Override
    public void UpdateUI(Context context, int position, String data) {
        //按地址加载图片并显示
        imageManager.loadUrlImage(data, imageView, 0, 225);
    }

}
