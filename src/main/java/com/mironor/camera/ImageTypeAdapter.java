/*
 * Lists albums for the picker, one row per ImageModelType showing its name and image count. The
 * row at index is drawn with a highlight background and all others with a plain one; setIndex
 * moves the highlight and redraws.
 */
package com.mironor.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import chao.jar.com.R;

import com.mironor.base_adapter.AnimationEnum;
import com.mironor.base_adapter.BaseAdapter;
import com.mironor.base_adapter.holder.ViewHolder;

import java.util.List;

public class ImageTypeAdapter extends BaseAdapter<ImageModelType> {
    /**
     * Position of the highlighted album; starts at 0, matching the first album that the picker
     * shows.
     */
    private int index = 0;

    public ImageTypeAdapter(Context context, List<ImageModelType> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        enableLoadAnimation(200, AnimationEnum.RIGHT);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Colors are set on every bind because rows are reused, so a row that was highlighted before
     * must be reset.
     */
    @Override
    public void onBind(ViewHolder holder, int viewType, int position, ImageModelType item) {
        TextView tv_item_image_type = (TextView) holder.findViewById(R.id.tv_item_image_type);
        TextView tv_item_image_type_size = (TextView) holder.findViewById(R.id.tv_item_image_type_size);
        tv_item_image_type.setText(item.getType());
        tv_item_image_type_size.setText(item.getModels().size() + "张图片");
        if (index == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FF69B4"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#D3D3D3"));
        }
    }

    /**
     * Redraws the whole list, since both the old and the new highlighted rows change.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetHasChanged();
    }

    public int getIndex() {
        return index;
    }
}
