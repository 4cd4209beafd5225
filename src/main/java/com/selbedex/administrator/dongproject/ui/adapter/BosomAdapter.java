/*
 * A RecyclerView adapter for a story feed. Position 0 is a header with a horizontal list of story
 * types and a sort menu; each later position shows storyList[position - 1], using a three-image
 * grid layout when the story has at least three images and a single-picture layout otherwise. Each
 * story row gets a like button, a tap that opens the story's details, and an overflow popup. Popup
 * entries and sort entries all go to this adapter's onClick, which finds the story index in the
 * view's tag. Like, collect and delete requests run through ApiService on an io thread, and the
 * shared models and views are updated on the main thread.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selbedex.administrator.dongproject.model.StoryTypeModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds three row layouts and handles every popup click itself, so the popups built in
 * onBindViewHolder depend on the ids handled in onClick.
 */
public class BosomAdapter extends BaseAdapter<BaseAdapter.BaseViewHoder> implements View.OnClickListener {

    /**
     * 主题和精选视频
     */
    private static final int ITEM_TYPE_STORY_TYPES = 0;
    /**
     * 三图
     */
    private static final int ITEM_TYPE_STORY_MORE = 1;
    /**
     * 一图
     */
    private static final int ITEM_TYPE_STORY_LESS = 2;

    /**
     * Holds the popup shown most recently, from either the header or a row; onClick dismisses it
     * after handling any click, even one with an unknown id.
     */
    private PopWindowUtil mCustomPopWindow;
    /**
     * The first child of the header's sort menu, captured when the header is bound; each sort
     * entry in onClick writes its label here.
     */
    private TextView textView;
    /**
     * Sort code, 3 by default; onClick sets 3, 1 or 2 for the three sort entries, and callers read
     * it through getOrderNum.
     */
    private int orderNum = 3;
    /**
     * Used only in onClick, to get the pull-to-refresh listener and start a reload after the sort
     * order changes.
     */
    private PullToRefreshRecyclerView bosomRecyclerView;
    private Context context;
    /**
     * Handed unchanged to the header's SelectionChannelAdapter each time the header is bound.
     */
    private ArrayList<StoryTypeModel.DataBean.ListsBean> storyTypes;
    /**
     * Backs every row after the header. The constructor keeps the caller's reference, so the
     * removal in deleteStory also changes the caller's list.
     */
    private ArrayList<StoryListModel.DataBean.ListsBean> storyList;
    /**
     * Replaced on each three-image bind, so it only refers to the image adapter of the row bound
     * most recently.
     */
    private StoryImgAdapter adapter;
    /**
     * A new list is assigned on each three-image bind and handed to that row's StoryImgAdapter, so
     * earlier rows keep their own lists.
     */
    private ArrayList<StoryListModel.DataBean.ListsBean.ImagesBean> imagelist;

    public BosomAdapter(ArrayList<StoryTypeModel.DataBean.ListsBean> storyTypes, ArrayList<StoryListModel.DataBean.ListsBean> storyList, Context context, PullToRefreshRecyclerView bosomRecyclerView) {
        this.context = context;
        this.storyTypes = storyTypes;
        this.storyList = storyList;
        this.bosomRecyclerView = bosomRecyclerView;
    }

    public int getOrderNum() {
        return orderNum;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header. An empty storyList still gives a count of 1, so the
        // header alone is shown.
        return storyList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; otherwise the image count of storyList[position - 1]
        // picks the layout. For example, 2 images give ITEM_TYPE_STORY_LESS and 5 images give
        // ITEM_TYPE_STORY_MORE. getImages() must not return null.
        return position < 1 ? ITEM_TYPE_STORY_TYPES : (storyList.get(position - 1).getImages().size() < 3 ? ITEM_TYPE_STORY_LESS : ITEM_TYPE_STORY_MORE);
    }

    @Override
    public BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside the three constants, and getItemViewType never
        // returns one.
        BaseViewHoder hoder = null;
        View view;
        if (viewType == ITEM_TYPE_STORY_TYPES) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bosom_headview, parent, false);
            // The header holder is built without the item click listener.
            hoder = new ThemeVideoHolder(view);
        } else if (viewType == ITEM_TYPE_STORY_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bosom_list, parent, false);
            // Both story layouts receive the item click listener inherited from BaseAdapter.
            hoder = new ViewHoder(view, myItemClickListener);
        } else if (viewType == ITEM_TYPE_STORY_LESS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bosom_list_less, parent, false);
            hoder = new ViewHoderLess(view, myItemClickListener);
        }

        return hoder;
    }

    @Override
    public void onBindViewHolder(BaseViewHoder holder, final int position) {
        // A new ImageManager is created on every bind and used only by the loads in that bind.
        ImageManager imageManager = new ImageManager(context);
        if (holder instanceof ThemeVideoHolder) {
            // If any header step throws, the exception is swallowed and the remaining steps are
            // skipped, including capturing textView.
            try {
                ((ThemeVideoHolder) holder).selectionRv.setLayoutManager(new LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false));
                // Reads the list's current LinearLayout params and sets the same object back.
                LinearLayout.LayoutParams layoutParams
                        = (LinearLayout.LayoutParams) ((ThemeVideoHolder) holder).selectionRv.getLayoutParams();
                ((ThemeVideoHolder) holder).selectionRv.setLayoutParams(layoutParams);
                // A new channel adapter is created over storyTypes each time the header is bound.
                SelectionChannelAdapter adapter = new SelectionChannelAdapter(context, storyTypes);
                ((ThemeVideoHolder) holder).selectionRv.setAdapter(adapter);
                ((ThemeVideoHolder) holder).ll_menu_pop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap inflates a fresh sort popup and points every direct child at
                        // this adapter. The sort cases in onClick switch on id alone, so these
                        // children need no tag.
                        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_ranking, null);
                        for (int i = 0; i < view.getChildCount(); i++) {
                            View child = view.getChildAt(i);
                            child.setOnClickListener(BosomAdapter.this);
                        }
                        // Stored in the shared field so that onClick can dismiss the popup once an
                        // entry is chosen.
                        mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                                .setView(view)
                                .enableBackgroundDark(true)
                                .setBgDarkAlpha(0.7f)
                                .create()
                                .showAsDropDown(v, 0, 0);
                    }
                });
                // Assumes the menu's first child is a TextView; sort clicks later rewrite its
                // text.
                textView = (TextView) ((ThemeVideoHolder) holder).ll_menu_pop.getChildAt(0);
            } catch (Exception e) {
            }

        } else if (holder instanceof ViewHoder) {
            // Subtracting 1 skips the header slot: adapter position 1 maps to storyList index 0.
            StoryListModel.DataBean.ListsBean model = storyList.get(position - 1);
            // A new list is created for this bind. The clear below runs on a list that is already
            // empty.
            imagelist = new ArrayList<>();
            ((ViewHoder) holder).item_cn_name.setText(model.getUsername());
            imageManager.loadCircleImage(
                    !TextUtils.isEmpty(model.getHead_img()) ? model.getHead_img() : "", ((ViewHoder) holder).item_cn_hoder, 50);
            // created_at is a string of seconds. It is multiplied by 1000 to get the milliseconds
            // Date expects, so "1500000000" becomes 1500000000000. A non-numeric string makes
            // Long.valueOf throw.
            if (model.getCreated_at() != null && !"".equals(model.getCreated_at())) {
                // Formats with Locale.CHINA and three spaces between the date and the time.
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss",
                        Locale.CHINA);
                long lcc = Long.valueOf(model.getCreated_at()) * 1000;
                ((ViewHoder) holder).item_cn_time.setText(sdr.format(new Date(lcc)));
            }

            // When the title is empty the view is not set, so it keeps whatever text it held from
            // its previous bind; the same applies to content below.
            if (!TextUtils.isEmpty(model.getTitle())) {
                ((ViewHoder) holder).item_cn_title.setText(model.getTitle());
            }
            if (!TextUtils.isEmpty(model.getContent())) {
                ((ViewHoder) holder).item_cn_content.setText(model.getContent());
            }
            // Takes exactly the first three images. This row type is chosen only when there are at
            // least three, so get(0..2) stays in range, and any further images are not shown.
            imagelist.clear();
            for (int i = 0; i < 3; i++) {
                imagelist.add(model.getImages().get(i));
            }
            ((ViewHoder) holder).item_cn_recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // The grid has three columns, one for each picked image.
            adapter = new StoryImgAdapter(imagelist, context);
            ((ViewHoder) holder).item_cn_recycler.setAdapter(adapter);
            ((ViewHoder) holder).item_channerl_comment.setText(model.getComment_num());

            ((ViewHoder) holder).item_channnerl_likes.setText(model.getClick_like_num());

            // is_praise 0 shows the button unliked and 1 shows it liked; any other value leaves
            // the state from the previous bind.
            if (model.getIs_praise() == 0) {
                ((ViewHoder) holder).thumb_button.setLiked(false);

            } else if (model.getIs_praise() == 1) {
                ((ViewHoder) holder).thumb_button.setLiked(true);
            }
            ((ViewHoder) holder).thumb_button.setOnLikeListener(new OnLikeListener() {
                // Called after LikeButton has already switched to liked.
                @Override
                public void liked(LikeButton likeButton) {
                    // When the user is not logged in or there is no network, the toggle is
                    // reverted to unliked and the login dialog is shown; otherwise setlikes sends
                    // the like request.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoder) holder).thumb_button.setEnabled(true);
                        setlikes(((ViewHoder) holder).item_channnerl_likes, model, ((ViewHoder) holder).thumb_button, true);
                    } else {
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }

                // Called after the button has switched to unliked.
                @Override
                public void unLiked(LikeButton likeButton) {
                    // The button is disabled before the unlike request is sent; setlikes enables
                    // it again when the request completes, or when it fails.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoder) holder).thumb_button.setEnabled(false);
                        setlikes(((ViewHoder) holder).item_channnerl_likes, model, ((ViewHoder) holder).thumb_button, false);
                    } else {
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
            ((ViewHoder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details screen for this story's talk id.
                    NavigatManager.gotoChannerDetails(context, model.getTalk_id());
                }
            });
            ((ViewHoder) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh overflow popup is inflated each tap. Its children are handled by
                    // index: child 1 is hidden for the viewer's own story, and child 3 plus the
                    // divider tvLine are hidden for anyone else's.
                    LinearLayout pop_view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);

                    // Compares the cached login id with the story's user id using String.equals on
                    // the cached value.
                    if ((PrUtils.getCacheData("id", context)).equals(model.getUser_id())) {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i == 1) {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            } else {
                                // The tag stores the storyList index (adapter position minus 1);
                                // onClick casts it back to Integer to find the story.
                                pop_view.getChildAt(i).setTag(position - 1);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(BosomAdapter.this);
                            }

                        }
                    } else {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i == 3) {

                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            } else {
                                pop_view.getChildAt(i).setTag(position - 1);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(BosomAdapter.this);
                            }
                        }
                    }

                    // The collect entry's label follows the model's current is_collect: 0 shows
                    // the collect text and any other value shows the cancel text.
                    if (model.getIs_collect() == 0) {
                        tv_collection.setText(R.string.collect);
                    } else {
                        tv_collection.setText(R.string.collect_cancel);
                    }

                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                            .setView(pop_view)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .create()
                            .showAsDropDown(v, 0, 0);

                }
            });


        } else if (holder instanceof ViewHoderLess) {
            // Same header offset as above. The variable is final so the listeners below can
            // capture it.
            final StoryListModel.DataBean.ListsBean listsBean = storyList.get(position - 1);
            imageManager.loadCircleImage(
                    !TextUtils.isEmpty(listsBean.getHead_img()) ? listsBean.getHead_img() : "", ((ViewHoderLess) holder).item_cn_head, 50);
            ((ViewHoderLess) holder).item_cn_name.setText(listsBean.getUsername());
            // Same seconds-to-milliseconds conversion and format as the three-image row.
            if (listsBean.getCreated_at() != null && !"".equals(listsBean.getCreated_at())) {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss",
                        Locale.CHINA);
                long lcc = Long.valueOf(listsBean.getCreated_at()) * 1000;
                ((ViewHoderLess) holder).item_cn_time.setText(sdr.format(new Date(lcc)));
            }

            if (!TextUtils.isEmpty(listsBean.getTitle())) {
                ((ViewHoderLess) holder).tv_story_title.setText(listsBean.getTitle());
            }
            if (!TextUtils.isEmpty(listsBean.getContent())) {
                ((ViewHoderLess) holder).tv_content.setText(listsBean.getContent());
            }
            // No images hides the picture. One or two images show only the first one.
            if (listsBean.getImages().size() == 0) {
                ((ViewHoderLess) holder).img_story_picture.setVisibility(View.GONE);
            } else {
                ((ViewHoderLess) holder).img_story_picture.setVisibility(View.VISIBLE);
                // Loads the first image's URL into the single picture view.
                imageManager.loadUrlImage(listsBean.getImages().get(0).getImg_url(), ((ViewHoderLess) holder).img_story_picture);
            }
            ((ViewHoderLess) holder).item_channerl_comment.setText(listsBean.getComment_num());
            ((ViewHoderLess) holder).item_channnerl_likes.setText(listsBean.getClick_like_num());
            // Same 0/1 mapping for is_praise as in the three-image row.
            if (listsBean.getIs_praise() == 0) {
                ((ViewHoderLess) holder).thumb_button.setLiked(false);
            } else if (listsBean.getIs_praise() == 1) {
                ((ViewHoderLess) holder).thumb_button.setLiked(true);
            }
            ((ViewHoderLess) holder).thumb_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Same login and network check as in the three-image row, with the same
                    // revert-and-prompt path.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderLess) holder).thumb_button.setEnabled(true);
                        setlikes(((ViewHoderLess) holder).item_channnerl_likes, listsBean, ((ViewHoderLess) holder).thumb_button, true);
                    } else {
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // Disables the button while the unlike request is pending; setlikes enables it
                    // again.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderLess) holder).thumb_button.setEnabled(false);
                        setlikes(((ViewHoderLess) holder).item_channnerl_likes, listsBean, ((ViewHoderLess) holder).thumb_button, false);
                    } else {
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }

                }
            });
            ((ViewHoderLess) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same navigation to the story details by talk id.
                    NavigatManager.gotoChannerDetails(context, listsBean.getTalk_id());
                }
            });
            ((ViewHoderLess) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same popup and child-index rules as in the three-image row.
                    LinearLayout pop_view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);


                    // Appending "" turns the author id into a String before comparing it with the
                    // cached login id.
                    if ((PrUtils.getCacheData("id", context)).equals(listsBean.getUser_id() + "")) {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i == 1) {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            } else {
                                // Tag is the storyList index, read back in onClick.
                                pop_view.getChildAt(i).setTag(position - 1);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(BosomAdapter.this);
                            }

                        }
                    } else {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i == 3) {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            } else {
                                pop_view.getChildAt(i).setTag(position - 1);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(BosomAdapter.this);
                            }
                        }
                    }

                    // Label chosen from is_collect in the same way as the three-image row.
                    if (listsBean.getIs_collect() == 0) {
                        tv_collection.setText(R.string.collect);
                    } else {
                        tv_collection.setText(R.string.collect_cancel);
                    }

                    // Kept in the shared field so onClick can dismiss it.
                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                            .setView(pop_view)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .create()
                            .showAsDropDown(v, 0, 0);

                }
            });

        }
    }

    /**
     * isLike picks likeStory, which also sends the author id, or unLikeStory. On success the count
     * view and the model are both changed, so a later rebind shows the same state; on error the
     * button goes back to its previous state and a toast is shown.
     */
    public void setlikes(final TextView view, final StoryListModel.DataBean.ListsBean mode, final LikeButton likeButton, boolean isLike) {
        if (isLike) {
            // The cached login id and token come first in the request arguments, followed by the
            // story's ids.
            ApiService.Factory.createApiService().likeStory(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context),
                    mode.getTalk_id(),
                    mode.getUser_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            // The superclass handling runs first, then the button is enabled again
                            // for the next tap.
                            super.onCompleted();
                            likeButton.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Puts the button back to unliked, because the toggle happened before
                            // the request was sent.
                            likeButton.setLiked(false);
                            ToastUtil.showToast(context, "点赞失败，请刷新重试！");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            likeButton.setLiked(true);
                            // The count is parsed from the model's string; for example "12"
                            // becomes "13" in the view.
                            view.setText((Integer.valueOf(mode.getClick_like_num()) + 1) + "");
                            // The model gets the same incremented value, so rebinding this row
                            // shows the new count.
                            mode.setClick_like_num(Integer.valueOf(mode.getClick_like_num()) + 1 + "");
                            // is_praise 1 makes the next bind show the button as liked.
                            mode.setIs_praise(1);
                        }
                    });
        } else {
            ApiService.Factory.createApiService().unLikeStory(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context),
                    mode.getTalk_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Enables the button that the unLiked path disabled before the
                            // request.
                            likeButton.setEnabled(true);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Restores the liked state and enables the button again, since
                            // onCompleted does not run after an error.
                            likeButton.setLiked(true);
                            likeButton.setEnabled(true);
                            ToastUtil.showToast(context, "取消赞失败,请刷新重试！");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            likeButton.setLiked(false);
                            // Decrements the parsed count, for example "12" becomes "11", first in
                            // the view and then in the model.
                            view.setText((Integer.valueOf(mode.getClick_like_num()) - 1) + "");
                            mode.setClick_like_num(Integer.valueOf(mode.getClick_like_num()) - 1 + "");
                            // is_praise 0 makes the next bind show the button as unliked.
                            mode.setIs_praise(0);
                        }
                    });
        }


    }

    /**
     * position is a storyList index taken from a popup tag, not an adapter position. The row is
     * removed only after the server reports success in onNext.
     */
    private void deleteStory(final int position) {
        // The talk id is read when the request is built; removal later uses the same captured
        // index.
        ApiService.Factory.createApiService().deleteStory(storyList.get(position).getTalk_id(),
                PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is left unchanged and only a toast is shown.
                        ToastUtil.showToast(context, "删除失败");
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {

                        storyList.remove(position);
                        // A full refresh rebinds every row. This matters because the popup tags
                        // store indexes, and those shift after a removal.
                        notifyDataSetChanged();
                        ToastUtil.showToast(context, "删除成功");

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Fetched before the switch for the sort cases; it may be null, and then no reload
        // happens.
        PullToRefreshBase.OnRefreshListener2<RecyclerView> onRefreshListener2 = bosomRecyclerView.getmOnRefreshListener2();
        // Popup entries from the rows and sort entries from the header share this one handler and
        // are told apart by view id.
        switch (v.getId()) {
            case R.id.lay_tv_share:
                // The tag set during binding gives the storyList index whose talk id is shared.
                ShareUtils.newInstance().showShare(context, "shareStory", storyList.get((Integer) v.getTag()).getTalk_id());
                break;
            case R.id.lay_tv_report:
                // The tag gives the story whose talk id is passed to the report screen.
                String talk_id = storyList.get((Integer) v.getTag()).getTalk_id();
                NavigatManager.gotoReport(context, talk_id);
                break;
            case R.id.lay_tv_collection:

                // Collecting needs a login; when checkLogin is false nothing is sent, and the
                // popup is still dismissed below.
                if (((BaseActivity) context).checkLogin()) {
                    // The clicked entry is a LinearLayout whose first child is the label that
                    // collectStory rewrites when it finishes.
                    LinearLayout parent = (LinearLayout) v;
                    View mTextView = parent.getChildAt(0);
                    collectStory(mTextView, storyList.get((Integer) v.getTag()));
                    //通知收藏状态变化
                    CollectBestieEvent collectBestieEvent = new CollectBestieEvent();
                    // The event is posted as soon as the request starts, before the server
                    // answers.
                    EventBus.getDefault().post(collectBestieEvent);

                }
                break;
            case R.id.lay_tv_delete:
                // Passes the tag's storyList index to deleteStory.
                deleteStory((Integer) v.getTag());
                break;
            case R.id.tv_order_new:

                // Sort codes: newest 3, most popular 1, most commented 2. Each case updates the
                // header label and calls the refresh listener as if the user had pulled down, so
                // the list reloads.
                orderNum = 3;
                textView.setText("最新发布");
                if (onRefreshListener2 != null) {
                    onRefreshListener2.onPullDownToRefresh(bosomRecyclerView);
                }
                break;
            case R.id.tv_order_high:
                orderNum = 1;
                textView.setText("人气最高");
                if (onRefreshListener2 != null) {
                    onRefreshListener2.onPullDownToRefresh(bosomRecyclerView);
                }
                break;
            case R.id.tv_order_more:
                orderNum = 2;
                textView.setText("评论最多");
                if (onRefreshListener2 != null) {
                    onRefreshListener2.onPullDownToRefresh(bosomRecyclerView);
                }
                break;
            default:
                break;

        }

        // Runs for every click, including ids not matched above.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }


    }

    /**
     * 收藏或取消收藏
     */
    private void collectStory(final View view, final StoryListModel.DataBean.ListsBean model) {
        // is_collect 0 sends collectStory and 1 sends unCollectStory; any other value sends
        // nothing. The label, the model and the toast are updated in onCompleted, not in onNext.
        if (model.getIs_collect() == 0) {
            ApiService.Factory.createApiService().collectStory(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context),
                    model.getTalk_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            ((TextView) view).setText("取消收藏");
                            // Storing 1 switches the next popup label to the cancel text and the
                            // next click to the uncollect request.
                            model.setIs_collect(1);
                            ToastUtil.showToast(context, "收藏成功");

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showToast(context, "操作失败，请刷新重试!");
                        }
                    });
        } else if (model.getIs_collect() == 1) {
            ApiService.Factory.createApiService().unCollectStory(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context),
                    model.getTalk_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            ((TextView) view).setText("收藏");
                            // Storing 0 switches the next click back to the collect request.
                            model.setIs_collect(0);
                            ToastUtil.showToast(context, "取消收藏成功");

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error the label and the model keep their previous state.
                            ToastUtil.showToast(context, "操作失败，请刷新重试!");
                        }
                    });
        }
    }

    /**
     * 主题
     */
    public class ThemeVideoHolder extends BaseAdapter.BaseViewHoder {
        /**
         * Horizontal list of story types, given its adapter in onBindViewHolder.
         */
        private RecyclerView selectionRv;
        private LinearLayout msgLlyt;
        private TextView msgText;
        private ImageView msgImg;
        /**
         * The sort menu button; its first child becomes the shared textView.
         */
        private LinearLayout ll_menu_pop;

        /**
         * Looks up the header views once. A null listener is passed, so the header gets no item
         * click listener.
         */
        public ThemeVideoHolder(View itemView) {

            super(itemView, null);
            selectionRv = (RecyclerView) itemView.findViewById(R.id.rv_selection);
            msgLlyt = (LinearLayout) itemView.findViewById(R.id.llyt_msg);
            ll_menu_pop = (LinearLayout) itemView.findViewById(R.id.ll_menu_pop);
            msgText = (TextView) itemView.findViewById(R.id.messge_text);
            msgImg = (ImageView) itemView.findViewById(R.id.image_msg);

        }
    }

    /**
     * 三图hoder
     */
    public class ViewHoder extends BaseAdapter.BaseViewHoder {
        private TextView item_cn_name;
        private TextView item_cn_title;
        private TextView item_cn_content;
        private TextView item_channerl_comment;
        private ImageButton ib_menu_pop;
        private TextView item_cn_time;
        private RecyclerView item_cn_recycler;
        private ImageView item_cn_hoder;
        private TextView item_channnerl_likes;
        private LikeButton thumb_button;

        /**
         * Caches the views of the three-image row; item_bosom_recycler holds the image grid.
         */
        public ViewHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            item_cn_hoder = (ImageView) itemView.findViewById(R.id.item_cn_hoder);
            item_cn_time = (TextView) itemView.findViewById(R.id.item_cn_time);
            item_cn_name = (TextView) itemView.findViewById(R.id.item_cn_name);
            item_cn_title = (TextView) itemView.findViewById(R.id.tv_story_title);
            item_cn_content = (TextView) itemView.findViewById(R.id.tv_content);
            ib_menu_pop = (ImageButton) itemView.findViewById(R.id.ib_menu_pop);
            item_channerl_comment = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            item_cn_recycler = (RecyclerView) itemView.findViewById(R.id.item_bosom_recycler);
            item_channnerl_likes = (TextView) itemView.findViewById(R.id.item_channnerl_likes);
            thumb_button = (LikeButton) itemView.findViewById(R.id.thumb_button);

        }
    }


    /**
     * Holder for stories with fewer than three images; it shows at most one picture, in
     * img_story_picture.
     */
    class ViewHoderLess extends BaseAdapter.BaseViewHoder {
        private ImageView item_cn_head;
        private TextView item_cn_name;
        private ImageButton ib_menu_pop;
        private TextView item_cn_time;
        private TextView tv_story_title;
        private TextView tv_content;
        private ImageView img_story_picture;
        private TextView item_channerl_comment;
        private TextView item_channnerl_likes;
        private LikeButton thumb_button;

        public ViewHoderLess(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            // The avatar uses the same view id, item_cn_hoder, as in the three-image layout.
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
}
