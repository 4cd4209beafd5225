/*
 * Binds OtherCaseModel items to rows holding a cover image, loaded from the item's cover URL
 * through ImageManager, and the item's title. SuperAdapter supplies each holder and calls onBind
 * per row, and the one ImageManager made in the constructor serves all rows. The click callback is
 * left empty.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.OtherCaseModel;

import java.util.List;

public class BusinessOtherAdapter extends SuperAdapter<OtherCaseModel> {

    /**
     * Package-private, but set only in the constructor and read only by onBind.
     */
    ImageManager imageManager;

    public BusinessOtherAdapter(Context context, List<OtherCaseModel> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, OtherCaseModel item) {
        ImageView iv_otner_bg = (ImageView) holder.findViewById(R.id.iv_otner_bg);
        TextView tv_other_name = (TextView) holder.findViewById(R.id.tv_other_name);
        imageManager.loadUrlImage(item.getCover_img(),iv_otner_bg);
        tv_other_name.setText(item.getTitle());
    }

    @Override
    public void onClick(View v) {

    }
}
