package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.model.RefundDetailsModel;

import java.util.List;

/**
 * Shows the refund progress steps as a timeline. Status 1 highlights a step's name, icon and
 * connector line.
 */
public class RefundDetailsAdapter extends SuperAdapter<RefundDetailsModel.DataBean> {


    /**
     * May stay null, in which case button clicks are ignored.
     */
    private SelbeDexClick dongClick;

    public RefundDetailsAdapter(Context context, List<RefundDetailsModel.DataBean> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void onClick(View v) {
        if (dongClick != null) {
            dongClick.selbeDexButtonClick(v);
        }
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int layoutPosition, RefundDetailsModel.DataBean item) {

        TextView tv_refund_name = holder.findViewById(R.id.tv_refund_name);
        ImageView iv_order_status = holder.findViewById(R.id.iv_order_status);
        Button btn_selbedex = holder.findViewById(R.id.btn_selbedex);
        TextView tv_status_line = holder.findViewById(R.id.tv_status_line);

        TextView tv_refund_type = holder.findViewById(R.id.tv_refund_type);
        TextView tv_refund_other = holder.findViewById(R.id.tv_refund_other);

        if (1 == item.getStatus()) {
            tv_refund_name.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            tv_refund_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
        }

        tv_refund_name.setText(item.getName());
        if (item.getName() != null) {

            // The button appears only on steps whose name contains "商家不同意".
            if (item.getName().contains("商家不同意")) {

                btn_selbedex.setVisibility(View.VISIBLE);
                // The size check keeps the last row from reading past the list. The button is
                // disabled when the following step already has status 1.
                if (layoutPosition + 1 < mDatas.size() && mDatas.get(layoutPosition + 1) != null
                        && 1 == mDatas.get(layoutPosition + 1).getStatus()) {
                    btn_selbedex.setEnabled(false);
                } else {
                    btn_selbedex.setEnabled(true);
                    btn_selbedex.setOnClickListener(this);
                }

            } else {
                btn_selbedex.setVisibility(View.GONE);
            }
        }

        if (1 == item.getStatus()) {
            iv_order_status.setSelected(true);
            tv_status_line.setSelected(true);
        } else {
            iv_order_status.setSelected(false);
            tv_status_line.setSelected(false);
        }

        // The last row hides its connector line because no step follows it.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            tv_status_line.setVisibility(View.GONE);
        } else {
            tv_status_line.setVisibility(View.VISIBLE);
        }


        List<String> desc = item.getDesc();

        if (desc != null) {

            // The first entry fills the type view and the second fills the other view. Lists of
            // any other size leave both views as they were.
            if (desc.size() == 1) {
                if (TextUtils.isEmpty(desc.get(0))) {
                    tv_refund_type.setVisibility(View.GONE);
                } else {
                    tv_refund_type.setText(desc.get(0));
                }
                tv_refund_other.setVisibility(View.GONE);
            } else if (desc.size() == 2) {

                if (TextUtils.isEmpty(desc.get(0))) {
                    tv_refund_type.setVisibility(View.GONE);
                } else {
                    tv_refund_type.setText(desc.get(0));
                }

                tv_refund_other.setText(desc.get(1));

                if (TextUtils.isEmpty(desc.get(1))) {
                    tv_refund_other.setVisibility(View.GONE);
                } else {
                    tv_refund_other.setVisibility(View.VISIBLE);

                }
            }
        }
    }


    public void setDongClick(SelbeDexClick dongClick) {
        this.dongClick = dongClick;
    }

    public interface SelbeDexClick {
        void selbeDexButtonClick(View view);

    }
}
