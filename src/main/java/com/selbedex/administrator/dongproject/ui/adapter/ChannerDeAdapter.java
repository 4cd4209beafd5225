/*
 * Shows story images one ImagesBean per cell, loading each image URL through the adapter's
 * ImageManager. Each image view's width is set from imgWidth and its height wraps its content. One
 * constructor leaves imgWidth at 0, one takes an explicit width, and one converts ImageModel items
 * into ImagesBean entries with MATCH_PARENT width.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.model.StoryDetailModel;

import java.util.ArrayList;
import java.util.List;

public class ChannerDeAdapter extends SuperAdapter<StoryDetailModel.DataBean.ListsBean.ImagesBean> {

    private ImageManager imageManager;
    /**
     * A pixel width or a LayoutParams constant applied to every image; it stays 0 unless the
     * four-argument constructor sets it.
     */
    private int imgWidth;

    /**
     * 主构造函数
     */
    public ChannerDeAdapter(Context context, List<StoryDetailModel.DataBean.ListsBean.ImagesBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }
    public ChannerDeAdapter(Context context, List<StoryDetailModel.DataBean.ListsBean.ImagesBean> mDatas, int layoutId,int width) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
        imgWidth=width;
    }
    /**
     * An older story entry's images (ImageModel), each filling its grid cell.
     */
    public ChannerDeAdapter(List<ImageModel> images, Context context) {
        // Delegates with an empty list and the item_channerde_all layout, then appends one bean
        // per ImageModel, copying only its img value into img_url.
        this(context, new ArrayList<StoryDetailModel.DataBean.ListsBean.ImagesBean>(), R.layout.item_channerde_all, ViewGroup.LayoutParams.MATCH_PARENT);
        for (ImageModel image : images) {
            StoryDetailModel.DataBean.ListsBean.ImagesBean bean = new StoryDetailModel.DataBean.ListsBean.ImagesBean();
            bean.setImg_url(image.getImg());
            mDatas.add(bean);
        }
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, StoryDetailModel.DataBean.ListsBean.ImagesBean item) {
        // Reads the row from mDatas by position instead of using the item parameter.
        StoryDetailModel.DataBean.ListsBean.ImagesBean imagesBean = mDatas.get(position);

        ImageView item_all_image = (ImageView) holder.findViewById(R.id.item_all_image);
        ViewGroup.LayoutParams layoutParams = item_all_image.getLayoutParams();
        // Applied on every bind, so all cells share one width and each height follows its loaded
        // image.
        layoutParams.width=imgWidth;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        item_all_image.setLayoutParams(layoutParams);
        imageManager.loadUrlImage(imagesBean.getImg_url(), item_all_image,0, 0);
    }

    @Override
    public void onClick(View v) {

    }
}
