/*
 * Lists invitation rewards, each row saying which invited friend's phone number earned coupons and
 * how many. The list reference is held directly, and setDataBeans swaps it without notifying the
 * RecyclerView, so callers must request a refresh afterwards. getItemCount needs a non-null list.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.HisCardModel;

import java.util.ArrayList;

public class HisInviteAdapter extends RecyclerView.Adapter<HisInviteAdapter.CardViewHolder> {

    private ArrayList<HisCardModel.DataBean> dataBeans;
    private Context mContext;
    private boolean isHave=true;

    public HisInviteAdapter(Context context, ArrayList<HisCardModel.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        mContext = context;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public void setDataBeans(ArrayList<HisCardModel.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The invite line is made visible on every bind, so a row never depends on the layout's
        // default visibility.
        holder.tv_card_invite.setVisibility(View.VISIBLE);
        holder.tv_card_invite.setText("成功邀请好友" + dataBeans.get(position).getPhone() + "获得代金券");
        // Coupon count plus the unit, e.g. 3 becomes "3张".
        holder.tv_card_num.setText(dataBeans.get(position).getCoupon_num() + "张");

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_card_from;
        private TextView tv_card_num;
        private TextView tv_card_invite;
        private TextView tv_100;

        public CardViewHolder(View itemView) {
            super(itemView);

            // Only card_num and card_invite_info are written in onBindViewHolder; the other two
            // views are looked up but left as the layout defines them.
            tv_card_from = itemView.findViewById(R.id.card_from);
            tv_card_num = itemView.findViewById(R.id.card_num);
            tv_card_invite = itemView.findViewById(R.id.card_invite_info);
            tv_100 = itemView.findViewById(R.id.tv_100);

        }
    }
}
