/*
 * Binds home-page list entries into cells showing a cover image, a collection icon, a title,
 * hashtag-style type labels and a price. Item taps are caught by the adapter itself and passed on
 * to an OtherClick listener together with the index fixed at construction, so the receiver gets
 * both which nested list was tapped and the row within it.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.HomeDataModel;

import java.util.List;

public class WeddingRecyclerItemAdapter extends SuperAdapter<HomeDataModel.DataBean.ListsBean> implements OnItemClickListener {
    /**
     * Created once per adapter from the constructor's context and reused for every cover image
     * loaded in onBind.
     */
    private ImageManager imageManager;
    /**
     * Position of this list inside its parent, passed unchanged as parentPosition on every item
     * click.
     */
    private int index;

    /**
     * Receives item clicks; it is only assigned through setOtherClick, and onItemClick calls it
     * without a null check.
     */
    OtherClick otherClick;

    public WeddingRecyclerItemAdapter(int index, Context context, List<HomeDataModel.DataBean.ListsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.index = index;
        imageManager = new ImageManager(context);
        // The adapter registers itself as its own item listener so that taps reach onItemClick,
        // which adds the stored index.
        setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, HomeDataModel.DataBean.ListsBean item) {
        ImageView iv_wedding_bg = holder.findViewById(R.id.iv_wedding_bg);
        ImageView iv_collect = holder.findViewById(R.id.img_collect);
        TextView tv_wedding_name = holder.findViewById(R.id.tv_wedding_name);
        TextView tv_wedding_type = holder.findViewById(R.id.tv_wedding_type);
        TextView tv_wedding_price = holder.findViewById(R.id.tv_wedding_price);

        imageManager.loadUrlImage(item.getCover_img() != null ? item.getCover_img() : "", iv_wedding_bg);
        // The "1" literal is the receiver of equals, so a null is_collect shows the plain icon
        // rather than throwing; any value other than "1" also shows the plain icon.
        iv_collect.setImageDrawable("1".equals(item.getIs_collect())?ContextCompat.getDrawable(mContext,R.mipmap.icon_collection_red):ContextCompat.getDrawable(mContext,R.mipmap.icon_collection));

        tv_wedding_name.setText(item.getTitle());
        String type = "";
        // Each type name is prefixed with "#" and followed by a space, so names A and B give "#A
        // #B " with a trailing space, and an empty type list leaves the label blank.
        for (int i = 0; i < item.getType().size(); i++) {
            type += "#" + item.getType().get(i).getName() + " ";
        }
        tv_wedding_type.setText(type);
           tv_wedding_price.setText(item.getPrice_thrift() + "");
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        // Reports the constructor index as the parent position and the tapped row as the child
        // position.
        otherClick.itemClick(index, position);
    }

    public void setOtherClick(OtherClick otherClick) {
        this.otherClick = otherClick;
    }

    interface OtherClick{
        void itemClick(int parentPosition, int childPosition);
    }

}
