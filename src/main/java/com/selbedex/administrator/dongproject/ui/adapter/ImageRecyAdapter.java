/*
 * Lays out a post's images in a RecyclerView, choosing between a large single-image layout and a
 * small multi-image layout by how many images there are. getItemViewType returns SINGLE for up to
 * three images and MUKTI beyond that, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then sizes and loads the image. In the single layout, the row height and
 * requested load size shrink as the count grows from one to three, while the multi layout always
 * loads at 111 by 111.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.muzhi.mtools.utils.ScreenUtils;

import java.util.ArrayList;

public class ImageRecyAdapter extends BaseAdapter {


    /**
     * These are the view-type codes checked in onCreateViewHolder; any type other than SINGLE gets
     * the multi-image layout.
     */
    public static final int SINGLE=1;
    public static final int MUKTI=4;
    private ArrayList<ImageModel> list;
    private Context context;
    ImageManager imageManager;

    public ImageRecyAdapter(ArrayList<ImageModel> list, Context context) {
        this.list = list;
        this.context = context;
       imageManager=new ImageManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder hoder;
        if(viewType==SINGLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sing_image, parent, false);
          hoder = new singleViewHoder(view, myItemClickListener);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image, parent, false);
          hoder = new multiViewHoder(view, myItemClickListener);
        }
        return hoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageModel info=list.get(position);
        if(holder instanceof singleViewHoder){
            singleViewHoder singlehoder= (singleViewHoder) holder;
            // Starts from the screen width less 12dp of padding on each side, converted back to
            // dp. Width and showHeight are therefore dp values when handed to loadUrlImage, while
            // the layout height below is set in pixels.
            int width=ScreenUtils.getScreenWidth(context)-DensityUtil.dip2px(context,12)*2;
            width=DensityUtil.px2dip(context,width);
            int showHeight=205;
            LogUtils.d(ImageRecyAdapter.class.getSimpleName(),"showWidth:"+width+",height:"+showHeight);
            // Sizing depends on the count. One image stretches with weight 1 at 205dp high, two
            // get half the width at 115dp, and three get a third at 100dp. Integer division drops
            // the remainder, e.g. a width of 335 becomes 167 for two images.
            if(list.size()==1){
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)singlehoder.item_single_image.getLayoutParams();
                layoutParams.weight=1;
                layoutParams.height=DensityUtil.dip2px(context,showHeight);
                singlehoder.item_single_image.setLayoutParams(layoutParams);
            }else if(list.size()==2){
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)singlehoder.item_single_image.getLayoutParams();
                showHeight=115;
                width=width/2;
                layoutParams.height=DensityUtil.dip2px(context,showHeight);
                singlehoder.item_single_image.setLayoutParams(layoutParams);
            }else if(list.size()==3){
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)singlehoder.item_single_image.getLayoutParams();
                showHeight=100;
                width=width/3;
                layoutParams.height=DensityUtil.dip2px(context,showHeight);
                singlehoder.item_single_image.setLayoutParams(layoutParams);
            }
            imageManager.loadUrlImage(info.getImg(),singlehoder.item_single_image,width,showHeight);
        }else {
            multiViewHoder multihoder= (multiViewHoder) holder;
            imageManager.loadUrlImage(info.getImg(),multihoder.item_multi_image,111,111);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list; RecyclerView only asks getItemViewType about existing
        // positions, so its unguarded list.size() runs only when there are items.
        return list==null?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // More than three images switch every item to the grid layout, e.g. four images give MUKTI
        // for all four positions.
        return list.size()>3?MUKTI:SINGLE;
    }


    public class singleViewHoder extends BaseViewHoder {
        private ImageView item_single_image;

        public singleViewHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            item_single_image = (ImageView) itemView.findViewById(R.id.item_single_image);
        }

    }
    public class multiViewHoder extends BaseViewHoder {
        private ImageView item_multi_image;
        public multiViewHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            item_multi_image = (ImageView) itemView.findViewById(R.id.item_browse_hoder);
        }
    }

    /**
     * Converts pixels to dp by dividing by the display density and adding 0.5 before truncating,
     * which rounds to nearest, e.g. 300px at density 2.0 gives 150.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
