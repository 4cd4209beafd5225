/*
 * Binds merchant cards with cover and logo images, an average rating, counts of works, follows and
 * comments, and three badge icons. A header label on the first two rows depends on the static
 * Constants.ORDER_TYPE. That value is read at each bind, so changing it only affects rows bound
 * afterwards. Badge visibility comes from string flags compared with "0" or "1".
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ServiceBusinessModel;

import java.util.List;

public class ServiceBusinessListAdapter extends SuperAdapter<ServiceBusinessModel.DataBean.ListBean> {
    private ImageManager imageManager;

    public ServiceBusinessListAdapter(Context context, List<ServiceBusinessModel.DataBean.ListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, ServiceBusinessModel.DataBean.ListBean item) {
        TextView business_list_text = (TextView) holder.findViewById(R.id.business_list_text);

        ImageView iv_business_bg = (ImageView) holder.findViewById(R.id.iv_business_bg);
        ImageView iv_store_commented = (ImageView) holder.findViewById(R.id.iv_store_commented);
        ImageView wedding_logo = (ImageView) holder.findViewById(R.id.wedding_logo);
        ImageView iv_store_margin = (ImageView) holder.findViewById(R.id.iv_store_margin);
        ImageView iv_store_boutique = (ImageView) holder.findViewById(R.id.iv_store_boutique);
        ImageView iv_store_is_certify = (ImageView) holder.findViewById(R.id.iv_store_is_certify);

        RatingBar rb_avg_start = (RatingBar) holder.findViewById(R.id.rb_avg_start);
        TextView tv_store_transaction = (TextView) holder.findViewById(R.id.tv_store_transaction);
        TextView tv_store_name = (TextView) holder.findViewById(R.id.tv_store_name);

        // Types 1 and 3 set the same pair of header texts and type 2 sets a different pair. Only
        // rows 0 and 1 get a header, and any other type hides it on every row.
        if (Constants.ORDER_TYPE == 1){//进入不同界面的头部显示
            // Only type 1 hides the commented icon; the other branches leave its visibility as it
            // is.
            iv_store_commented.setVisibility(View.GONE);
            if (position == 0){
                business_list_text.setText("该方案由该商家提供");
                business_list_text.setVisibility(View.VISIBLE);
            }else if (position == 1) {
                business_list_text.setText("其他商家");
                business_list_text.setVisibility(View.VISIBLE);
            }else {
                business_list_text.setVisibility(View.GONE);
            }
        }else if (Constants.ORDER_TYPE == 2){
            if (position == 0){
                business_list_text.setText("本方案上传商家");
                business_list_text.setVisibility(View.VISIBLE);
            }else if (position == 1 ){
                business_list_text.setText("本方案以下商家也可以服务");
                business_list_text.setVisibility(View.VISIBLE);
            }else {
                business_list_text.setVisibility(View.GONE);
            }
        }else if (Constants.ORDER_TYPE == 3){
            if (position == 0){
                business_list_text.setText("该方案由该商家提供");
                business_list_text.setVisibility(View.VISIBLE);
            }else if (position == 1) {
                business_list_text.setText("其他商家");
                business_list_text.setVisibility(View.VISIBLE);
            }else {
                business_list_text.setVisibility(View.GONE);
            }
        }else {
            business_list_text.setVisibility(View.GONE);

        }

        imageManager.loadUrlImage(item.getStore_cover_img(),iv_business_bg);
        imageManager.loadUrlImage(item.getStore_logo(),wedding_logo);
        // A null average falls back to "0"; a non-numeric string would make Float.valueOf throw
        // NumberFormatException.
        rb_avg_start.setRating(Float.valueOf(item.getAvg_start() != null ? item.getAvg_start() : "0"));
        tv_store_transaction.setText("作品" + item.getCase_total_num() + " "
                + "被关注" + item.getCollect_num() + " "
                + "被评论" + item.getComment_num());
        tv_store_name.setText(item.getStore_name());

        // Calling equals on the constant avoids a null dereference; a null flag is not "0", so the
        // margin badge shows.
        if ("0".equals(item.getIs_margin())){
            iv_store_margin.setVisibility(View.GONE);
        }else {
            iv_store_margin.setVisibility(View.VISIBLE);
        }

        // The certification badge shows only for exactly "1"; null or any other value hides it.
        if ("1".equals(item.getIs_checked())){
            iv_store_is_certify.setVisibility(View.VISIBLE);
        }else {
            iv_store_is_certify.setVisibility(View.GONE);
        }

        // As with the margin flag, only "0" hides the boutique badge, and null shows it.
        if ("0".equals(item.getAdvice_money())){
            iv_store_boutique.setVisibility(View.GONE);
        }else {
            iv_store_boutique.setVisibility(View.VISIBLE);
        }
    }
}
