/*
 * Lists card coupons with their counts in item_total_card rows. isHave switches every row between
 * the normal card colors and a grey look, and setDataBeans swaps the backing list. Both setters
 * only change fields that are read during binding, so rows already on screen keep their look until
 * they are rebound.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.CardModel;

import java.util.ArrayList;

public class TotalCardAdapter extends RecyclerView.Adapter<TotalCardAdapter.CardViewHolder> {
    private ArrayList<CardModel.DataBean> dataBeans;
    private Context mContext;
    /**
     * Defaults to true, so cards use the active colors until setHave(false) is called.
     */
    private boolean isHave = true;

    public TotalCardAdapter(Context context, ArrayList<CardModel.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        mContext = context;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    /**
     * Only replaces the reference; getItemCount and onBindViewHolder read the new list from the
     * next layout pass on.
     */
    public void setDataBeans(ArrayList<CardModel.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Both color branches set the count and amount text, so a reused holder always takes the
        // colors of the current isHave value.
        if (isHave) {
            holder.tv_card_num.setTextColor(ContextCompat.getColor(mContext, R.color.card_text_color));
            holder.tv_100.setTextColor(ContextCompat.getColor(mContext, R.color.card_money_color));
        } else {
            holder.tv_card_num.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            holder.tv_100.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
        }
        // The count is followed by the character 张, e.g. coupon_num 3 shows "3张".
        holder.tv_card_num.setText(dataBeans.get(position).getCoupon_num() + "张");
    }

    @Override
    public int getItemCount() {
        // The row count is the current list's size, so an empty list gives no rows.
        return dataBeans.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_card_from;
        private TextView tv_card_num;
        private TextView tv_card_invite;
        private TextView tv_100;

        public CardViewHolder(View itemView) {
            super(itemView);
            tv_card_from = (TextView) itemView.findViewById(R.id.card_from);
            tv_card_num = (TextView) itemView.findViewById(R.id.card_num);
            tv_card_invite = (TextView) itemView.findViewById(R.id.card_invite_info);
            tv_100 = (TextView) itemView.findViewById(R.id.tv_100);
        }
    }
}
