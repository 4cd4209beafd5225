/*
 * Binds service log entries as collapsible rows, each with a title, body text and a horizontal
 * strip of images. Whether a row is expanded comes from the item's isExpand flag, and nothing in
 * this adapter changes that flag. A tap on the expand icon only passes the row position to the
 * PositionOnclick listener, so the row changes only if that listener updates the flag and
 * refreshes. Expanded rows get a new ServiceTextImagesAdapter, and tapping one of its images opens
 * a pager popup over all of that entry's images.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.model.ServiceLogModel;
import com.selbedex.administrator.dongproject.model.ServiceTextImagesAdapter;
import com.selbedex.administrator.dongproject.utils.ImageViewpagerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ServiceTextAdapter extends SuperAdapter<ServiceLogModel.DataBean> {
    PositionOnclick positionOnclick;

    public ServiceTextAdapter(Context context, List<ServiceLogModel.DataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        enableLoadAnimation();
    }

    @Override
    public void onClick(View v) {
        // Reads the row position stored as the tag in onBind.
        int position = (int) v.getTag();
        if (positionOnclick != null) {
            positionOnclick.expandListener(v, position);
        }
    }


    @Override
    public void onBind(ViewHolder holder, int viewType, final int position, final ServiceLogModel.DataBean item) {
        final TextView tv_status_name = (TextView) holder.findViewById(R.id.tv_status_name);
        TextView tv_status_content = (TextView) holder.findViewById(R.id.tv_status_content);
        ImageView iv_status_src = (ImageView) holder.findViewById(R.id.iv_status_src);
        final RecyclerView rl_status_images = (RecyclerView) holder.findViewById(R.id.rl_status_images);

        tv_status_name.setText(item.getTitle() != null ? item.getTitle() : null);
        tv_status_content.setText(item.getContent() != null ? item.getContent() : null);

        //判断是否展开
        if (item.isExpand()) {
            tv_status_content.setVisibility(View.VISIBLE);
            rl_status_images.setVisibility(View.VISIBLE);
            iv_status_src.setImageResource(R.drawable.ic_collapse);

            // A new horizontal layout manager and images adapter are set on every expanded bind; a
            // null image list is replaced by an empty one.
            rl_status_images.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            final ServiceTextImagesAdapter imagesAdapter = new ServiceTextImagesAdapter(mContext, item.getImgs() != null ? item.getImgs() : new ArrayList<String>(), R.layout.item_servicetext_images);
            rl_status_images.setAdapter(imagesAdapter);
            imagesAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position) {
                    List<ImageWordsModel> imagesList = new ArrayList<>();
                    // Wraps each image string in an ImageWordsModel so the popup gets the full
                    // list in its original order.
                    for (int j = 0; j < item.getImgs().size(); j++) {
                        ImageWordsModel model = new ImageWordsModel();
                        model.setImg(item.getImgs().get(j));
                        imagesList.add(model);
                    }
                    // mContext has to be an Activity here; any other Context makes this cast throw
                    // ClassCastException.
                    ImageViewpagerPopWindow.load((Activity) mContext, imagesList, position);
                }
            });

        } else {
            tv_status_content.setVisibility(View.GONE);
            rl_status_images.setVisibility(View.GONE);
            iv_status_src.setImageResource(R.drawable.icon_expand);
        }
        //监听展开按钮
        iv_status_src.setOnClickListener(this);
        // The tag is reset on every bind so a recycled icon reports its current row to onClick.
        iv_status_src.setTag(position);
    }

    public void setPositionOnclick(PositionOnclick positionOnclick) {
        this.positionOnclick = positionOnclick;
    }

    public interface PositionOnclick {
        void expandListener(View v, int position);
    }
}
