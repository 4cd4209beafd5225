/*
 * Shows story images in a RecyclerView. Each row inflates item_img_layout, and onBindViewHolder
 * takes the URL at that position and hands it to one shared ImageManager, which loads it into the
 * row's ImageView. The row count is the size of the list given to the constructor. That list is
 * held by reference, so changes made to it later appear only after the adapter is refreshed.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.StoryListModel;

import java.util.List;

public class StoryImgAdapter extends RecyclerView.Adapter<StoryImgAdapter.ImgViewHolder> {

    private List<StoryListModel.DataBean.ListsBean.ImagesBean> imgList;
    private Context context;
    private ImageManager imageManager;

    public StoryImgAdapter(List<StoryListModel.DataBean.ListsBean.ImagesBean> imgList, Context context) {
        this.imgList = imgList;
        this.context = context;
        // One ImageManager serves every row, so it is built once here rather than on each bind.
        imageManager = new ImageManager(context);
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_layout, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        String img_url = imgList.get(position).getImg_url();
        imageManager.loadUrlImage(img_url,holder.storyImg);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class ImgViewHolder extends RecyclerView.ViewHolder {

        private ImageView storyImg;

        public ImgViewHolder(View itemView) {
            super(itemView);
            storyImg = (ImageView) itemView.findViewById(R.id.img_story_img);

        }
    }
}
