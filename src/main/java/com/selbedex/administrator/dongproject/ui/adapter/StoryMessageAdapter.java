/*
 * Binds a message list that shows either comments or praises, both through the single
 * item_story_message layout. The show field picks the mode: 0 reads commentListModelData and 1
 * reads praiseModelData, and getItemCount follows the same switch, so after setShow the adapter
 * needs a refresh before the other list appears. Each bind fills the sender's avatar, name and
 * time, and sets which of the reply, like and comment views are visible. It then quotes the target
 * below, either the story with its first image or the commented entry. Taps on the row open the
 * talk details through NavigatManager.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.MessageCommentListModel;
import com.selbedex.administrator.dongproject.model.MessagePraiseModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class StoryMessageAdapter extends RecyclerView.Adapter<StoryMessageAdapter.MessageHolder> {

    private Context mContext;
    private List<MessageCommentListModel.DataBean> commentListModelData;
    private List<MessagePraiseModel.DataBean> praiseModelData;
    /**
     * Display mode: 0 means comments and 1 means praises. getItemCount treats any value other than
     * 0 as praise mode, while onBindViewHolder binds rows only for 0 or 1.
     */
    private int show = 0;
    private ImageManager imageManager;


    /**
     * Both lists are held by reference, and only the one chosen by show is read when counting and
     * binding.
     */
    public StoryMessageAdapter(Context context, List<MessageCommentListModel.DataBean> commentListModelData, List<MessagePraiseModel.DataBean> praiseData) {
        mContext = context;
        this.commentListModelData = commentListModelData;
        this.praiseModelData = praiseData;
        imageManager = new ImageManager(context);
    }

    public void setShow(int i) {
        show = i;
    }

    public int getShow() {
        return show;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_message, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageHolder holder, int position) {
        // Comment mode: the reply button is shown, the like label is hidden, and the comment text
        // is visible and tappable.
        if (show == 0) {
            final MessageCommentListModel.DataBean dataBean = commentListModelData.get(position);
            holder.tv_reply.setVisibility(View.VISIBLE);
            holder.tv_zan.setVisibility(View.GONE);
            holder.comment_info.setVisibility(View.VISIBLE);
            // The reply button and the content area both open the same talk detail screen for this
            // comment's talk_id.
            holder.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoChannerDetails(mContext, dataBean.getTalk_id());
                }
            });
            holder.ll_goto_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoChannerDetails(mContext, dataBean.getTalk_id());
                }
            });

            // Tapping the comment text toggles between a two-line preview and up to 100 lines. Any
            // limit other than 2, such as the layout's own, collapses to 2 on the first tap.
            holder.comment_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.comment_info.getMaxLines() == 2) {
                        holder.comment_info.setMaxLines(100);
                    } else {
                        holder.comment_info.setMaxLines(2);
                    }
                }
            });

            // An empty avatar URL falls back to the bundled placeholder drawn as a circle;
            // otherwise the remote avatar is loaded as a circle.
            if (TextUtils.isEmpty(dataBean.getUser_info().getHead_img())) {
                imageManager.loadCircleResImage(R.drawable.placeholder_head, holder.comment_user_head);
            } else {
                imageManager.loadCircleImage(dataBean.getUser_info().getHead_img(), holder.comment_user_head, 31);
            }
            if (!TextUtils.isEmpty(dataBean.getUser_info().getUsername())) {
                holder.comment_user_name.setText(dataBean.getUser_info().getUsername());
            }
            String created_at = dataBean.getCreated_at();
            if (!TextUtils.isEmpty(created_at)) {
                // created_at holds seconds since the epoch as a string, and multiplying by 1000
                // gives the milliseconds SimpleDateFormat expects, e.g. "90" becomes 90000. A
                // non-numeric value makes Long.parseLong throw NumberFormatException.
                long lcc_time = Long.parseLong(created_at);
                long time = lcc_time * 1000;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA);//转化为年月日时间格式
                String dates = dateFormat.format(time);
                holder.comment_time.setText(dates);
            }
            if (!TextUtils.isEmpty(dataBean.getComment_content())) {
                holder.comment_info.setText(dataBean.getComment_content());
            }
            // When the commented entry has no user id, the comment is quoted against the story;
            // otherwise it is quoted against the commented entry.
            if (dataBean.getCommented().getComment_user_id() == null) {
                MessageCommentListModel.DataBean.StoryBean story = dataBean.getStory();
                // Only the story's first image is shown. A story with no images hides the
                // thumbnail so that a recycled row does not keep an old picture.
                if(story.getImages().size() != 0){
                    holder.comment_story_img.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(story.getImages().get(0).getImg_url(),holder.comment_story_img);
                }else{
                    holder.comment_story_img.setVisibility(View.GONE);
                }
                // The quote is built as author, then a full-width colon, then text, e.g. author
                // "A" and content "hi" give "A：hi". An empty part is left out.
                StringBuilder str = new StringBuilder();
                if(!TextUtils.isEmpty(story.getUser_info().getUsername())){
                    str.append(story.getUser_info().getUsername() + "：");
                }
                if(!TextUtils.isEmpty(story.getContent())){
                    str.append(story.getContent());
                }
                holder.tv_story_content.setText(str);
            }else{
                MessageCommentListModel.DataBean.CommentedBean commented = dataBean.getCommented();
                // Quoted comments carry no image, so this branch always hides the thumbnail.
                holder.comment_story_img.setVisibility(View.GONE);
                StringBuilder str = new StringBuilder();
                if(!TextUtils.isEmpty(commented.getUser_info().getUsername())){
                    str.append(commented.getUser_info().getUsername() + "：");
                }
                if(!TextUtils.isEmpty(commented.getComment_content())){
                    str.append(commented.getComment_content());
                }
                holder.tv_story_content.setText(str);
            }
        }
        // Praise mode: only the like label is shown, and with the comment text and reply button
        // hidden, the content area is the only tap target.
        if (show == 1) {
            final MessagePraiseModel.DataBean dataBean = praiseModelData.get(position);
            holder.tv_zan.setVisibility(View.VISIBLE);
            holder.comment_info.setVisibility(View.GONE);
            holder.tv_reply.setVisibility(View.GONE);
            holder.ll_goto_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoChannerDetails(mContext, dataBean.getTalk_id());
                }
            });
            if (TextUtils.isEmpty(dataBean.getHead_img())) {
                imageManager.loadCircleResImage(R.drawable.placeholder_head, holder.comment_user_head);
            } else {
                imageManager.loadCircleImage(dataBean.getHead_img(), holder.comment_user_head, 31);
            }
            if (!TextUtils.isEmpty(dataBean.getUsername())) {
                holder.comment_user_name.setText(dataBean.getUsername());
            }
            String created_at = dataBean.getCreated_at();
            if (!TextUtils.isEmpty(created_at)) {
                long lcc_time = Long.parseLong(created_at);
                long time = lcc_time * 1000;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA);//转化为年月日时间格式
                String dates = dateFormat.format(time);
                holder.comment_time.setText(dates);
            }
            // The thumbnail and quote follow the same rules as the story branch of comment mode,
            // but they are read from the praise record's story_images and story_user_info.
            if(dataBean.getStory_images().size() == 0){
                holder.comment_story_img.setVisibility(View.GONE);
            }else {
                holder.comment_story_img.setVisibility(View.VISIBLE);
                imageManager.loadUrlImage(dataBean.getStory_images().get(0).getImg_url(),holder.comment_story_img);
            }
            StringBuilder str = new StringBuilder();
            if(!TextUtils.isEmpty(dataBean.getStory_user_info().getUsername())){
                str.append(dataBean.getStory_user_info().getUsername() + "：");
            }
            if(!TextUtils.isEmpty(dataBean.getContent())){
                str.append(dataBean.getContent());
            }
            holder.tv_story_content.setText(str);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the current mode, so it changes as soon as setShow is called.
        return show == 0 ? commentListModelData.size() : praiseModelData.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binds avoid repeated findViewById
     * calls; ll_goto_detail is the ll_content_goto view.
     */
    class MessageHolder extends RecyclerView.ViewHolder {

        private ImageView comment_user_head;
        private ImageView comment_story_img;
        private TextView comment_user_name;
        private TextView comment_time;
        private TextView tv_reply;
        private TextView comment_info;
        private TextView tv_story_content;
        private TextView tv_zan;
        private LinearLayout ll_goto_detail;

        public MessageHolder(View itemView) {
            super(itemView);
            comment_user_head = (ImageView) itemView.findViewById(R.id.comment_user_head);
            comment_story_img = (ImageView) itemView.findViewById(R.id.comment_story_img);
            comment_user_name = (TextView) itemView.findViewById(R.id.comment_user_name);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            comment_info = (TextView) itemView.findViewById(R.id.comment_info);
            tv_story_content = (TextView) itemView.findViewById(R.id.tv_story_content);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            ll_goto_detail = (LinearLayout) itemView.findViewById(R.id.ll_content_goto);
        }
    }
}
