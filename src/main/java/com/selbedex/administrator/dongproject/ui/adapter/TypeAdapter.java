/*
 * Shows selectable case tags, each with a remote picture and a name, on top of SuperAdapter, which
 * supplies the holder and calls onBind. chosePosition marks at most one row with the check image.
 * setChosePosition only stores the index, so the caller refreshes the list for the mark to move.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.CaseTagModel;
import com.selbedex.administrator.dongproject.ui.view.RoundImageView;

import java.util.List;

public class TypeAdapter extends SuperAdapter<CaseTagModel> {
    /**
     * -1 means no row is chosen, because no adapter position equals it.
     */
    private int chosePosition = -1;
    private float height;
    private ImageManager imageManager;


    public TypeAdapter(Context context, List<CaseTagModel> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, CaseTagModel item) {
        RelativeLayout layout = (RelativeLayout) holder.findViewById(R.id.child_item);
        TextView tv_chose_type = (TextView) holder.findViewById(R.id.tv_chose_type);
        RoundImageView img = (RoundImageView) holder.findViewById(R.id.rimg_type_pic);
        // The picture is requested by URL on every bind, so a recycled row gets the new tag's
        // image.
        imageManager.loadUrlImage(item.getImg(),img);
        tv_chose_type.setText(item.getName());

        ImageView img_chose = (ImageView) holder.findViewById(R.id.img_chose);
        // The check is shown or hidden on every bind, so recycled rows do not carry an earlier
        // selection.
        if (chosePosition == position) {
            img_chose.setVisibility(View.VISIBLE);
        } else {
            img_chose.setVisibility(View.GONE);
        }
    }

    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
    }
}
