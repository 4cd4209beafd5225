/*
 * Shows a channel's comments in a RecyclerView, one row per CommentListModel, with avatar, name,
 * formatted time, text, like count and an optional quoted reply. Each bind attaches a long-press
 * report dialog for comments by other users, and a like button whose taps call setPraise.
 * setPraise sends the like request on an io thread and handles the result on the main thread. The
 * button stays disabled while a request runs; on success the new count and is_click are written
 * back into the CommentModel so later binds show them, and on error the previous like state
 * returns. setContentTexte is a separate helper that colors the name part of a reply string.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CommentListModel;
import com.selbedex.administrator.dongproject.model.CommentModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.activity.ChannerlDetailsActivity;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holder creation passes BaseAdapter's myItemClickListener to each row. The list is stored as
 * given, not copied, so the item count and binds read the caller's current contents.
 */
public class CommentAdapter extends BaseAdapter<CommentAdapter.CommentViewHolder> {
    private Context context;
    private ChannerlDetailsActivity activity;
    /**
     * Scratch state for setContentTexte: the index of the first ':' it found. Being a field, it
     * keeps its value between calls.
     */
    private int  number;
    private ArrayList<CommentListModel> list;
    public static final int COMMENT_NO = 0;
    public static final int  COMMENT_REPLEY= 1;
    /**
     * Scratch for setContentTexte, holding the character being checked as a one-character String.
     */
    private String str;
    private String channelId="";
    private ImageManager imageManager;


    public CommentAdapter(ChannerlDetailsActivity activity, ArrayList<CommentListModel> list, Context context, String channelId) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.channelId=channelId;
        // Created once per adapter and reused for every avatar bind.
        imageManager=new ImageManager(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public CommentAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(final CommentAdapter.CommentViewHolder holder, final int position) {
        final CommentListModel listModel = list.get(position);
        imageManager.loadCircleImage(listModel.getComment().getImg(), holder.headImg, 50);
        holder.nameTv.setText(listModel.getComment().getName());
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time holds seconds, and SimpleDateFormat takes milliseconds, so 1500000000
        // becomes 1500000000000 before formatting in the device's default time zone.
        long lcc_time = Long.valueOf(listModel.getComment().getCreate_time());
        long event_time = lcc_time * 1000;
        holder.timeTv.setText(myFormat.format(event_time));
        holder.comment_content.setText(listModel.getComment().getComment_content());
        holder.likesTv.setText(listModel.getComment().getClick_num());
        // The reply line needs both a talk object and its name; otherwise it is hidden so a
        // recycled row does not keep an earlier reply.
        if (listModel.getTalk() != null && listModel.getTalk().getName() != null) {
            holder.reply_content.setVisibility(View.VISIBLE);
            holder.reply_content.setText(listModel.getTalk().getName() + "："
                    + listModel.getTalk().getComment_content());
        } else {
            holder.reply_content.setVisibility(View.GONE);
        }

        // Long press on someone else's comment offers to report it
        holder.commentLlyt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The cached user id is compared with the comment's author id; on a match (the
                // user's own comment) the long press does nothing.
                if (!PrUtils.getCacheData("user_id", context).equals(listModel.getComment().getComment_user_id())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("举报评论：" + listModel.getComment().getComment_content());

                    builder.setTitle("举报");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            NavigatManager.gotoReport(context, 1);
                        }
                    })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        // Only 0 counts as not liked; any other is_click value shows the button as liked.
        if (listModel.getComment().getIs_click() == 0) {
            holder.likeButton.setLiked(false);
        } else {
            holder.likeButton.setLiked(true);
        }

        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Both a login and a network connection are required. If either check fails, the
                // tap's visual change is undone and the login dialog is shown, even when only the
                // network is missing.
                if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                    // Stays disabled until the request completes, so repeated taps cannot queue
                    // several requests. onCompleted or onError re-enables it.
                    likeButton.setEnabled(false);
                    // false tells setPraise that this tap adds a like.
                    setPraise(holder.likesTv, listModel.getComment(), likeButton, false);
                }else {
                    likeButton.setLiked(false);
                    ((BaseActivity)context).showLoginDialog();
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                    likeButton.setEnabled(false);
                    // true tells setPraise that this tap removes a like; if the request fails the
                    // button goes back to liked.
                    setPraise(holder.likesTv, listModel.getComment(), likeButton, true);
                }else {
                    likeButton.setLiked(true);
                    ((BaseActivity)context).showLoginDialog();
                }

            }
        });
    }

    /**
     * 有关其他人回复内容的处理数据
     *
     * @param contentText
     * @param info
     */
    public void setContentTexte(TextView view, String contentText,
                                CommentModel info, boolean isno) {
        // With isno set, the text is colored from its start up to the first ':'. For example
        // "Tom:hi" gives number 3 and colors "Tom". If there is no ':', number keeps the value an
        // earlier call left, or 0 on the first call.
        if (isno) {
            for (int i = 0; i < contentText.length(); i++) {
                char contetnt = contentText.charAt(i);
                str = String.valueOf(contetnt);
                if (str.equals(":")) {
                    number = i;
                    break;
                }
            }
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(
                    contentText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources()
                    .getColor(R.color.color_zi));// 需要设置颜色的文字
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color too.
            mSpannableStringBuilder.setSpan(foregroundColorSpan, 0, number,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(mSpannableStringBuilder);
        } else {
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(
                    contentText);
            // Without isno, the colored range is the length of the comment user's name, so
            // contentText has to begin with that name.
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.color_zi)), 0,
                    info.getComment_user_name().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(mSpannableStringBuilder);
        }
    }

    public class CommentViewHolder extends BaseViewHoder {


        private LinearLayout commentLlyt;

        private ImageView headImg;
        private TextView nameTv;
        private TextView timeTv;
        private TextView comment_content;
        private TextView reply_content;
        private TextView likesTv;
        private TextView collectTv;
        private LikeButton likeButton;


        /**
         * Looks up each child view once, so binds only set values on the cached references.
         */
        public CommentViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            commentLlyt = itemView.findViewById(R.id.llyt_comment);
            headImg = itemView.findViewById(R.id.channerde_cn_hoder);
            nameTv = itemView.findViewById(R.id.channerde_cn_name);
            timeTv = itemView.findViewById(R.id.channerde_cn_time);
            comment_content = itemView.findViewById(R.id.tv_comment_content);
            reply_content = itemView.findViewById(R.id.tv_reply);
            likesTv = itemView.findViewById(R.id.item_channnerl_likes);
            collectTv = itemView.findViewById(R.id.item_channerl_comment);
            likeButton = itemView.findViewById(R.id.thumb_button);
        }
    }

    public class CommentPepley {
        private TextView comment_content_repley;
    }

    /**
     * is is the like state before the tap: true means removing a like, false means adding one. It
     * decides both the success update and the state restored on error.
     */
    public void setPraise(final TextView view, final CommentModel mode, final LikeButton likeButton, final boolean is) {
        // The same call, with the fixed argument 2, is made for like and unlike; only the local
        // handling differs.
        ApiService.Factory.createApiService().like(MyApplication.getUserToken(), mode.getComment_id(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On success onCompleted follows onNext, and a failure goes to onError
                        // instead, so each path re-enables the button exactly once.
                        likeButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Restores the state from before the tap: a failed unlike shows as liked
                        // again, a failed like as unliked.
                        likeButton.setLiked(is);
                        likeButton.setEnabled(true);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (is) {
                            likeButton.setLiked(false);
                            // The count is parsed, changed by one and stored back as a string,
                            // e.g. "5" becomes "4" here or "6" in the else branch. Writing it into
                            // the model keeps the value right when the row is bound again.
                            view.setText((Integer.valueOf(mode.getClick_num()) - 1) + "");
                            mode.setClick_num((Integer.valueOf(mode.getClick_num()) - 1) + "");
                            mode.setIs_click(0);
                        } else {
                            likeButton.setLiked(true);
                            view.setText((Integer.valueOf(mode.getClick_num()) + 1) + "");
                            mode.setClick_num((Integer.valueOf(mode.getClick_num()) + 1) + "");
                            mode.setIs_click(1);
                        }
                    }
                });
    }


}
