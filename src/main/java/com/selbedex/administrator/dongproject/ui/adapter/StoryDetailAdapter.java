/*
 * Drives the story detail list: position 0 shows the story itself, with author, title, text, time,
 * counts, images, a like button and a popup menu, and every later position shows one comment from
 * dataBean's comment list. Taps on the header's comment icon and on any popup row all land in the
 * adapter's own onClick, which opens the comment input, shares, reports or toggles the collect
 * state. Collect, like and comment requests run through ApiService on an io thread and report back
 * on the main thread. There, their callbacks update dataBean in place so later binds and toggles
 * see the new state. The host context is cast to BaseActivity in the like flow and to
 * StoryDetailsActivity after a comment posts, so the adapter expects to be hosted by such an
 * activity.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.utils.ToastUtils;
import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.eventbus.CollectStoryEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.StoryDetailModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.activity.StoryDetailsActivity;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoryDetailAdapter extends BaseAdapter<BaseAdapter.BaseViewHoder> implements View.OnClickListener {
    /**
     * View type for position 0, the story header, while USER_COMMENT marks every other row;
     * getItemViewType and onCreateViewHolder both compare against these two values.
     */
    private static int STORY_CONTENT = 0;
    private static int USER_COMMENT = 1;
    /**
     * The story being shown. Every bind reads it, and the network callbacks below overwrite its
     * is_collect, is_praise and click_like_num fields in place. A null value makes the list empty.
     */
    private StoryDetailModel.DataBean.ListsBean dataBean;
    private Context context;
    private int windowWidth;
    /**
     * Replaced by a new instance on each bind of the header and attached to the header's image
     * list.
     */
    private ChannerDeAdapter imageAdapter;
    /**
     * Popup last opened from the header menu; onClick dismisses it after handling any click, if
     * one has been created.
     */
    private PopWindowUtil mCustomPopWindow;
    private int number;
    /**
     * Comment input bar that belongs to the hosting screen, not to any row. The comment-icon tap
     * shows it, and a successful post hides it again.
     */
    private LinearLayout llyt_add_comment;
    /**
     * Looked up from llyt_add_comment on the comment-icon tap, and addConmment reads its text, so
     * it stays null until that tap has happened.
     */
    private EditText addComment;
    private ImageManager imageManager;
    private String str;

    /**
     * widthPixels is only passed on to the image adapter, and imageManager is built once here and
     * reused for every avatar.
     */
    public StoryDetailAdapter(StoryDetailModel.DataBean.ListsBean dataBean, Context context, int widthPixels, LinearLayout llyt_add_comment) {
        this.dataBean = dataBean;
        this.context = context;
        this.windowWidth = widthPixels;
        this.llyt_add_comment = llyt_add_comment;
        imageManager = new ImageManager(context);
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per comment, so 3 comments give 4 rows. A null story gives
        // 0, so no row is bound before data arrives.
        return dataBean != null ? dataBean.getComments().size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the first position is the header; the comment at adapter position p is comments[p -
        // 1].
        return position == 0 ? STORY_CONTENT : USER_COMMENT;
    }

    @Override
    public BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only if viewType matches neither constant, and getItemViewType returns
        // nothing else.
        BaseViewHoder hoder = null;
        if (viewType == STORY_CONTENT) {
            //故事内容
            View StoryContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_channeldetail_header, parent, false);
            hoder = new StoryContentHolder(StoryContent, myItemClickListener);
        } else if (viewType == USER_COMMENT) {
            //用户评论
            View userComment = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
            hoder = new CommentViewHolder(userComment, myItemClickListener);
        }
        return hoder;
    }

    @Override
    public void onBindViewHolder(BaseViewHoder holder, int position) {

        //故事详情界面的展示
        if (holder instanceof StoryContentHolder) {
            ((StoryContentHolder) holder).channerde_cn_name.setText(dataBean.getUsername());
            // Title and content are only set for non-empty values, so an empty field leaves
            // whatever text the recycled view already held.
            if (!TextUtils.isEmpty(dataBean.getContent())) {
                ((StoryContentHolder) holder).content.setText(dataBean.getContent());
            }
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                ((StoryContentHolder) holder).detailTitle.setText(dataBean.getTitle());
            }
            // is_praise is read as 0 or 1; any other value leaves the like button in the state it
            // already had.
            if (dataBean.getIs_praise() == 0) {
                ((StoryContentHolder) holder).likesbtn.setLiked(false);
            } else if (dataBean.getIs_praise() == 1) {
                ((StoryContentHolder) holder).likesbtn.setLiked(true);
            }
            // A null or empty head image URL is passed on as an empty string, and 50 is the size
            // argument handed to loadCircleImage.
            imageManager.loadCircleImage(TextUtils.isEmpty(dataBean.getUser_head_img()) ? "" : dataBean.getUser_head_img(),
                    ((StoryContentHolder) holder).hoder, 50);
            //设置故事创建时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // created_at holds seconds as a decimal string, and multiplying by 1000 gives the
            // milliseconds SimpleDateFormat expects, so "1500000000" becomes 1500000000000. A
            // value that is not a number makes parseLong throw NumberFormatException.
            long time = Long.parseLong(dataBean.getCreated_at()) * 1000;
            ((StoryContentHolder) holder).timeTv.setText(format.format(time));
            //设置当前故事的点赞，收藏以及评论的的数量
            ((StoryContentHolder) holder).isLikes.setText(dataBean.getClick_like_num());
            ((StoryContentHolder) holder).totalCommentTv.setText("共" + dataBean.getComment_num() + "条评论");
            ((StoryContentHolder) holder).item_channerl_comment.setText(dataBean.getComment_num());
            // A new ChannerDeAdapter is built with these images on every bind of the header, and
            // it replaces the previous one in imageAdapter.
            List<StoryDetailModel.DataBean.ListsBean.ImagesBean> images = dataBean.getImages();
            //当前故事配图
            imageAdapter = new ChannerDeAdapter(context, images, R.layout.item_channerde_all, windowWidth);
            ((StoryContentHolder) holder).channnerde_riadview.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position) {
                }
            });
            ((StoryContentHolder) holder).img_comment.setOnClickListener(this);
            //弹出的泡泡 收藏
            ((StoryContentHolder) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                // The popup is inflated fresh on each tap. The collect row's label comes from
                // is_collect, rows are hidden depending on whether the viewer wrote the story, and
                // every row's click is routed to the adapter before the popup opens under the
                // button.
                @Override
                public void onClick(final View v) {
                    //查布局
                    LinearLayout pop_view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);
                    if (dataBean.getIs_collect() == 0) {
                        tv_collection.setText("收藏");
                    } else if (dataBean.getIs_collect() == 1) {
                        tv_collection.setText("取消收藏");
                    }
                    // The cached user id is compared with the story author's id. For the author,
                    // child 1 is hidden; for anyone else, child 3 and the separator tvLine are
                    // hidden. Which row each index is depends on the popup layout's order.
                    if (PrUtils.getCacheData("id", context).equals(dataBean.getUser_id())) {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i == 1) {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            } else {
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i == 3) {

                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            } else {
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Every row, hidden or not, gets the adapter as its click listener, and
                    // onClick then switches on the row's id.
                    for (int i = 0; i < pop_view.getChildCount(); i++) {
                        pop_view.getChildAt(i).setOnClickListener(StoryDetailAdapter.this);
                    }
                    // This runs after both branches above, so child 3 ends up hidden for the
                    // author as well.
                    pop_view.getChildAt(3).setVisibility(View.GONE);
                    // Darkens the rest of the screen to 0.7 alpha and drops the popup down from
                    // the tapped button. The instance is kept so onClick can dismiss it.
                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                            .setView(pop_view)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .create()
                            .showAsDropDown(v, 0, 0);
                }
            });

            //点赞按钮
            ((StoryContentHolder) holder).likesbtn.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    //喜欢
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        // The holder's count view is passed along so that setlikes can raise the
                        // shown number on success.
                        setlikes(likeButton, ((StoryContentHolder) holder).isLikes, true);

                    } else {
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    //取消喜欢
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        setlikes(likeButton, ((StoryContentHolder) holder).isLikes, false);

                    } else {
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
        }
        //评论的展示数据
        if (holder instanceof CommentViewHolder) {
            // The header occupies position 0, so comment rows are offset by one into the comment
            // list.
            final StoryDetailModel.DataBean.ListsBean.CommentsBean listModel = dataBean.getComments().get(position - 1);
            imageManager.loadCircleImage(listModel.getComment().getHead_img(),
                    ((CommentViewHolder) holder).headImg, 50);
            ((CommentViewHolder) holder).nameTv.setText(listModel.getComment().getUser_name());
            // Comment times use the same seconds-to-milliseconds conversion as the header, but
            // with a wider gap between the date and the time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.CHINA);
            long time = Long.parseLong(listModel.getComment().getCreated_at()) * 1000;
            ((CommentViewHolder) holder).timeTv.setText(format.format(time));
            ((CommentViewHolder) holder).comment_content.setText(listModel.getComment().getComment_content());
            ((CommentViewHolder) holder).likesTv.setText(listModel.getComment().getClick_num());
            // The reply block shows only when the comment carries a talk with a username. A null
            // reply text is shown as the literal word null, and the else branch hides the block so
            // a recycled row does not keep an old reply.
            if (listModel.getTalk() != null && listModel.getTalk().getUsername() != null) {
                ((CommentViewHolder) holder).reply_content.setVisibility(View.VISIBLE);
                // user text is escaped so it cannot inject markup
                String replyContent = listModel.getTalk().getComment_content();
                ((CommentViewHolder) holder).reply_content.setText(Html.fromHtml("回复" + " " + "<font color=\"#000000\"><b><tt>" +
                        TextUtils.htmlEncode(listModel.getTalk().getUsername()) + "：" + "</tt></b></font><br>"
                        + (replyContent == null ? "null" : TextUtils.htmlEncode(replyContent))));
            } else {
                ((CommentViewHolder) holder).reply_content.setVisibility(View.GONE);
            }
            //长按事件
            ((CommentViewHolder) holder).commentLlyt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only comments the cached user did not write offer the report dialog.
                    // Returning false leaves the long press unconsumed.
                    if (!PrUtils.getCacheData("id", context).equals(listModel.getComment().getComment_user_id())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("举报评论：" + listModel.getComment().getComment_content());
                        builder.setTitle("举报");
                        builder.setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The report screen opens with the story's talk id, the
                                        // same id the popup's report row passes.
                                        NavigatManager.gotoReport(context, dataBean.getTalk_id());
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shared handler for the header's comment icon and every popup row. After the switch, any open
     * popup is dismissed, and this also happens for the comment-icon tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.channel_iv_comment:
                //评论按钮
                llyt_add_comment.setVisibility(View.VISIBLE);
                // The field is looked up again and its key listener replaced on each tap, since a
                // view holds only one key listener, so repeated taps do not stack handlers.
                addComment = (EditText) llyt_add_comment.findViewById(R.id.add_comment);
                addComment.setFocusable(true);
                KeyBoardUtil.showKeyboard(addComment);
                addComment.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the ENTER key-down posts, so one press sends one request; returning
                        // false leaves the event unconsumed.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            UtilsApp.hideInput(context, addComment);
                            // The comment text is read inside addConmment, and nothing here checks
                            // whether the field is empty before posting.
                            addConmment("0", dataBean.getUser_id());
                        }
                        return false;
                    }
                });
                break;
            case R.id.lay_tv_share:
                //分享
                ShareUtils.newInstance().showShare(context, "shareStory", dataBean.getTalk_id());
                break;
            case R.id.lay_tv_report:
                //举报
                String talk_id = dataBean.getTalk_id();
                NavigatManager.gotoReport(context, talk_id);
                break;
            case R.id.lay_tv_collection:
                //收藏
                LinearLayout linearLayout = (LinearLayout) view;
                View mTextView = linearLayout.getChildAt(0);
                collectStory(mTextView, dataBean);
                break;
        }
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Chooses the request from model.is_collect: 0 sends collectStory, 1 sends unCollectStory, and
     * any other value sends nothing. The label, the flag and the CollectStoryEvent change only in
     * onCompleted, so a failed request leaves all three as they were and just shows a toast.
     */
    private void collectStory(final View view, final StoryDetailModel.DataBean.ListsBean model) {
        if (model.getIs_collect() == 0) {
            ApiService.Factory.createApiService().collectStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                    model.getTalk_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            ((TextView) view).setText("取消收藏");
                            // Setting the flag to 1 makes the next tap take the uncollect branch
                            // and the next popup show the uncollect label.
                            model.setIs_collect(1);
                            ToastUtil.showToast(context, "收藏成功！");
                            // A bare event on the default EventBus tells any subscriber that this
                            // user's collection changed; it carries no data.
                            CollectStoryEvent collectStoryEvent = new CollectStoryEvent();
                            EventBus.getDefault().post(collectStoryEvent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showToast(context, "操作失败，请稍后重试");
                        }
                    });
        } else if (model.getIs_collect() == 1) {
            ApiService.Factory.createApiService().unCollectStory(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context), model.getTalk_id()).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    ((TextView) view).setText("收藏");
                    // Resetting to 0 sends the next tap back to the collect branch.
                    model.setIs_collect(0);
                    ToastUtil.showToast(context, "取消收藏成功！");
                    CollectStoryEvent collectStoryEvent = new CollectStoryEvent();
                    EventBus.getDefault().post(collectStoryEvent);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showToast(context, "操作失败,请稍后重试");
                }
            });
        }
    }

    /**
     * Posts the current text of addComment for this story, with the cached user id sent both as
     * requester and as commenter, plus the given comment id and commented user id. addComment must
     * already have been looked up by the comment-icon tap.
     */
    public void addConmment(String comment_id, String commented_user_id) {
        ApiService.Factory.createApiService().commentStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                dataBean.getTalk_id(), addComment.getText().toString(), PrUtils.getCacheData("id", context),
                comment_id, dataBean.getUser_id(), commented_user_id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CodeMsgModel>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only a toast appears, and the typed text and the open input bar stay
                // as they are.
                ToastUtils.showCToast("评论失败，请稍后重试！");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ToastUtils.showCToast("评论成功");
                // On success the keyboard is hidden, the bar is closed and emptied, and the host
                // activity reloads the story with false, so the new comment appears through fresh
                // data rather than a local insert.
                UtilsApp.hideInput(context, addComment);
                llyt_add_comment.setVisibility(View.GONE);
                addComment.setText("");
                ((StoryDetailsActivity) context).getConetntdata(false);
            }
        });
    }

    /**
     * Holds the header row's views. Its image list gets a vertical LinearLayoutManager here, once
     * per holder, while the adapter for that list is set on each bind.
     */
    class StoryContentHolder extends BaseViewHoder {

        private TextView channerde_cn_name, item_channerl_comment, totalCommentTv, timeTv, isLikes, detailTitle, content;
        private RecyclerView channnerde_riadview;
        private ImageView hoder, img_comment;
        private LikeButton likesbtn;
        private ImageButton ib_menu_pop;


        public StoryContentHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            channerde_cn_name = (TextView) itemView.findViewById(R.id.channerde_cn_name);
            hoder = (ImageView) itemView.findViewById(R.id.channerde_cn_hoder);
            img_comment = (ImageView) itemView.findViewById(R.id.channel_iv_comment);
            ib_menu_pop = (ImageButton) itemView.findViewById(R.id.ib_menu_pop);
            timeTv = (TextView) itemView.findViewById(R.id.channerde_cn_time);
            isLikes = (TextView) itemView.findViewById(R.id.item_channnerl_likes);
            totalCommentTv = (TextView) itemView.findViewById(R.id.tv_total_comments);
            item_channerl_comment = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            likesbtn = (LikeButton) itemView.findViewById(R.id.thumb_button);
            detailTitle = (TextView) itemView.findViewById(R.id.tv_detail_title);
            content = (TextView) itemView.findViewById(R.id.channerde_content);
            channnerde_riadview = (RecyclerView) itemView.findViewById(R.id.channnerde_riadview);
            channnerde_riadview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Holds one comment row's views, which onBindViewHolder fills with the avatar, name, time,
     * text, like count and optional reply.
     */
    class CommentViewHolder extends BaseViewHoder {
        private LinearLayout commentLlyt;
        private ImageView headImg;
        private TextView nameTv, timeTv, comment_content, reply_content, likesTv, collectTv;
        private LikeButton likeButton;

        public CommentViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            commentLlyt = (LinearLayout) itemView.findViewById(R.id.llyt_comment);
            headImg = (ImageView) itemView.findViewById(R.id.channerde_cn_hoder);
            nameTv = (TextView) itemView.findViewById(R.id.channerde_cn_name);
            timeTv = (TextView) itemView.findViewById(R.id.channerde_cn_time);
            comment_content = (TextView) itemView.findViewById(R.id.tv_comment_content);
            reply_content = (TextView) itemView.findViewById(R.id.tv_reply);
            likesTv = (TextView) itemView.findViewById(R.id.item_channnerl_likes);
            collectTv = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            likeButton = (LikeButton) itemView.findViewById(R.id.thumb_button);
        }
    }

    /**
     * Sends likeStory or unLikeStory depending on isLike, and in onNext updates the button, the
     * shown count, dataBean's count and its is_praise flag. On error the button is set back to its
     * earlier state with a toast; on completion it is re-enabled.
     */
    public void setlikes(final LikeButton view, final TextView number, boolean isLike) {
        if (isLike) {
            ApiService.Factory.createApiService().likeStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                    dataBean.getTalk_id(), dataBean.getUser_id()).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.setEnabled(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.setLiked(false);
                    ToastUtil.showToast(context, "点赞失败！");
                }

                @Override
                public void onNext(CodeMsgModel codeMsgModel) {
                    view.setLiked(true);
                    // click_like_num must be a decimal integer string. Starting from "12", a like
                    // shows and stores "13", since both lines add one to the same stored value
                    // before it is replaced.
                    number.setText("" + (Integer.valueOf(dataBean.getClick_like_num()) + 1));
                    dataBean.setClick_like_num("" + (Integer.valueOf(dataBean.getClick_like_num()) + 1));
                    dataBean.setIs_praise(1);
                }
            });
        } else {
            // The unlike request sends only the talk id, without the author id that the like
            // request includes.
            ApiService.Factory.createApiService().unLikeStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                    dataBean.getTalk_id()).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.setEnabled(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.setLiked(true);
                    ToastUtil.showToast(context, "取消赞失败");
                }

                @Override
                public void onNext(CodeMsgModel codeMsgModel) {
                    view.setLiked(false);
                    // The count drops by one from the stored value, so "13" becomes "12", and
                    // is_praise goes back to 0 so the next bind shows the button unliked.
                    number.setText("" + (Integer.valueOf(dataBean.getClick_like_num()) - 1));
                    dataBean.setClick_like_num("" + (Integer.valueOf(dataBean.getClick_like_num()) - 1));
                    dataBean.setIs_praise(0);
                }
            });
        }
    }
}
