/*
 * Binds wedding business list rows from ListsBean items. Each row gets a header label whose text
 * depends on the global Constants.ORDER_TYPE and the row position, two remote images, a rating, a
 * line of counts, the store name and three badges plus a collect icon driven by flags.
 * SuperAdapter supplies the holder and calls onBind for each row. The single ImageManager made in
 * the constructor is shared by all rows. Each view a branch can change is set on both branches, so
 * a holder bound earlier to another item keeps no stale state.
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
import com.selbedex.administrator.dongproject.model.WeddingBusinessModel;

import java.util.List;

public class BusinessListAdapter extends SuperAdapter<WeddingBusinessModel.DataBean.ListsBean> {

    /**
     * Created once from the constructor's context and reused for every image load in onBind.
     */
    private ImageManager imageManager;

    /**
     * 主构造函数
     */
    public BusinessListAdapter(Context context, List<WeddingBusinessModel.DataBean.ListsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, WeddingBusinessModel.DataBean.ListsBean item) {
        // Only order types 2 and 3 show section headers: position 0 labels the first entry and
        // position 1 opens the rest. For example, ORDER_TYPE 2 at position 5 hides the label, and
        // any other order type hides it on every row.
        TextView business_list_text = (TextView) holder.findViewById(R.id.business_list_text);
        if (Constants.ORDER_TYPE == 2) {
            if (position == 0) {
                business_list_text.setText("本方案上传商家");
                business_list_text.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                business_list_text.setText("本方案以下商家也可以服务");
                business_list_text.setVisibility(View.VISIBLE);
            } else {
                business_list_text.setVisibility(View.GONE);
            }
        } else if (Constants.ORDER_TYPE == 3) {
            if (position == 0) {
                business_list_text.setText("该方案由该商家提供");
                business_list_text.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                business_list_text.setText("其他商家");
                business_list_text.setVisibility(View.VISIBLE);
            } else {
                business_list_text.setVisibility(View.GONE);
            }
        } else {
            business_list_text.setVisibility(View.GONE);
        }
        ImageView iv_business_bg = (ImageView) holder.findViewById(R.id.iv_business_bg);
        ImageView iv_store_commented = (ImageView) holder.findViewById(R.id.iv_store_commented);
        ImageView wedding_logo = (ImageView) holder.findViewById(R.id.wedding_logo);
        ImageView iv_store_margin = (ImageView) holder.findViewById(R.id.iv_store_margin);
        ImageView iv_store_boutique = (ImageView) holder.findViewById(R.id.iv_store_boutique);
        ImageView iv_store_is_certify = (ImageView) holder.findViewById(R.id.iv_store_is_certify);
        RatingBar rb_avg_start = (RatingBar) holder.findViewById(R.id.rb_avg_start);
        TextView tv_store_transaction = (TextView) holder.findViewById(R.id.tv_store_transaction);
        TextView tv_store_name = (TextView) holder.findViewById(R.id.tv_store_name);

        imageManager.loadUrlImage(item.getStore_cover_img(),
                iv_business_bg);
        imageManager.loadUrlImage(item.getStore_logo(), wedding_logo);
        rb_avg_start.setRating(item.getAvg_start());
        // Builds one line from the case total, collect total and comment total, each after its
        // fixed label and separated by single spaces, so counts 12, 5 and 3 yield 作品12 被关注5 被评论3.
        tv_store_transaction.setText("作品" + item.getCase_total_num() + " 被关注" + item.getCollect_total_num()+ " 被评论"+ item.getTotal_comment_num());
        tv_store_name.setText(item.getStore_name());
        // Flags are compared only with 0. A value of 0 selects the plain collection icon or hides
        // the badge, and any other value, negatives included, selects the red icon or shows the
        // badge.
        if (item.getIs_collect()==0){
            iv_store_commented.setImageResource(R.mipmap.icon_collection);
        }else {
            iv_store_commented.setImageResource(R.mipmap.icon_collection_red);
        }
        if (item.getIs_margin()==0){
            iv_store_margin.setVisibility(View.GONE);
        }else {
            iv_store_margin.setVisibility(View.VISIBLE);
        }
        if (item.getIs_certify()==0){
            iv_store_is_certify.setVisibility(View.GONE);
        }else {
            iv_store_is_certify.setVisibility(View.VISIBLE);
        }
        // The boutique badge follows is_advice_money rather than a separately named flag.
        if (item.getIs_advice_money()==0){
            iv_store_boutique.setVisibility(View.GONE);
        }else {
            iv_store_boutique.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
