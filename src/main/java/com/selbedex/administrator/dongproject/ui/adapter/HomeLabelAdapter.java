/*
 * Shows each CaseLabelModel's name as an outlined label whose text and 1dp border take the model's
 * color string, or colorAccent when that string is null or empty, over a transparent fill. The row
 * background is mutated before it is recolored, so changing one label does not change the others.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.CaseLabelModel;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

import java.util.List;

public class HomeLabelAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CaseLabelModel> list;

    public HomeLabelAdapter(Context context, List<CaseLabelModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // size() is never negative, so this returns list.size() in every case.
        return list.size() <= 0 ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lable_item, parent, false);
        return new ThemeVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CaseLabelModel model = list.get(position);
        ((ThemeVideoHolder) holder).lable.setText(model.getName());
        // The layout background must be a GradientDrawable, or this cast throws. mutate gives the
        // row its own drawable state, so setting its stroke does not recolor other rows that share
        // the same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) ((ThemeVideoHolder) holder).lable.getBackground().mutate();
        if (model.getColor() == null || "".equals(model.getColor())) {
            ((ThemeVideoHolder) holder).lable.setTextColor(context.getResources().getColor(R.color.colorAccent));
            gradientDrawable.setStroke(DensityUtil.dip2px(context, 1), context.getResources().getColor(R.color.colorAccent));
        } else {
            ((ThemeVideoHolder) holder).lable.setTextColor(Color.parseColor(model.getColor()));
            gradientDrawable.setStroke(DensityUtil.dip2px(context, 1), Color.parseColor(model.getColor()));
        }
        // The fill is reset on every bind, so only the border and the text carry the label's
        // color.
        gradientDrawable.setColor(context.getResources().getColor(R.color.transparent));

    }

    public class ThemeVideoHolder extends RecyclerView.ViewHolder {

        private TextView lable;

        public ThemeVideoHolder(View itemView) {
            super(itemView);
            lable = itemView.findViewById(R.id.tv_lable);
        }

    }
}
