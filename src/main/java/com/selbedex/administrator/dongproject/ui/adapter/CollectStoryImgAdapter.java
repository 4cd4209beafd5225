/*
 * Shows a fixed list of story images, one image view per entry, inside a row's grid. A single
 * ImageManager is created in the constructor and used on every bind, and the item count follows
 * the list given at construction.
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
import com.selbedex.administrator.dongproject.model.CollectStoryModel;

import java.util.List;

public class CollectStoryImgAdapter extends RecyclerView.Adapter<CollectStoryImgAdapter.ImgViewHolder> {
    private List<CollectStoryModel.DataBean.ListsBean.ImagesBean> imgList;
    private Context context;
    private ImageManager imageManager;

    public CollectStoryImgAdapter(List<CollectStoryModel.DataBean.ListsBean.ImagesBean> imgList, Context context) {
        this.imgList = imgList;
        this.context = context;
        // Created once per adapter rather than once per bind.
        imageManager=new ImageManager(context);
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_layout, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        // Loads the image URL at this position into the item's image view.
        String img_url=imgList.get(position).getImg_url();
        imageManager.loadUrlImage(img_url,holder.storyImg);
    }

    @Override
    public int getItemCount() {
        // In the story list this is always 3, because the parent adapter passes exactly the first
        // three images.
        return imgList.size();
    }

    class ImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView storyImg;

        public ImgViewHolder(View itemView) {
            super(itemView);
            storyImg=(ImageView)itemView.findViewById(R.id.img_story_img);
        }
    }
}
