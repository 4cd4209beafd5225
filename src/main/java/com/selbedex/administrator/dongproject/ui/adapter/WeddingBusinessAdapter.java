/*
 * Binds wedding business store cards on top of SuperAdapter and reports taps on each card's
 * collect icon. onBind fills the cover, logo, rating, counts and name, picks the collect icon from
 * is_collect, shows badges for the margin, certify and advice-money flags, and tags the icon with
 * its position. onClick reads that tag back, looks up the store and passes its id, position and
 * current collect state to the CommentListener. setCommented then writes a new state and rebinds
 * that one row.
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
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.WeddingBusinessModel;

import java.util.List;

public class WeddingBusinessAdapter extends SuperAdapter<WeddingBusinessModel.DataBean.ListsBean> {

    private ImageManager imageManager;
    /**
     * Optional; with no listener set, taps on the collect icon do nothing.
     */
    private CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public WeddingBusinessAdapter(Context context, List<WeddingBusinessModel.DataBean.ListsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_store_commented:
                if (commentListener != null) {
                    // The tag is the adapter position stored at bind time, so it indexes mDatas
                    // directly. isCollect is true only when is_collect equals 1.
                    int positionNum = (int) v.getTag();
                    commentListener.commentClick(v, mDatas.get(positionNum).getId(), positionNum, mDatas.get(positionNum).getIs_collect() == 1 ? true : false);
                }
                break;
        }

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, WeddingBusinessModel.DataBean.ListsBean item) {
        ImageView iv_business_bg = (ImageView) holder.findViewById(R.id.iv_business_bg);
        ImageView iv_store_commented = (ImageView) holder.findViewById(R.id.iv_store_commented);
        ImageView wedding_logo = (ImageView) holder.findViewById(R.id.wedding_logo);
        ImageView iv_store_margin = (ImageView) holder.findViewById(R.id.iv_store_margin);
        ImageView iv_store_boutique = (ImageView) holder.findViewById(R.id.iv_store_boutique);
        ImageView iv_store_is_certify = (ImageView) holder.findViewById(R.id.iv_store_is_certify);
        RatingBar rb_avg_start = (RatingBar) holder.findViewById(R.id.rb_avg_start);
        TextView tv_store_transaction = (TextView) holder.findViewById(R.id.tv_store_transaction);
        TextView tv_store_name = (TextView) holder.findViewById(R.id.tv_store_name);

        imageManager.loadUrlImage(item.getStore_cover_img(), iv_business_bg);
        imageManager.loadUrlImage(item.getStore_logo(), wedding_logo);
        rb_avg_start.setRating(item.getAvg_start());
        // Joins the case count, follower count and comment count, each with its label, into one
        // line.
        tv_store_transaction.setText("作品" + item.getCase_total_num() + " 被关注" + item.getCollect_total_num() + " 被评论" + item.getTotal_comment_num());
        tv_store_name.setText(item.getStore_name());
        // An is_collect of 0 gives the plain icon, and any other value gives the red one.
        if (item.getIs_collect() == 0) {
            iv_store_commented.setImageResource(R.mipmap.icon_collection);
        } else {
            iv_store_commented.setImageResource(R.mipmap.icon_collection_red);
        }
        // The position tag and the listener are set on every bind, so a recycled icon reports its
        // current row.
        iv_store_commented.setTag(position);
        iv_store_commented.setOnClickListener(this);
        // Each badge is hidden for 0 and shown for any other value. Both cases are set, so
        // recycled rows reset.
        if (item.getIs_margin() == 0) {
            iv_store_margin.setVisibility(View.GONE);
        } else {
            iv_store_margin.setVisibility(View.VISIBLE);
        }
        if (item.getIs_certify() == 0) {
            iv_store_is_certify.setVisibility(View.GONE);
        } else {
            iv_store_is_certify.setVisibility(View.VISIBLE);
        }
        if (item.getIs_advice_money() == 0) {
            iv_store_boutique.setVisibility(View.GONE);
        } else {
            iv_store_boutique.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps true to 1 and false to 0, then notifyItemChanged rebinds only row i so its icon
     * updates.
     */
    public void setCommented(int i, boolean isComment) {
        mDatas.get(i).setIs_collect(isComment ? 1 : 0);
        notifyItemChanged(i);
    }

    /**
     * Receives collect icon taps: the store id, its position, and whether the store was collected
     * at tap time.
     */
    public interface CommentListener {
        void commentClick(View view, String id, int position, boolean isCollect);
    }

}
