/*
 * Renders a mixed list of orders in a RecyclerView, using one of two row layouts depending on
 * whether an order carries merchant info or case info. getItemViewType picks the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills it, choosing button captions and
 * visibility from the adapter-wide order type string together with each order's own status fields.
 * Bound buttons store their row position as a tag and share this adapter as their click listener.
 * onClick then reads the tag and forwards the position to the OnButtonClickListener, while
 * whole-row taps go to the item click callback set through setItemClick.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.MyOrderListModel;
import com.selbedex.administrator.dongproject.ui.view.RoundImageView;
import com.selbedex.administrator.dongproject.utils.OrderStatusIfUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 描述： 订单列表加载适配器
 */
public class OrderListAdapter extends BaseAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used for inflating rows and for building the ImageManager in the constructor.
     */
    private Context context;
    /**
     * Order type code shared by every row; compared against "3", "4" and "5" to decide which
     * buttons appear and whether the pay button is enabled.
     */
    private String mOrderType;
    /**
     * Backing data; replaced by setLists and appended to by addLists, neither of which notifies
     * RecyclerView, so callers must trigger the refresh themselves.
     */
    private List<MyOrderListModel.ListBean> lists;
    private ImageManager imageManager;
    /**
     * Whole-row tap callback, invoked from each row's click listener; it stays null until
     * setItemClick is called.
     */
    private ScreenListAdapter.ItemClick itemClick;
    /**
     * Receiver for the three row buttons; onClick checks it for null before forwarding.
     */
    private OnButtonClickListener onButtonClickListener;


    public OrderListAdapter(Context context, List<MyOrderListModel.ListBean> lists, String mOrderType, OnButtonClickListener listener) {
        imageManager = new ImageManager(context);
        this.context = context;
        this.lists = lists;
        this.onButtonClickListener = listener;
        this.mOrderType = mOrderType;
    }


    @Override
    public int getItemViewType(int position) {

        // Type 1 means the merchant layout and type 0 means the case layout; onBindViewHolder
        // relies on the same null test to cast the holder correctly.
        return lists.get(position).getMerchant_info() == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;


        // Type 0 also covers rows that have neither merchant nor case info; onBindViewHolder later
        // hides those rows.
        if (viewType == 0) {
            View viewC = LayoutInflater.from(context).inflate(R.layout.item_order_type_case, parent, false);
            holder = new CViewHolder(viewC);
        } else {
            View viewM = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            holder = new ViewHolder(viewM);
        }

        return holder;
    }

    public void setLists(List<MyOrderListModel.ListBean> lists) {
        this.lists = lists;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, final int position) {
        MyOrderListModel.ListBean.MerchantInfoBean listBean = lists.get(position).getMerchant_info();
        MyOrderListModel.ListBean.CaseInfoBean caseBean = lists.get(position).getCase_info();
        MyOrderListModel.ListBean.ReserveMerchantBean caseBusiness = lists.get(position).getReserve_merchant();

        // Resets visibility because a recycled view may have been hidden by the final else branch
        // for an empty row.
        holderView.itemView.setVisibility(View.VISIBLE);
        if (listBean != null) {
            ViewHolder holder = (ViewHolder) holderView;
            // Types "4" and "5" show no cancel button; otherwise its caption depends on the type
            // and the row's status, and its tag carries the position for onClick.
            if (!mOrderType.equals("4") && !mOrderType.equals("5")) {
                holder.bt_close_order.setText(OrderStatusIfUtil.getLeftStatusType(mOrderType, lists.get(position).getStatus()));
                holder.bt_close_order.setVisibility(View.VISIBLE);
                holder.bt_close_order.setOnClickListener(this);
                holder.bt_close_order.setTag(position);
            } else {
                holder.bt_close_order.setVisibility(View.GONE);
            }
            // created_at holds whole seconds as a string, multiplied by 1000 to get the
            // milliseconds SimpleDateFormat expects; a non-numeric value makes Long.parseLong
            // throw.
            holder.tv_order_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.parseLong(lists.get(position).getCreated_at())*1000));
            holder.tv_order_sn.setText(lists.get(position).getOrder_no());
            holder.tv_order_status.setText(OrderStatusIfUtil.getCaseOrderStatus(mOrderType, lists.get(position).getStatus()));
            // Null image URLs are replaced with an empty string before reaching ImageManager.
            imageManager.loadUrlImage(listBean.getStore_cover_img() == null ? "" : listBean.getStore_cover_img(), holder.iv_business_bg);
            imageManager.loadUrlImage(listBean.getStore_logo() == null ? "" : listBean.getStore_logo(), holder.wedding_logo);
            // A missing average rating is shown as zero stars.
            holder.rb_avg_start.setRating(Float.valueOf(listBean.getAvg_start() != null ? listBean.getAvg_start() : "0"));
            holder.tv_store_name.setText(listBean.getStore_name());
            holder.tv_store_transaction.setText("作品" + listBean.getCase_total_num() + " 被关注" + listBean.getCollect_num() + " 被评论" + listBean.getComment_num());
            // The main button's caption combines the type, the full-payment flag, the status and
            // the commented flag; it is kept in bt_status for the enable check below.
            String bt_status = OrderStatusIfUtil.getStatusType(mOrderType, lists.get(position).getIs_full_payment(), lists.get(position).getStatus(), lists.get(position).getIs_commented());
            holder.btn_pay_type.setText(bt_status);
            holder.btn_pay_type.setOnClickListener(this);
            holder.btn_pay_type.setTag(position);

            // For type "3" the cancel button shown above is hidden again, and the extra button
            // appears only when is_show is positive.
            if (mOrderType.equals("3")) {
                holder.bt_close_order.setVisibility(View.GONE);
                if (lists.get(position).getIs_show() > 0) {

                    holder.btn_orter_type.setVisibility(View.VISIBLE);
                    holder.btn_orter_type.setText(OrderStatusIfUtil.getOtherText(mOrderType, lists.get(position).getType(), lists.get(position).getStatus(), lists.get(position).getIs_show()));


                } else {
                    holder.btn_orter_type.setVisibility(View.GONE);
                }
            } else {
                holder.btn_orter_type.setVisibility(View.GONE);
            }
            // The extra button's listener and tag are set even when it is hidden, so a later
            // rebind only has to toggle visibility.
            holder.btn_orter_type.setOnClickListener(this);
            holder.btn_orter_type.setTag(position);
            // The pay button is disabled only when the type is "4" and the caption equals "已完成";
            // every other combination leaves it clickable.
            holder.btn_pay_type.setEnabled(!mOrderType.equals("4") || !bt_status.equals("已完成"));

        } else if (caseBean != null) {

            CViewHolder holderCase = (CViewHolder) holderView;
            // The case layout hides the cancel button for types "3", "4" and "5", while the
            // merchant layout hides it for "4" and "5" directly and for "3" further down.
            if (mOrderType.equals("3") || mOrderType.equals("4") || mOrderType.equals("5")) {
                holderCase.bt_close_order.setVisibility(View.GONE);
            } else {
                holderCase.bt_close_order.setVisibility(View.VISIBLE);
                holderCase.bt_close_order.setText(OrderStatusIfUtil.getLeftStatusType(mOrderType, lists.get(position).getStatus()));
                holderCase.bt_close_order.setOnClickListener(this);
                holderCase.bt_close_order.setTag(position);
            }
            holderCase.tv_order_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.parseLong(lists.get(position).getCreated_at())*1000));
            String caseType = lists.get(position).getType();
            // Case type "1" and case type "3" each get a fixed label; any other value clears the
            // text.
            holderCase.tv_case_way.setText("1".equals(caseType) ? "定制下单" : "3".equals(caseType) ? "方案下单" : null);
            holderCase.tv_order_sn.setText(lists.get(position).getOrder_no());
            holderCase.tv_order_status.setText(OrderStatusIfUtil.getCaseOrderStatus(mOrderType, lists.get(position).getStatus()));
            imageManager.loadUrlImage(caseBean.getCover_img() == null ? "" : caseBean.getCover_img(), holderCase.iv_case_img);
            holderCase.tv_case_name.setText(caseBean.getTitle());
            String tags = caseBean.getTags();
            if (tags != null) {
                // Comma-separated tags become hashtags; for example "a,b" yields "#a #b " with a
                // trailing space.
                String type[] = tags.split(",");
                String str = "";
                for (int i = 0; i < type.length; i++) {
                    str += "#" + type[i] + " ";
                }
                holderCase.tv_case_type.setText(str);
            }
            // Shows 20% of the case price rounded down to whole hundreds. The int cast is applied
            // to the floored value before multiplying by 100. For a price of "12345": 12345 × 0.2
            // = 2469, divided by 100 is 24.69, floored to 24, giving 2400. A null or non-numeric
            // price throws.
            holderCase.tv_case_diff.setText(String.valueOf((int) Math.floor(Float.valueOf(lists.get(position).getCase_price()) * 0.2 / 100) * 100));
            // The reserved-merchant strip is shown only when the order has a reserve merchant.
            if (caseBusiness != null) {

                holderCase.layBusiness.setVisibility(View.VISIBLE);
                holderCase.tv_business_name.setText(caseBusiness.getStore_name());
            } else {
                holderCase.layBusiness.setVisibility(View.GONE);
            }
            String bt_status = OrderStatusIfUtil.getStatusType(mOrderType, lists.get(position).getIs_full_payment(), lists.get(position).getStatus(), lists.get(position).getIs_commented());
            holderCase.btn_pay_type.setText(bt_status);
            holderCase.btn_pay_type.setOnClickListener(this);
            holderCase.btn_pay_type.setTag(position);

            if (mOrderType.equals("3")) {

                if (lists.get(position).getIs_show() > 0) {
                    holderCase.btn_orter_type.setVisibility(View.VISIBLE);
                    holderCase.btn_orter_type.setText(OrderStatusIfUtil.getOtherText(mOrderType, lists.get(position).getType(), lists.get(position).getStatus(), lists.get(position).getIs_show()));

                } else {
                    holderCase.btn_orter_type.setVisibility(View.GONE);
                }
            } else {
                holderCase.btn_orter_type.setVisibility(View.GONE);
            }
            holderCase.btn_orter_type.setOnClickListener(this);
            holderCase.btn_orter_type.setTag(position);
            holderCase.btn_pay_type.setEnabled(!mOrderType.equals("4") || !bt_status.equals("已完成"));

        } else {
            // Rows with neither merchant nor case info stay in the count but are hidden.
            holderView.itemView.setVisibility(View.GONE);
        }
        // Set for every row, hidden ones included; the final position captured here is passed back
        // to the callback.
        holderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onclick(v, position);
            }
        });
    }

    public void setItemStatus(int position, int is_show) {
        this.notifyItemChanged(position + 1);
    }

    public List<MyOrderListModel.ListBean> getLists() {
        return lists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public void addLists(List<MyOrderListModel.ListBean> list) {
        lists.addAll(list);
    }

    @Override
    public void onClick(View v) {
        // Dispatch uses view ids shared by both layouts, so one handler serves both holder types.
        // The tag is the row position set during binding.
        switch (v.getId()) {
            case R.id.bt_close_order:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelClick((TextView) v, (int) v.getTag());
                }
                break;
            case R.id.btn_pay_type:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onPayClick((Button) v, (int) v.getTag());
                }
                break;
            // The extra button reports through onPayClick just like the pay button, so a receiver
            // tells the two apart by the view's id or its text.
            case R.id.btn_orter_type:

                if (onButtonClickListener != null) {
                    onButtonClickListener.onPayClick((Button) v, (int) v.getTag());
                }
                break;
        }
    }

    public void setItemClick(ScreenListAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onclick(View view, int position);
    }

    /**
     * Holds the widgets of the merchant layout, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_status;
        RoundImageView iv_business_bg;
        ImageView wedding_logo;
        TextView tv_store_name;
        TextView tv_store_transaction;
        TextView tv_order_time;
        TextView tv_order_sn;
        RatingBar rb_avg_start;
        Button bt_close_order;
        Button btn_pay_type;
        Button btn_orter_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
            tv_order_sn = (TextView) itemView.findViewById(R.id.tv_order_sn);
            tv_store_transaction = (TextView) itemView.findViewById(R.id.tv_store_transaction);
            iv_business_bg = (RoundImageView) itemView.findViewById(R.id.iv_business_bg);
            wedding_logo = (ImageView) itemView.findViewById(R.id.wedding_logo);
            rb_avg_start = (RatingBar) itemView.findViewById(R.id.rb_avg_start);
            bt_close_order = (Button) itemView.findViewById(R.id.bt_close_order);
            btn_pay_type = (Button) itemView.findViewById(R.id.btn_pay_type);
            btn_orter_type = (Button) itemView.findViewById(R.id.btn_orter_type);
        }
    }

    /**
     * Holds the widgets of the case layout; the reserve merchant name reuses the tv_store_name id
     * inside lay_business_info.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layBusiness;
        TextView tv_business_name;
        TextView tv_order_time;
        TextView tv_case_way;
        RoundImageView iv_case_img;
        TextView tv_case_name;
        TextView tv_order_status;
        TextView tv_order_sn;
        TextView tv_case_type;
        TextView tv_case_diff;
        Button bt_close_order;
        Button btn_pay_type;
        Button btn_orter_type;


        public CViewHolder(View itemView) {
            super(itemView);
            layBusiness = (LinearLayout) itemView.findViewById(R.id.lay_business_info);
            tv_business_name = (TextView) itemView.findViewById(R.id.tv_store_name);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_case_way = (TextView) itemView.findViewById(R.id.tv_case_way);
            iv_case_img = (RoundImageView) itemView.findViewById(R.id.iv_case_img);
            tv_case_name = (TextView) itemView.findViewById(R.id.tv_case_name);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            tv_order_sn = (TextView) itemView.findViewById(R.id.tv_order_sn);
            tv_case_type = (TextView) itemView.findViewById(R.id.tv_case_type);
            tv_case_diff = (TextView) itemView.findViewById(R.id.tv_case_diff);
            bt_close_order = (Button) itemView.findViewById(R.id.bt_close_order);
            btn_pay_type = (Button) itemView.findViewById(R.id.btn_pay_type);
            btn_orter_type = (Button) itemView.findViewById(R.id.btn_orter_type);

        }
    }

    /**
     * Receives button taps together with the row position; the cancel button is passed as a
     * TextView and the other two as Buttons.
     */
    public interface OnButtonClickListener {
        void onCancelClick(TextView view, int position);

        void onPayClick(Button view, int position);
    }
}
