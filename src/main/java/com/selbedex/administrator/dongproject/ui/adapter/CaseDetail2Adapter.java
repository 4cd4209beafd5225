/*
 * Binds one detail section per QuyuBean: an optional text block and up to three images, each image
 * view widened to Cpublic.getWidth() with wrap-content height. onBind first resets the image views
 * and then fills them from the item's image list through the ImageManager made in the constructor,
 * so the reset must come before the loads.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mironor.chao.Cpublic;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.CaseDetailMedel;

import java.util.List;

public class CaseDetail2Adapter extends SuperAdapter<CaseDetailMedel.DataBean.CaseDetailsBean.QuyuBean> {

    ImageManager imageManager;

    public CaseDetail2Adapter(Context context, List<CaseDetailMedel.DataBean.CaseDetailsBean.QuyuBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, CaseDetailMedel.DataBean.CaseDetailsBean.QuyuBean item) {
        TextView tv_detail_content = (TextView) holder.findViewById(R.id.tv_detail_content);
        ImageView iv_detail_img1 = (ImageView) holder.findViewById(R.id.iv_detail_img1);
        ImageView iv_detail_img2 = (ImageView) holder.findViewById(R.id.iv_detail_img2);
        ImageView iv_detail_img3 = (ImageView) holder.findViewById(R.id.iv_detail_img3);


        // Layout parameters are rewritten on every bind, and the three blocks differ only in their
        // target view; the wrap-content height lets each image's height follow its loaded content.
        ViewGroup.LayoutParams layoutParams1 = iv_detail_img1.getLayoutParams();
        layoutParams1.width = Cpublic.getWidth();
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv_detail_img1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = iv_detail_img2.getLayoutParams();
        layoutParams2.width = Cpublic.getWidth();
        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv_detail_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_detail_img3.getLayoutParams();
        layoutParams3.width = Cpublic.getWidth();
        layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv_detail_img3.setLayoutParams(layoutParams3);

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the text
        // view instead of showing a blank line.
        if (TextUtils.isEmpty(item.getContent())){
            tv_detail_content.setVisibility(View.GONE);
        }else {
            tv_detail_content.setText(item.getContent());
            tv_detail_content.setVisibility(View.VISIBLE);
        }


        // The reset means a holder bound earlier to another item keeps none of its images: the
        // first view is cleared but stays visible, and the other two stay hidden until an image is
        // loaded into them.
        iv_detail_img1.setImageDrawable(null);
        iv_detail_img2.setVisibility(View.GONE);
        iv_detail_img3.setVisibility(View.GONE);
        // Only indexes 0 to 2 are used, so extra URLs are skipped. With two images the first two
        // views load and the third stays hidden, and an empty list leaves only the blank first
        // view.
        for (int i = 0; i<item.getImgs().size();i++){
            if (i==0){
                imageManager.loadUrlImage(item.getImgs().get(i).getUrl(),iv_detail_img1);
            }
            if (1 == i){
                imageManager.loadUrlImage(item.getImgs().get(i).getUrl(),iv_detail_img2);
                iv_detail_img2.setVisibility(View.VISIBLE);
            }
            if (2 == i){
                imageManager.loadUrlImage(item.getImgs().get(i).getUrl(),iv_detail_img3);
                iv_detail_img3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
