/*
 * Binds merchant cases to RecyclerView rows built from layout_home_list_item. refreshData replaces
 * the adapter's own list and redraws every row. onCreateViewHolder inflates a row, and CaseHolder
 * looks up its views once. onBindViewHolder then fills them for a position: cover, title, collect
 * count, a read-only heart, a discount worked out from the price string, and a horizontal label
 * strip shown only when the case has types. A row tap is resolved to the row's position at click
 * time and forwarded, with its case, to the listener if one is set.
 */
package com.selbedex.administrator.dongproject.ui.activity;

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
import com.selbedex.administrator.dongproject.base.BaseAdapter;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.ui.adapter.HomeLabelAdapter;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A merchant's cases, one row per HomeModel in the case-list row layout (cover, title, labels,
 * collect count and state, discount). A tap on a row hands its case to the OnItemClickListener.
 */
public class CasesAdapter extends RecyclerView.Adapter<CasesAdapter.CaseHolder> {

    /**
     * Owned by the adapter and changed only by refreshData, so positions handed to the listener
     * index this list.
     */
    private final List<HomeModel> mCases = new ArrayList<>();
    /**
     * Null until set; taps are then ignored.
     */
    private BaseAdapter.OnItemClickListener<HomeModel> mOnItemClickListener;

    public CasesAdapter() {
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener<HomeModel> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shows exactly the given cases (a copy is kept, so the caller may keep changing its list).
     */
    public void refreshData(ArrayList<HomeModel> cases) {
        // Clearing before adding makes the new list replace, not extend, what is shown; a null
        // argument leaves the list empty.
        mCases.clear();
        if (cases != null) {
            mCases.addAll(cases);
        }
        // A full refresh, since old and new contents are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    @Override
    public CaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row's root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_list_item, parent, false);
        return new CaseHolder(view);
    }

    @Override
    public void onBindViewHolder(final CaseHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final HomeModel model = mCases.get(position);
        new ImageManager(context).loadUrlImage(model.getCase_cover_img(), holder.weddingPic, 0, 150);
        holder.itemName.setText(model.getCase_title());
        holder.collectNum.setText(model.getCollect_num());
        // 0 means not collected. The list only shows the state; collecting is done on the case
        // page, so the heart does not react to taps here.
        holder.likeButton.setLiked(model.getIs_collect() != 0);
        holder.likeButton.setEnabled(false);
        // Same discount as the other case lists: 20 % of the price, rounded down to hundreds.
        int preferential = 0;
        if (model.getCase_price() != null) {
            try {
                preferential = (int) (Float.parseFloat(model.getCase_price()) * 0.2);
            } catch (NumberFormatException e) {
                preferential = 0;
            }
        }
        preferential = preferential - preferential % 100;
        holder.saleMoney.setText("¥" + preferential);
        // Both branches set visibility because rows are recycled: without the GONE branch a case
        // with no types would show the previous case's labels.
        if (model.getType() != null && model.getType().size() > 0) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            // A fresh layout manager and label adapter are set on every bind, so the inner list
            // always shows this case's types.
            holder.labelRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.labelRecycler.setAdapter(new HomeLabelAdapter(context, model.getType()));
        } else {
            holder.labelLayout.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at bind time, so the listener gets the
                // row's current position; NO_POSITION (row being removed or a pending refresh) is
                // skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mCases.get(pos), pos);
                }
            }
        });
    }

    /**
     * View lookups are done once per inflated row, so binding only sets values.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        final ImageView weddingPic;
        final TextView itemName;
        final TextView saleMoney;
        final TextView collectNum;
        final LikeButton likeButton;
        final RecyclerView labelRecycler;
        final LinearLayout labelLayout;

        CaseHolder(View view) {
            super(view);
            weddingPic = (ImageView) view.findViewById(R.id.item_img);
            itemName = (TextView) view.findViewById(R.id.item_name);
            saleMoney = (TextView) view.findViewById(R.id.tv_sale_money);
            collectNum = (TextView) view.findViewById(R.id.item_collect);
            likeButton = (LikeButton) view.findViewById(R.id.thumb_button);
            labelRecycler = (RecyclerView) view.findViewById(R.id.lable_recycler);
            labelLayout = (LinearLayout) view.findViewById(R.id.llyt_lable);
        }
    }
}
