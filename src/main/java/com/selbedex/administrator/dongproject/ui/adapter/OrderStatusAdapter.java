/*
 * Draws an order's service steps as a vertical timeline, with one layout for every row. Each row
 * shows the step name and time, and a step whose status is 1 gets the accent color and a selected
 * icon and line. The last row hides its connector line so the timeline ends at the final step.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.RLItemViewType;
import com.selbedex.administrator.dongproject.base.base_adapter.SimpleItemType;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.model.OrderDetailInfoModel;
import com.selbedex.administrator.dongproject.utils.TimeParseUtil;

import java.util.List;

public class OrderStatusAdapter extends SuperAdapter<OrderDetailInfoModel.DataBean.ServeListBean> {

    public OrderStatusAdapter(Context context, List<OrderDetailInfoModel.DataBean.ServeListBean> mDatas, RLItemViewType<OrderDetailInfoModel.DataBean.ServeListBean> viewType) {
        super(context, mDatas, viewType);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, OrderDetailInfoModel.DataBean.ServeListBean item) {
        TextView tv_order_status = (TextView) holder.findViewById(R.id.tv_order_status);
        ImageView iv_order_status = (ImageView) holder.findViewById(R.id.iv_order_status);
        TextView tv_order_time = (TextView) holder.findViewById(R.id.tv_order_time);
        TextView tv_status_line = (TextView) holder.findViewById(R.id.tv_status_line);

        tv_order_status.setText(item.getName());
        // Status 1 marks a step as reached; every other value is drawn in the grey text color.
        tv_order_status.setTextColor(item.getStatus() == 1 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.text_hui));
        // A creation time of "0" means the step has no time yet, so the field is left blank
        // instead of formatted.
        tv_order_time.setText(!item.getCreated_at().equals("0") ? TimeParseUtil.getTime(item.getCreated_at()) : "");
        iv_order_status.setSelected(item.getStatus() == 1);
        tv_status_line.setSelected(item.getStatus() == 1);

        // Compares the holder's adapter position with the last data index, so the trailing
        // connector disappears only on the final step.
        if (holder.getAdapterPosition() == mDatas.size() - 1) {

            tv_status_line.setVisibility(View.GONE);
        } else {
            tv_status_line.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected RLItemViewType<OrderDetailInfoModel.DataBean.ServeListBean> offerRLItemViewType() {
        return new SimpleItemType<OrderDetailInfoModel.DataBean.ServeListBean>() {

            @Override
            public int getItemViewType(int position, OrderDetailInfoModel.DataBean.ServeListBean orderStatusModel) {
                // Every step uses view type 0, so getLayoutId always returns the same timeline
                // item layout.
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_order_status_start;
            }
        };
    }
}
