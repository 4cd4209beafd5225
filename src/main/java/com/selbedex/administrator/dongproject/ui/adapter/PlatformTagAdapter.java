/*
 * Binds a list of CaseServiceTypeModel tags to rows of item_rlv_platform_tag, each showing the
 * tag's image, name and description. A single ImageManager is created in the constructor and
 * reused for every row.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.CaseServiceTypeModel;

import java.util.ArrayList;

public class PlatformTagAdapter extends BaseAdapter<PlatformTagAdapter.ViewHolder> {

    //上下文
    private Context mContext;

    //图片加载
    private ImageManager mImageManager;

    //标签列表
    private ArrayList<CaseServiceTypeModel> mTags;

    /**
     * 初始化
     *
     * @param context
     */
    public PlatformTagAdapter(Context context, ArrayList<CaseServiceTypeModel> tags) {
        mContext = context;

        // The list is kept by reference and must be non-null, because getItemCount reads its size
        // directly.
        mTags = tags;

        mImageManager = new ImageManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_platform_tag, null);
        // The holder looks up its three views once, so each bind only sets their contents.
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CaseServiceTypeModel mModel = mTags.get(position);

        // The image is requested at 50 by 50 through the shared ImageManager.
        mImageManager.loadUrlImage(mModel.getImage(), holder.ivImage, 50, 50);
        holder.tvName.setText(mModel.getName());
        holder.tvDesc.setText(mModel.getDesc());
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends BaseViewHoder {

        ImageView ivImage;
        TextView tvName;
        TextView tvDesc;

        public ViewHolder(View itemView) {
            // No click listener is passed to BaseViewHoder, so these rows never report item
            // clicks.
            super(itemView, null);

            ivImage = (ImageView) itemView.findViewById(R.id.platform_tag_image);
            tvName = (TextView) itemView.findViewById(R.id.platform_tag_name);
            tvDesc = (TextView) itemView.findViewById(R.id.platform_tag_desc);
        }
    }
}
