/*
 * Shows a scrolling list of stories in two row layouts and lets the user like, collect, share,
 * report or delete each story through the server API. The row layout depends on how many images a
 * story has: rows with three or more images show the first three in a three-column grid, and other
 * rows show at most one picture. Like taps call setlikes, which sends the request and then updates
 * both the row and the story model. The per-row menu popup routes its taps to this adapter's
 * onClick through the row position stored in each menu entry's tag. From there onClick calls
 * deleteStory, collectStory, the share tool or the report screen.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.StoryListModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also serves as the click listener for the entries of every popup menu it builds, so onClick must
 * tell them apart by view id and find the story from the view tag.
 */
public class ChannerlAdapter extends BaseAdapter<BaseAdapter.BaseViewHoder> implements View.OnClickListener {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; IS_MORE is
     * for stories with at least three images.
     */
    private static int IS_LESS = 0;
    private static int IS_MORE = 1;
    /**
     * Used for inflation, image loading, cached credentials and toasts, and is cast to
     * BaseActivity in the click callbacks, so it must be a BaseActivity.
     */
    private Context context;
    /**
     * The adapter keeps the caller's list object itself, so addAll and deleteStory change that
     * same list.
     */
    private List<StoryListModel.DataBean.ListsBean> list;
    /**
     * Overwritten on every bind of a multi-image row; each row's grid keeps its own
     * StoryImgAdapter instance once it is set.
     */
    private StoryImgAdapter adapter;
    /**
     * Rebuilt on every bind of a multi-image row and handed to that row's image adapter, so a new
     * list is made before it is filled.
     */
    private ArrayList<StoryListModel.DataBean.ListsBean.ImagesBean> imagelist;

    /**
     * Holds the most recent popup so onClick can dismiss it after handling a menu tap; it stays
     * null until the first menu is opened.
     */
    private PopWindowUtil mCustomPopWindow;

    /**
     * Replaces the whole list reference and redraws every row.
     */
    public void setData(List<StoryListModel.DataBean.ListsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list object, so the list must have been set first and must allow
     * adding.
     */
    public void addAll(List<StoryListModel.DataBean.ListsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The list is stored without copying.
     */
    public ChannerlAdapter(ArrayList<StoryListModel.DataBean.ListsBean> list,
                           Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // IS_LESS rows inflate the compact layout and every other type inflates the grid layout,
        // so the holder class always matches the type from getItemViewType.
        if (viewType == IS_LESS) {
            View viewLess = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bosom_list_less, parent, false);
            ViewHoderLess lessHolder = new ViewHoderLess(viewLess,
                    myItemClickListener);
            return lessHolder;
        } else {
            View viewMore = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bosom_list, parent, false);
            ViewHoderMore moreHolder = new ViewHoderMore(viewMore,
                    myItemClickListener);
            return moreHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Three or more images selects the grid row; for example, a story with 2 images gets
        // IS_LESS and one with 5 gets IS_MORE. The images list must not be null.
        if (list.get(position).getImages().size() >= 3) {
            return IS_MORE;
        } else {
            return IS_LESS;
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHoder holder, final int position) {
        // A new ImageManager is created on each bind and shared by all image loads for this row.
        final ImageManager imageManager = new ImageManager(context);
        final StoryListModel.DataBean.ListsBean model = list.get(position);
        // The holder type follows getItemViewType, so this branch runs only for stories with at
        // least three images.
        if (holder instanceof ViewHoderMore) {
            imagelist = new ArrayList<>();
            ((ViewHoderMore) holder).item_cn_name.setText(model.getUsername());
            // A missing head image is passed on as an empty string rather than null.
            String headImg = TextUtils.isEmpty(model.getHead_img()) ? "" : model.getHead_img();
            imageManager.loadCircleImage(headImg, ((ViewHoderMore) holder).item_cn_hoder, 50);
            // The time is filled only when created_at is present; otherwise the recycled view
            // keeps whatever text it had.
            if (model.getCreated_at() != null && !"".equals(model.getCreated_at())) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.CHINA);
                long time = Long.parseLong(model.getCreated_at());
                // created_at is read as seconds and scaled to milliseconds for SimpleDateFormat;
                // for example, 1500000000 becomes 1500000000000.
                time = time * 1000;
                ((ViewHoderMore) holder).item_cn_time.setText(format.format(time));
            }
            // Title and content are set only when non-empty, so empty values leave the previous
            // text of a recycled row.
            if (!TextUtils.isEmpty(model.getTitle())) {
                ((ViewHoderMore) holder).item_cn_title.setText(model.getTitle());
            }
            if (!TextUtils.isEmpty(model.getContent())) {
                ((ViewHoderMore) holder).item_cn_content.setText(model.getContent());
            }

            if (model.getIs_collect() == 0) {
                ((ViewHoderMore) holder).thumb_button.setLiked(false);
            } else {
                ((ViewHoderMore) holder).thumb_button.setLiked(true);
            }

            // Exactly the first three images are copied; this is always in range because this row
            // type needs at least three images.
            imagelist.clear();
            for (int i = 0; i < 3; i++) {
                imagelist.add(model.getImages().get(i));
            }
            ((ViewHoderMore) holder).item_cn_recycler.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new StoryImgAdapter(imagelist, context);
            ((ViewHoderMore) holder).item_cn_recycler.setAdapter(adapter);
            //评论点赞
            ((ViewHoderMore) holder).item_channerl_comment.setText(model.getComment_num());
            ((ViewHoderMore) holder).item_channnerl_likes.setText(model.getClick_like_num());
            // Only 0 and 1 change the button; any other praise value leaves the liked state the
            // recycled holder had.
            if (model.getIs_praise() == 0) {
                ((ViewHoderMore) holder).thumb_button.setLiked(false);
            } else if (model.getIs_praise() == 1) {
                ((ViewHoderMore) holder).thumb_button.setLiked(true);
            }

            ((ViewHoderMore) holder).thumb_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Liking needs both a logged-in user and a network connection; setlikes then
                    // confirms or reverts the state when the server answers.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderMore) holder).thumb_button.setEnabled(true);
                        setlikes(((ViewHoderMore) holder).item_channnerl_likes, model, ((ViewHoderMore) holder).thumb_button, true);
                    } else {
                        // LikeButton has already flipped to liked, so it is set back before the
                        // login dialog opens.
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // The button is disabled while the unlike request runs and is enabled again in
                    // that request's callbacks.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderMore) holder).thumb_button.setEnabled(false);
                        setlikes(((ViewHoderMore) holder).item_channnerl_likes, model, ((ViewHoderMore) holder).thumb_button, false);
                    } else {
                        // The button is flipped back to liked because the unlike was not sent.
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });

            ((ViewHoderMore) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row opens the detail screen for this story's
                    // talk_id.
                    NavigatManager.gotoChannerDetails(context,model.getTalk_id());
                }
            });
            ((ViewHoderMore) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu layout is inflated anew on each tap, so visibility, tags and
                    // listeners are set fresh every time.
                    final LinearLayout pop_view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);
                    // The cached login id string is compared with the story author's id turned
                    // into a string; a match hides child 1, and otherwise child 3 and the
                    // tv_line_collection view are hidden.
                    if (PrUtils.getCacheData("id",context).equals(model.getUser_id()+"")){//是自己
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if ( i==1){
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            }else{
                                // The bound adapter position is stored in the tag so onClick can
                                // look the story up in list.
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                // Every visible menu entry reports to this adapter's onClick.
                                pop_view.getChildAt(i).setOnClickListener(ChannerlAdapter.this);
                            }
                        }
                    }else{
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if ( i==3){
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            }else{
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(ChannerlAdapter.this);
                            }
                        }
                    }
                    // The collect entry's label shows the action that a tap would perform, based
                    // on the story's is_collect flag.
                    if (model.getIs_collect() == 0) {
                        tv_collection.setText(R.string.collect);
                    } else {
                        tv_collection.setText(R.string.collect_cancel);
                    }
                    // The built popup is kept in mCustomPopWindow so onClick can close it after an
                    // entry is handled.
                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                            .setView(pop_view)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f) // 控制亮度
                            .create().showAsDropDown(v,0,0);
                }
            });
        } else if (holder instanceof ViewHoderLess) {
            // This branch handles stories with fewer than three images.
            String headImg = TextUtils.isEmpty(model.getHead_img()) ? "" : model.getHead_img();
            imageManager.loadCircleImage(headImg, ((ViewHoderLess) holder).item_cn_head, 50);
            ((ViewHoderLess) holder).item_cn_name.setText(model.getUsername());
            if (model.getCreated_at() != null && !"".equals(model.getCreated_at())) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.CHINA);
                long time = Long.parseLong(model.getCreated_at());
                time = time * 1000;
                ((ViewHoderLess) holder).item_cn_time.setText(format.format(time));
            }
            if (!TextUtils.isEmpty(model.getTitle())) {
                ((ViewHoderLess) holder).tv_story_title.setText(model.getTitle());
            }
            if (!TextUtils.isEmpty(model.getContent())) {
                ((ViewHoderLess) holder).tv_content.setText(model.getContent());
            }
            // No images hides the picture; otherwise it is made visible again, because the holder
            // may have been hidden by an earlier bind.
            if (model.getImages().size() == 0) {
                ((ViewHoderLess) holder).img_story_picture.setVisibility(View.GONE);
            } else {
                ((ViewHoderLess) holder).img_story_picture.setVisibility(View.VISIBLE);
                // Only the first image's URL is shown in the compact row.
                imageManager.loadUrlImage(model.getImages().get(0).getImg_url(),
                        ((ViewHoderLess) holder).img_story_picture);
            }

            //评论点赞
            ((ViewHoderLess) holder).item_channerl_comment.setText(model.getComment_num());
            ((ViewHoderLess) holder).item_channnerl_likes.setText(model.getClick_like_num());
            if (model.getIs_praise() == 0) {
                ((ViewHoderLess) holder).thumb_button.setLiked(false);
            } else if (model.getIs_praise() == 1) {
                ((ViewHoderLess) holder).thumb_button.setLiked(true);
            }

            ((ViewHoderLess) holder).thumb_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderLess) holder).thumb_button.setEnabled(true);
                        setlikes(((ViewHoderLess) holder).item_channnerl_likes, model, ((ViewHoderLess) holder).thumb_button, true);
                    } else {
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderLess) holder).thumb_button.setEnabled(false);
                        setlikes(((ViewHoderLess) holder).item_channnerl_likes, model, ((ViewHoderLess) holder).thumb_button, false);
                    } else {
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });

            ((ViewHoderLess) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoChannerDetails(context,model.getTalk_id());
                }
            });

            ((ViewHoderLess) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LinearLayout pop_view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);
                    // The same author check as the grid row: child 1 is hidden for the author's
                    // own story, and child 3 plus the tv_line_collection view for other users'
                    // stories.
                    if (PrUtils.getCacheData("id",context).equals(model.getUser_id()+"")){//是自己
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if ( i==1){
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            }else{
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(ChannerlAdapter.this);
                            }
                        }
                    }else{
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if ( i==3){
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            }else{
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(ChannerlAdapter.this);
                            }
                        }
                    }
                    if (model.getIs_collect() == 0) {
                        tv_collection.setText(R.string.collect);
                    } else {
                        tv_collection.setText(R.string.collect_cancel);
                    }
                    if (model.getIs_collect() == 0) {
                        tv_collection.setText(R.string.collect);
                    } else {
                        tv_collection.setText(R.string.collect_cancel);
                    }
                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                            .setView(pop_view)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f) // 控制亮度
                            .create().showAsDropDown(v,0,0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the constructor and setData both assign it.
        return list.size();
    }

    //点赞未点赞
    public void setlikes(final TextView view, final StoryListModel.DataBean.ListsBean mode, final LikeButton likeButton, final boolean isLike) {
        // The isLike flag selects the like or unlike endpoint; both run on the io scheduler and
        // deliver on the main thread, and both take the cached id and token.
        if (isLike) {
            ApiService.Factory.createApiService()
                    .likeStory(PrUtils.getCacheData("id", context),
                            PrUtils.getCacheData("token", context),
                            mode.getTalk_id(), mode.getUser_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Re-enables the button that unLiked disabled once the request ends.
                            likeButton.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The like failed, so the button goes back to unliked and the count is
                            // left unchanged.
                            likeButton.setLiked(false);
                            ToastUtil.showToast(context, "点赞失败！");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            likeButton.setLiked(true);
                            // The displayed count and the model count are both raised by one from
                            // the model's string value; for example, "12" becomes "13".
                            view.setText("" + (Integer.valueOf(mode.getClick_like_num()) + 1));
                            mode.setClick_like_num("" + (Integer.valueOf(mode.getClick_like_num()) + 1));
                            // Updating the model keeps the new state when the row is bound again
                            // after scrolling.
                            mode.setIs_praise(1);
                        }
                    });
        } else {
            ApiService.Factory.createApiService()
                    .unLikeStory(PrUtils.getCacheData("id", context),
                            PrUtils.getCacheData("token", context),
                            mode.getTalk_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            likeButton.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The unlike failed, so the button is shown as liked again and
                            // re-enabled.
                            likeButton.setLiked(true);
                            likeButton.setEnabled(true);
                            ToastUtil.showToast(context, "取消赞失败");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            likeButton.setLiked(false);
                            // The count drops by one from the model value; for example, "13"
                            // becomes "12", and is_praise is reset to 0.
                            view.setText("" + (Integer.valueOf(mode.getClick_like_num()) - 1));
                            mode.setClick_like_num("" + (Integer.valueOf(mode.getClick_like_num()) - 1));
                            mode.setIs_praise(0);
                        }
                    });
        }
    }

    /**
     * Holds the views of the compact row layout, which has a single picture.
     */
    class ViewHoderLess extends BaseViewHoder {
        private ImageView item_cn_head;
        private TextView item_cn_name;
        private TextView item_cn_time;
        private ImageButton ib_menu_pop;
        private TextView tv_story_title;//标题
        private TextView tv_content;//内容
        private ImageView img_story_picture;
        private TextView item_channerl_comment;
        private TextView item_channnerl_likes;
        private LikeButton thumb_button;

        public ViewHoderLess(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            // The head image is looked up by the item_cn_hoder id, the same id the grid row uses.
            item_cn_head = (ImageView) itemView.findViewById(R.id.item_cn_hoder);
            item_cn_name = (TextView) itemView.findViewById(R.id.item_cn_name);
            item_cn_time = (TextView) itemView.findViewById(R.id.item_cn_time);
            ib_menu_pop = (ImageButton) itemView.findViewById(R.id.ib_menu_pop);
            tv_story_title = (TextView) itemView.findViewById(R.id.tv_story_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            img_story_picture = (ImageView) itemView.findViewById(R.id.img_story_picture);
            item_channerl_comment = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            item_channnerl_likes = (TextView) itemView.findViewById(R.id.item_channnerl_likes);
            thumb_button = (LikeButton) itemView.findViewById(R.id.thumb_button);
        }
    }

    /**
     * Holds the views of the grid row layout, which has a nested RecyclerView for the images.
     */
    class ViewHoderMore extends BaseViewHoder {
        private ImageView item_cn_hoder;
        private TextView item_cn_time;
        private TextView item_cn_name;
        private TextView item_cn_title;//标题
        private TextView item_cn_content;//内容
        private ImageButton ib_menu_pop;

        private TextView item_channerl_comment;
        private RecyclerView item_cn_recycler;
        private TextView item_channnerl_likes;
        private LikeButton thumb_button;

        public ViewHoderMore(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            item_cn_hoder = (ImageView) itemView.findViewById(R.id.item_cn_hoder);
            item_cn_time = (TextView) itemView.findViewById(R.id.item_cn_time);
            item_cn_name = (TextView) itemView.findViewById(R.id.item_cn_name);
            item_cn_title = (TextView) itemView.findViewById(R.id.tv_story_title);
            item_cn_content = (TextView) itemView.findViewById(R.id.tv_content);
            ib_menu_pop = (ImageButton) itemView.findViewById(R.id.ib_menu_pop);

            item_channerl_comment = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            // The nested grid comes from the item_bosom_recycler id in the grid layout.
            item_cn_recycler = (RecyclerView) itemView.findViewById(R.id.item_bosom_recycler);
            item_channnerl_likes = (TextView) itemView.findViewById(R.id.item_channnerl_likes);
            thumb_button = (LikeButton) itemView.findViewById(R.id.thumb_button);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case reads the story position from the tag set in the popup bind, so every entry
        // must carry its tag before it is clicked.
        switch (v.getId()) {
            case R.id.lay_tv_share://分享
                // Shares the story by its talk_id under the "shareStory" type.
                ShareUtils.newInstance().showShare(context, "shareStory", list.get((int) v.getTag()).getTalk_id());
                break;
            case R.id.lay_tv_report://举报
                String talk_id = list.get((int) v.getTag()).getTalk_id();
                NavigatManager.gotoReport(context, talk_id);
                break;
            case R.id.lay_tv_collection://收藏
                // The collection action runs only after checkLogin succeeds.
                if (((BaseActivity) context).checkLogin()) {
                    // The entry's first child is the label that collectStory rewrites after the
                    // server answers.
                    View mTextView = ((LinearLayout) v).getChildAt(0);
                    collectStory(mTextView, list.get((int) v.getTag()));
                    CollectBestieEvent collectBestieEvent = new CollectBestieEvent();
                    // The event is posted as soon as the request is started, before the server
                    // result is known.
                    EventBus.getDefault().post(collectBestieEvent);
                }
                break;
            case R.id.lay_tv_delete://删除
                deleteStory((int) v.getTag());
                break;
        }
        // Every handled tap closes the latest popup, if one was shown.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    //删除
    private void deleteStory(final int position) {
        // Deletes the story on the server, then removes it from the list on success; the position
        // comes from the menu tag set at bind time.
        ApiService.Factory.createApiService()
                .deleteStory(list.get(position).getTalk_id(),
                        PrUtils.getCacheData("id",context),
                        PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        // notifyDataSetChanged rebinds all rows, so the positions stored in later
                        // menus are set again for the shortened list.
                        list.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //收藏
    private void collectStory(final View view, final StoryListModel.DataBean.ListsBean model) {
        // The request follows the current is_collect flag: 0 sends a collect and 1 sends an
        // uncollect.
        if (model.getIs_collect() == 0) {
            ApiService.Factory.createApiService()
                    .collectStory(PrUtils.getCacheData("id",context),
                            PrUtils.getCacheData("token",context),
                            model.getTalk_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                        // The label, the flag and the toast are updated in onCompleted, so they
                        // change only when the stream finishes without error.
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            ((TextView) view).setText("取消收藏");
                            model.setIs_collect(1);
                            ToastUtil.showToast(context, "收藏成功！");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showToast(context, "操作失败，请刷新重试");
                        }
                    });
        } else if (model.getIs_collect() == 1) {
            ApiService.Factory.createApiService()
                    .unCollectStory(PrUtils.getCacheData("id",context),
                            PrUtils.getCacheData("token",context),
                            model.getTalk_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                        @Override
                        public void onCompleted() {
                            // On success the label goes back to the collect text and is_collect is
                            // reset to 0, so the next tap collects again.
                            super.onCompleted();
                            ((TextView) view).setText("收藏");
                            model.setIs_collect(0);
                            ToastUtil.showToast(context, "取消收藏成功！");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showToast(context, "操作失败，请刷新重试");
                        }
                    });
        }
    }
}
