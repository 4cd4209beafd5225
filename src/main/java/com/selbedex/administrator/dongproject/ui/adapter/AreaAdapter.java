/*
 * Binds a list of WeddingListModel areas to RecyclerView rows inflated from item_rlv_area. Each
 * row shows a title with a leading icon, a description and a vertical stack of network images.
 * onCreateViewHolder builds a ViewHolder with no click listener, and onBindViewHolder fills it
 * from the model at that position, getting the icon from getAreaDrawable. The list given to the
 * constructor is stored as the same reference, not copied, so getItemCount tracks later changes
 * the caller makes to it.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.model.WeddingListModel;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter<AreaAdapter.ViewHolder>{

    private Context mContext;
    private ArrayList<WeddingListModel> mList;
    /**
     * One ImageManager is created with the adapter and reused for every image load in every row.
     */
    private ImageManager imageManager;

    public AreaAdapter(Context context, ArrayList<WeddingListModel> list) {
        mContext = context;
        mList = list;
        imageManager = new ImageManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_area,null);
        return new ViewHolder(view,null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeddingListModel model = mList.get(position);
        String title = model.getName();
        holder.tvTitle.setText(title);
        holder.tvTitle.setCompoundDrawables(getAreaDrawable(title), null, null, null);
        holder.tvText.setText(model.getDescribe());

        //添加ImageView
        holder.llImages.removeAllViews();
        // Rows are recycled, so the container was emptied just above; without that, images from an
        // earlier binding would stay in front of the new ones. Each image then gets its own
        // ImageView, added in list order.
        for (ImageWordsModel imageModel:model.getImages()){
            ImageView imageView = new ImageView(mContext);
            int height = Common.reckonImageShowHeight(mContext,imageModel.getWidth(),imageModel.getHeight());
            // Width is the value from DensityUtil.getWidth and height is the pixel value computed
            // by Common.reckonImageShowHeight from the image's own width and height.
            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(DensityUtil.getWidth(mContext),height);
            //转换px为dp
            int showHeight = DensityUtil.px2dip(mContext,height);
            //添加边距
            imageLp.topMargin = DensityUtil.dip2px(mContext,5f);
            imageView.setLayoutParams(imageLp);
            // FIT_XY stretches the bitmap to fill exactly the box set by the layout params above.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.llImages.addView(imageView);
            //加载网络图片
            imageManager.loadUrlImage(imageModel.getImg(), imageView, 0, showHeight);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     *@描述：画出区域前面的图标
     */
    private Drawable getAreaDrawable(String title){
        // The title is compared against two fixed area names, and any other title falls through to
        // the third icon. A null title throws NullPointerException at the first equals.
        Drawable drawable;
        if (title.equals("仪式区")){
            drawable = mContext.getResources().getDrawable(R.drawable.yishiqu3x);
        }
        else if (title.equals("迎宾区")){
            drawable = mContext.getResources().getDrawable(R.drawable.yingbingqu3x);
        }else {
            drawable = mContext.getResources().getDrawable(R.drawable.zidingyiqu3x);
        }
        //必须设置图标大小不然不显示出来
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Looks up the title, description and image container views once, so each bind can reach them
     * directly.
     */
    public class ViewHolder extends BaseAdapter.BaseViewHoder{

        private TextView tvTitle;
        private TextView tvText;
        private LinearLayout llImages;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            tvTitle = (TextView) itemView.findViewById(R.id.area_tv_title);
            tvText = (TextView) itemView.findViewById(R.id.area_text);
            llImages = (LinearLayout) itemView.findViewById(R.id.area_ll_images);
        }
    }
}
