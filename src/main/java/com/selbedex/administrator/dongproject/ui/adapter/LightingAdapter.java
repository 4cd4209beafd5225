/*
 * Binds a list of CaseLightingModel entries to rows of item_rlv_lighting, with each entry's name
 * and number shown side by side in two text views.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.CaseLightingModel;

import java.util.ArrayList;

/**
 * @描述: 亮点池的adapter
 */
public class LightingAdapter extends BaseAdapter<LightingAdapter.ViewHolder> {

    //上下文
    private Context mContext;

    //数据源
    private ArrayList<CaseLightingModel> mList;


    /**
     * 初始化
     *
     * @param context
     */
    public LightingAdapter(Context context, ArrayList<CaseLightingModel> list) {
        // Keeps the caller's list by reference, so changes the caller makes to that list show up
        // only after the owner notifies the adapter.
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_rlv_lighting, null);
        // The holder gets no click listener, so rows in this list never report item clicks.
        return new ViewHolder(mView, null);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. The row count follows the list's current size.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CaseLightingModel mModel = mList.get(position);
        holder.tvKey.setText(mModel.getName());
        holder.tvValue.setText(mModel.getNum());
    }

    public class ViewHolder extends BaseViewHoder {

        TextView tvKey;
        TextView tvValue;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);

            tvKey = (TextView) itemView.findViewById(R.id.lighting_key);
            tvValue = (TextView) itemView.findViewById(R.id.lighting_value);
        }
    }
}
