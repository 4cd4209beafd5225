/*
 * Shows a list of notifications, each as one text line with a red dot while unread, and reports
 * taps through an optional NotifyClickListener. onBindViewHolder fills the text and sets or clears
 * the dot from the is_read string. It also installs a click handler that forwards the tapped view,
 * the notification's content and its position.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.NotifyModel;

import java.util.ArrayList;

public class NotifyListViewAdapter extends BaseAdapter<NotifyListViewAdapter.ViewHoder> {

    private ArrayList<NotifyModel.DataBean.ListBean> mNotifyModelArrayList;
    private Context mContext;

    //item的接口
    private NotifyClickListener listener;

    //item点击回调的接口
    public interface NotifyClickListener {
        /**
         * Receives the content TextView rather than the whole row, along with the notification's
         * content string and adapter position.
         */
        void itemClick(View view, String content, int position);
    }

    public void setListener(NotifyClickListener listener) {
        this.listener = listener;
    }

    public NotifyListViewAdapter(ArrayList<NotifyModel.DataBean.ListBean> mNotifyModelArrayList, Context mContext) {
        this.mNotifyModelArrayList = mNotifyModelArrayList;
        this.mContext = mContext;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nitify_layout, parent, false);
        return new ViewHoder(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHoder holder, final int position) {

        //消息文字
        if (!TextUtils.isEmpty(mNotifyModelArrayList.get(position).getContent())) {
            holder.notify_tv_content.setText(mNotifyModelArrayList.get(position).getTitle());
        }

        //小红点提醒,根据"is_read"字段的值判断是否已读
        if ("0".equals(mNotifyModelArrayList.get(position).getIs_read())) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_text_circle_red_5dp);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the dot would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.notify_tv_content.setCompoundDrawables(null, null, drawable, null);
        } else if ("1".equals(mNotifyModelArrayList.get(position).getIs_read())) {
            holder.notify_tv_content.setCompoundDrawables(null, null, null, null);
        }

        //点击item,回调接口
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one a tap does nothing.
                if (listener != null) {
                    // position is the index captured when this row was bound.
                    listener.itemClick(holder.notify_tv_content, mNotifyModelArrayList.get(position).getContent(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotifyModelArrayList.size();
    }

    public class ViewHoder extends BaseViewHoder {

        private LinearLayout notify_ll_item;
        private TextView notify_tv_content;

        public ViewHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            notify_ll_item = itemView.findViewById(R.id.notify_ll_item);
            notify_tv_content = itemView.findViewById(R.id.notify_tv_content);
        }

    }
}
