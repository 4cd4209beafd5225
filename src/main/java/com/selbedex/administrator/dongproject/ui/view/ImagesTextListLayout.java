/*
 * A vertical LinearLayout that renders a list of image-and-text groups. fillView clears any
 * previous rows and inflates one row per model. Each row shows its name and description only when
 * they are non-empty, and its images go into a nested MyListView through ImageAdater. Each image
 * is sized to the screen width, with a height computed from its own width and height. A tap on an
 * image reports its index within that group to mLayoutItemClickListener when one is set.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ImageTextListModel;
import com.selbedex.administrator.dongproject.model.ImageTextModel;
import com.selbedex.administrator.dongproject.ui.view.cases.ImageWordsListLayout;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.StringUtils;

import java.util.List;

public class ImagesTextListLayout extends LinearLayout {
    private ImageWordsListLayout.OnLayoutItemClickListener mLayoutItemClickListener;
    public ImagesTextListLayout(Context context) {
        this(context, null);
    }

    public ImagesTextListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesTextListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * listModels must not be null. Rows are rebuilt from fresh inflations on every call, so views
     * hidden with GONE on an earlier call need no reset.
     */
    public void fillView(List<ImageTextListModel> listModels) {
        removeAllViews();
        for (int i = 0; i < listModels.size(); i++) {
            ImageTextListModel model=listModels.get(i);
            View view = View.inflate(getContext(),R.layout.layout_images_text,null);
            TextView nametv= (TextView) view.findViewById(R.id.image_text_tv_name);
            TextView desTv= (TextView) view.findViewById(R.id.image_text_tv_des);
            MyListView imgList= (MyListView) view.findViewById(R.id.image_text_tv_list);
            if (!StringUtils.isEmpty(model.getName())){
                nametv.setText(model.getName());
            }else {
                nametv.setVisibility(GONE);
            }
            if (!StringUtils.isEmpty(model.getDescribe())){
                desTv.setText(model.getDescribe());
            }else {
                desTv.setVisibility(GONE);
            }
            // A null or empty image list hides the nested list instead of giving it an adapter.
            if(model.getImgs()!=null&&model.getImgs().size()>0){
                ImageAdater adater=new ImageAdater(model.getImgs());
                imgList.setAdapter(adater);
            }else {
                imgList.setVisibility(GONE);
            }
            // Each row spans the full width of this layout and wraps its own height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            addView(view);
        }

    }


    /**
     * Adapter over one group's images; the positions it reports count from 0 within that group,
     * not across the whole layout.
     */
    class ImageAdater extends BaseAdapter{
        List<ImageTextModel> imgs;
        public ImageAdater(List<ImageTextModel> imgs){
            this.imgs=imgs;
        }
        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public Object getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. When convertView is given it is reused, so size, image and click
            // listener are all reset below for the current position.
            if(convertView==null){
                convertView=LayoutInflater.from(getContext()).inflate(R.layout.layout_images_item,null);
            }
            ImageView imageView= (ImageView) convertView.findViewById(R.id.image_text_iv_image);
            // Casts to LinearLayout.LayoutParams, so the image's parent in layout_images_item must
            // be a LinearLayout.
            LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            imageLp.width = DensityUtil.getWidth(getContext());
            // The computed height goes on the view directly. It is then converted with
            // DensityUtil.px2dip before being handed to the image loader.
            int height = Common.reckonImageShowHeight(getContext(), imgs.get(position).getWidth(), imgs.get(position).getHeight());
            imageLp.height = height;
            int showHeight=DensityUtil.px2dip(getContext(),height);
            new ImageManager(getContext()).loadUrlImage(imgs.get(position).getImg(), imageView,0,showHeight);
            // The listener is set again on every bind, so a recycled view reports the position it
            // currently shows, captured through the final parameter.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLayoutItemClickListener != null) {
                        mLayoutItemClickListener.onItemClick(position);
                    }
                }
            });
            return convertView;
        }
    }

}
