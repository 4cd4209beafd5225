/*
 * Lists MyBestieCommentModel entries, which are comments or likes, in a swipe-menu RecyclerView
 * followed by one footer row. getItemCount reserves an extra slot at the end, getItemViewType
 * marks that slot as the footer, and onCreateContentView with onCompatCreateViewHolder build the
 * matching layout and holder. An entry row shows the user's name, avatar and time, a comment text
 * or a like icon, and on the right either a thumbnail or a text preview. The footer shows an
 * end-of-list message only when there are entries.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.MyBestieCommentModel;
import com.selbedex.administrator.dongproject.ui.listener.OnItemClickListener;
import com.selbedex.administrator.dongproject.utils.DateUtil;

import java.util.ArrayList;

import swipe.SwipeMenuAdapter;

public class CollectChannelAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private ArrayList<MyBestieCommentModel> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private ImageManager mImageManager;

    public CollectChannelAdapter(Context mContext, ArrayList<MyBestieCommentModel> list) {
        this.mContext = mContext;
        this.list = list;
        mImageManager = new ImageManager(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position, so the visibility changes made below are not carried into other rows.
        viewHolder.setIsRecyclable(false);
        if (viewHolder instanceof DefaultViewHolder) {
            DefaultViewHolder holder = (DefaultViewHolder) viewHolder;

            holder.setOnItemClickListener(mOnItemClickListener);
            holder.title.setText(list.get(position).getUser_name());
            //type为1显示评论内容，为2显示点赞图标
            if (1 == list.get(position).getType()) {
                holder.content.setText(list.get(position).getComment_content());

            } else if (2 == list.get(position).getType()) {
                holder.clickImg.setVisibility(View.VISIBLE);
            }
            if (list.get(position).getCreate_time()!=null &&!list.get(position).getCreate_time().isEmpty())
            {
                // create_time holds seconds and is scaled to milliseconds for DateUtil.getDateStr.
                // A non-numeric value throws NumberFormatException.
                long time = Long.valueOf(list.get(position).getCreate_time())*1000;
                holder.commentTime.setText(DateUtil.getDateStr(mContext, time));
            }
            mImageManager.loadCircleImage(list.get(position).getUser_img(), holder.leftImg, 100);
            //1有图，0无图
            if (1 == list.get(position).getIs_img()) {
                holder.noImg.setVisibility(View.GONE);
                holder.rightImg.setVisibility(View.VISIBLE);
                mImageManager.loadUrlImage(list.get(position).getImg(), holder.rightImg, 60, 60);
            } else if (list.get(position).getIs_img() == 0) {
                holder.noImg.setVisibility(View.VISIBLE);
                holder.rightImg.setVisibility(View.VISIBLE);
                holder.noImg.setText(list.get(position).getContent());
            }
        } else {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            // The footer never shows loading. When the list has entries it shows the divider and
            // the end message, and when it is empty the text is blank.
            holder.mProgressBar.setVisibility(View.GONE);
            if (list.size() > 0) {
                holder.divide.setVisibility(View.VISIBLE);
                holder.mTextView.setText("^_^亲，没有了");
            } else {
                holder.mTextView.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        // A null list gives 0 rows with no footer. Otherwise one row is added for the footer, so 5
        // entries give 6 rows and the footer is at position 5.
        return list.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, which relies on getItemCount adding exactly one
        // slot.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * 按类型加载底部布局或评论内容布局
     * @param parent 父布局
     * @param viewType 布局类型
     * @return 内容布局
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return TYPE_FOOTER == viewType ?
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.listview_footer, parent, false) :
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_bestie_comment, parent, false);
    }

    //仿照RecyclerView普通的onCreateViewHolder
    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return TYPE_FOOTER == viewType ? new FooterViewHolder(realContentView) :
                new DefaultViewHolder(realContentView);
    }

    /**
     * Looks up the name, content, time, text preview, avatar, thumbnail and like icon views once,
     * and forwards whole-row clicks with getAdapterPosition when a listener is set.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title, content, commentTime, noImg;
        OnItemClickListener mOnItemClickListener;
        ImageView leftImg, rightImg, clickImg;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            title = (TextView) itemView.findViewById(R.id.item_messge_name);
            content = (TextView) itemView.findViewById(R.id.item_messge_content);
            commentTime = (TextView) itemView.findViewById(R.id.item_messge_time);
            noImg = (TextView) itemView.findViewById(R.id.item_no_img);
            leftImg = (ImageView) itemView.findViewById(R.id.item_messge_haed);
            rightImg = (ImageView) itemView.findViewById(R.id.item_messge_right);
            clickImg = (ImageView) itemView.findViewById(R.id.item_messge_click_like);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Holds the footer's progress bar, message and divider views, and forwards a click to its own
     * listener only when one has been set.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        private ProgressBar mProgressBar;
        private TextView mTextView, divide;

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.listview_foot_progress);
            mTextView = (TextView) itemView.findViewById(R.id.listview_foot_more);
            divide = (TextView) itemView.findViewById(R.id.divide);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
