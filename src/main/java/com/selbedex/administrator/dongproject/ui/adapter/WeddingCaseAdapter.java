/*
 * Binds a list of MCCaseModel cases into swipe-menu list rows. Each row shows the cover image, a
 * formatted title, the collect count, a fixed liked heart, a discounted price and an optional
 * horizontal strip of labels. onCreateContentView inflates the row view and
 * onCompatCreateViewHolder wraps it in a DefaultViewHolder. onBindViewHolder then fills the holder
 * from list and hands it the current click listener, which the holder calls with its adapter
 * position when the row is tapped.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.MCCaseModel;
import com.selbedex.administrator.dongproject.ui.fragment.WeddingCaseFragment;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;

import java.util.ArrayList;

import swipe.SwipeMenuAdapter;

public class WeddingCaseAdapter extends SwipeMenuAdapter<WeddingCaseAdapter.DefaultViewHolder>  {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is held by reference, so a caller
     * that changes it must notify the adapter itself.
     */
    private ArrayList<MCCaseModel> list;
    private Context context;

    LayoutInflater inflater;
    private ImageManager mImageManager;

    public WeddingCaseAdapter(ArrayList<MCCaseModel> list, Context context) {
        this.list = list;
        this.context = context;
        mImageManager = new ImageManager(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the listener; each holder receives it on its next bind, so rows already bound
     * keep the previous listener until they are rebound.
     */
    public void setOnItemClickListener(WeddingCaseFragment.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    private WeddingCaseFragment.OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
       return inflater.inflate(R.layout.layout_home_list_item, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        MCCaseModel model  = list.get(position);

           mImageManager.loadUrlImage(model.getCase_cover_img(),holder.weddingPic,0,175);
            // The case_type_meal string is used as a format pattern with the case title as its
            // argument.
            holder.itemName.setText(String.format(context.getString(R.string.case_type_meal),model.getCase_title()));
            holder.collectNum.setText(model.getCollect_num());

           // Every row shows the heart as liked and disabled, so it cannot be toggled from this
           // list.
           holder.likeButton.setLiked(true);
           holder.likeButton.setEnabled(false);
            // Takes 20% of the price and truncates it to int: a price of "12345.6" gives 2469.12,
            // then 2469, and the next line rounds that down to 2400. The price must parse as a
            // float or this throws.
            int preferential =  (int) (Float.parseFloat(model.getCase_price()) * 0.2);

            //按百位向下取整
            preferential = preferential - preferential % 100;
            holder.saleMoney.setText("¥"+preferential);
            // The label strip is shown only for a non-null, non-empty type list; otherwise its
            // container is hidden so a reused row does not keep labels from an earlier case.
            if(model.getType()!=null&&model.getType().size() > 0){
                holder.recyclerLlyt.setVisibility(View.VISIBLE);
                holder.lableRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.lableRecycler.getLayoutParams();
                holder.lableRecycler.setLayoutParams(layoutParams);
                HomeLabelAdapter lableAdapter = new HomeLabelAdapter(context, model.getType());
                holder.lableRecycler.setAdapter(lableAdapter);
            }else {
                holder.recyclerLlyt.setVisibility(View.GONE);
            }
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    //让RecyclerView中的元素，拥有点击响应
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Set on each bind by the adapter; while it is null, taps on the row are ignored.
         */
        WeddingCaseFragment.OnItemClickListener mOnItemClickListener;
        private ImageView weddingPic;
        private TextView itemName,saleMoney;
        private TextView collectNum;
        private LikeButton likeButton;
        private RecyclerView lableRecycler;
        private LinearLayout recyclerLlyt;
        /**
         * Looks up the row's child views once per inflated row and routes a tap anywhere on the
         * row to onClick.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);

            //当点击这里的时候，会直接调用onClick这个函数
            itemView.setOnClickListener(this);
            weddingPic = itemView.findViewById(R.id.item_img);
            itemName = itemView.findViewById(R.id.item_name);
            saleMoney = itemView.findViewById(R.id.tv_sale_money);
            collectNum = itemView.findViewById(R.id.item_collect);
            likeButton = itemView.findViewById(R.id.thumb_button);
            lableRecycler = itemView.findViewById(R.id.lable_recycler);
            recyclerLlyt = itemView.findViewById(R.id.llyt_lable);

        }

        public void setOnItemClickListener(WeddingCaseFragment.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so it gives the row's current place in the
            // adapter rather than the position it was bound at.
            if (mOnItemClickListener != null) {
                //返回当前是第几个
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
