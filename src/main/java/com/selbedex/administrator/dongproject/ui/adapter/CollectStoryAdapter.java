/*
 * Shows the user's collected stories in a RecyclerView and handles each row's like toggle, detail
 * navigation and pop-up menu actions. getItemViewType picks one of two row layouts by image count,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the model
 * and wires its listeners. Like toggles go through setlikes, which calls the API and then updates
 * both the row text and the model. Pop-up menu entries are tagged with the row position and routed
 * to this adapter's onClick, which dispatches by view id to collectStory, deleteStory, report or
 * share and then dismisses the pop-up. deleteStory and collectStory remove the entry from the
 * shared list on success and redraw every row.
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
import com.selbedex.administrator.dongproject.common.eventbus.CollectStoryEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CollectStoryModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The adapter is its own click listener for pop-up menu entries; each entry carries its row
 * position as a tag, which onClick reads back as an index into list.
 */
public class CollectStoryAdapter extends BaseAdapter<BaseAdapter.BaseViewHoder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list itself, not a copy, so deleteStory and collectStory remove items from the
     * caller's data too.
     */
    private ArrayList<CollectStoryModel.DataBean.ListsBean> list;
    /**
     * Refilled on each bind of a three-or-more-image row with that row's first three images; it is
     * shared across binds, so it only ever holds the most recently bound row's images.
     */
    private ArrayList<CollectStoryModel.DataBean.ListsBean.ImagesBean> imagelist;
    /**
     * Replaced on every bind of a many-image row; each row's RecyclerView keeps the instance it
     * was given at bind time.
     */
    private CollectStoryImgAdapter adapter;
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder; IS_MORE is
     * for rows with at least three images.
     */
    private static int IS_MORE = 1;
    private static int IS_LESS = 0;
    /**
     * Holds the most recently shown pop-up so onClick can dismiss it after any menu entry is
     * handled.
     */
    private PopWindowUtil mCustomPopWindow;

    /**
     * The context must be a BaseActivity, because the like listeners and onClick cast it to call
     * showLoginDialog and checkLogin.
     */
    public CollectStoryAdapter(ArrayList<CollectStoryModel.DataBean.ListsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHoder hoder = null;
        View viewLess;
        View viewMore;
        if (viewType == IS_LESS) {
            viewLess = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bosom_list_less, parent, false);
            hoder = new ViewHoderLess(viewLess, myItemClickListener);
        } else {// viewType == IS_MORE
            viewMore = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bosom_list, parent, false);
            hoder = new ViewHoderMore(viewMore, myItemClickListener);
        }
        return hoder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a story with 3 or 5 images gets IS_MORE, and one with 0, 1 or 2 images gets
        // IS_LESS.
        return list.get(position).getImages().size() >= 3 ? IS_MORE : IS_LESS;
    }

    @Override
    public void onBindViewHolder(final BaseViewHoder holder, final int position) {
        // Created on every bind and used for the avatar and, in short rows, the single picture.
        ImageManager imageManager = new ImageManager(context);
        final CollectStoryModel.DataBean.ListsBean mode = list.get(position);
        if (holder instanceof ViewHoderMore) {
            // Reassigns the shared field to a fresh list, so earlier rows' grid adapters keep
            // their own lists.
            imagelist = new ArrayList<>();
            ((ViewHoderMore) holder).item_cn_name.setText(mode.getUsername());
            // An absent avatar URL is passed to loadCircleImage as an empty string rather than
            // null.
            String icon = "";
            if (!TextUtils.isEmpty(mode.getHead_img())) {
                icon = mode.getHead_img();
            }
            imageManager.loadCircleImage(icon, ((ViewHoderMore) holder).item_cn_hoder, 50);
            // Time, title and content are set only when present; otherwise the row keeps whatever
            // text the recycled view already showed.
            if (!TextUtils.isEmpty(mode.getCreated_at())) {
                ((ViewHoderMore) holder).item_cn_time.setText(mode.getCreated_at());
            }
            if (!TextUtils.isEmpty(mode.getTitle())) {
                ((ViewHoderMore) holder).item_cn_title.setText(mode.getTitle());
            }
            if (!TextUtils.isEmpty(mode.getContent())) {
                ((ViewHoderMore) holder).item_cn_content.setText(mode.getContent());
            }
            // Here any non-zero is_praise shows as liked; the later check sets liked only for
            // exactly 0 or 1.
            if (mode.getIs_praise() == 0) {
                ((ViewHoderMore) holder).thumb_button.setLiked(false);
            } else {
                ((ViewHoderMore) holder).thumb_button.setLiked(true);
            }
            // getItemViewType routes a row here only when it has at least three images, so indices
            // 0 to 2 always exist; images past the third are not shown.
            imagelist.clear();
            for (int i = 0; i < 3; i++) {
                imagelist.add(mode.getImages().get(i));
            }
            ((ViewHoderMore) holder).item_cn_recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // The grid has 3 columns and gets exactly 3 images, so it lays them out as a single
            // row.
            adapter = new CollectStoryImgAdapter(imagelist, context);
            ((ViewHoderMore) holder).item_cn_recycler.setAdapter(adapter);
            ((ViewHoderMore) holder).item_channerl_comment.setText(mode.getComment_num());
            ((ViewHoderMore) holder).item_channnerl_likes.setText(mode.getClick_like_num());
            // 0=>取消，1=> 赞
            if (mode.getIs_praise() == 0) {
                ((ViewHoderMore) holder).thumb_button.setLiked(false);
            } else if (mode.getIs_praise() == 1) {
                ((ViewHoderMore) holder).thumb_button.setLiked(true);
            }
            ((ViewHoderMore) holder).thumb_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Liking needs both a login and a network connection; if either is missing,
                    // the toggle is reverted and the login dialog is shown.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderMore) holder).thumb_button.setEnabled(true);
                        // Passes the row's count view, model and button so that setlikes can
                        // update all three when the server responds.
                        setlikes(((ViewHoderMore) holder).item_channnerl_likes, mode, ((ViewHoderMore) holder).thumb_button, true);
                    } else {
                        // Reverts the visual toggle, because the listener fires after the button
                        // has already switched to liked.
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();

                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // The button is disabled while the unlike request is in flight; setlikes
                    // re-enables it in onCompleted or onError.
                    if (UtilsApp.isLogin(context)&& MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderMore) holder).thumb_button.setEnabled(false);
                        setlikes(((ViewHoderMore) holder).item_channnerl_likes, mode, ((ViewHoderMore) holder).thumb_button, false);
                    } else {
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
            ((ViewHoderMore) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the story detail screen by story id.
                    NavigatManager.gotoChannerDetails(context, mode.getId());
                }
            });
            ((ViewHoderMore) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new pop-up view is inflated on every tap, so tags and visibility are
                    // always set fresh for the current position.
                    LinearLayout pop_view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);
                    // Compares the cached login id with the story author's id to choose which menu
                    // entry to hide for owners and which for others.
                    if (PrUtils.getCacheData("id", context).equals(mode.getUser_id())) {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            // For the author's own story, child 1 is hidden and every other child
                            // is shown and routed to this adapter.
                            if (i != 1) {
                                // The tag is the position captured at bind time; after a removal,
                                // notifyDataSetChanged rebinds the rows so later pop-ups carry
                                // updated positions.
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(CollectStoryAdapter.this);
                            } else {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            // For another user's story, child 3 and the separator view are hidden
                            // instead.
                            if (i != 3) {
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(CollectStoryAdapter.this);
                            } else {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            }
                        }
                    }
                    // On this screen the collection entry always reads as the cancel-collection
                    // string, because every listed story is already collected.
                    tv_collection.setText(R.string.collect_cancel);
                    // Kept in the field so that onClick can dismiss this pop-up after an entry is
                    // chosen.
                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context).setView(pop_view)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f) // 控制亮度
                            .create().showAsDropDown(v, 0, 0);
                }
            });
        } else if (holder instanceof ViewHoderLess) {
            // Rows with fewer than three images show at most one picture instead of a grid.
            String icon = "";
            if (!TextUtils.isEmpty(mode.getHead_img())) {
                icon = mode.getHead_img();
            }
            imageManager.loadCircleImage(icon, ((ViewHoderLess) holder).item_cn_head, 50);
            ((ViewHoderLess) holder).item_cn_name.setText(mode.getUsername());
            if (!TextUtils.isEmpty(mode.getCreated_at())) {
                ((ViewHoderLess) holder).item_cn_time.setText(mode.getCreated_at());
            }
            if (!TextUtils.isEmpty(mode.getTitle())) {
                ((ViewHoderLess) holder).tv_story_title.setText(mode.getTitle());
            }
            if (!TextUtils.isEmpty(mode.getContent())) {
                ((ViewHoderLess) holder).tv_content.setText(mode.getContent());
            }
            // With no images the picture view is hidden; otherwise only the first image is loaded.
            if (mode.getImages().size() == 0) {
                ((ViewHoderLess) holder).img_story_picture.setVisibility(View.GONE);
            } else {
                ((ViewHoderLess) holder).img_story_picture.setVisibility(View.VISIBLE);
                imageManager.loadUrlImage(mode.getImages().get(0).getImg_url(), ((ViewHoderLess) holder).img_story_picture);
            }
            ((ViewHoderLess) holder).item_channerl_comment.setText(mode.getComment_num());
            ((ViewHoderLess) holder).item_channnerl_likes.setText(mode.getClick_like_num());
            // 0=>取消，1=> 赞
            if (mode.getIs_praise() == 0) {
                ((ViewHoderLess) holder).thumb_button.setLiked(false);
            } else if (mode.getIs_praise() == 1) {
                ((ViewHoderLess) holder).thumb_button.setLiked(true);
            }
            ((ViewHoderLess) holder).thumb_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderLess) holder).thumb_button.setEnabled(true);
                        setlikes(((ViewHoderLess) holder).item_channnerl_likes, mode, ((ViewHoderLess) holder).thumb_button, true);
                    } else {
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();

                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ViewHoderLess) holder).thumb_button.setEnabled(false);
                        setlikes(((ViewHoderLess) holder).item_channnerl_likes, mode, ((ViewHoderLess) holder).thumb_button, false);
                    } else {
                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
            ((ViewHoderLess) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoChannerDetails(context, mode.getId());
                }
            });
            ((ViewHoderLess) holder).ib_menu_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout pop_view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_personal, null);
                    TextView tv_collection = (TextView) pop_view.findViewById(R.id.tv_collection);
                    TextView tvLine = (TextView) pop_view.findViewById(R.id.tv_line_collection);
                    // Appending an empty string turns the user id into a String before comparing
                    // it with the cached id.
                    if (PrUtils.getCacheData("id", context).equals(mode.getUser_id()+"")) {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i != 1) {
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(CollectStoryAdapter.this);
                            } else {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        for (int i = 0; i < pop_view.getChildCount(); i++) {
                            if (i != 3) {
                                pop_view.getChildAt(i).setTag(position);
                                pop_view.getChildAt(i).setVisibility(View.VISIBLE);
                                pop_view.getChildAt(i).setOnClickListener(CollectStoryAdapter.this);
                            } else {
                                pop_view.getChildAt(i).setVisibility(View.GONE);
                                tvLine.setVisibility(View.GONE);
                            }
                        }
                    }
                    tv_collection.setText(R.string.collect_cancel);
                    mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context).setView(pop_view)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f) // 控制亮度
                            .create().showAsDropDown(v, 0, 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per collected story.
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Only the menu entries get this listener; the tag set when the pop-up was built is the
        // index into list.
        switch (v.getId()) {
            case R.id.lay_tv_collection:
                // Uncollecting requires a login; checkLogin decides whether to proceed.
                if (((BaseActivity) context).checkLogin()) {
                    collectStory((int) v.getTag(), list.get((int) v.getTag()));
                }
                break;
            case R.id.lay_tv_delete:
                deleteStory((int) v.getTag());
                break;
            case R.id.lay_tv_report:
                String talk_id = list.get((int) v.getTag()).getId();
                NavigatManager.gotoReport(context, talk_id);
                break;
            case R.id.lay_tv_share:
                ShareUtils.newInstance().showShare(context, "shareStory", list.get((int) v.getTag()).getId());
                break;
            default:
                break;
        }
        // Runs after every branch, including unknown ids, so any tap on a menu entry closes the
        // most recent pop-up.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Sends a like or unlike request for one story and, on success, updates the button, the count
     * text and the model, so a later rebind shows the new state. Failures revert the toggle and
     * show a toast.
     */
    public void setlikes(final TextView view, final CollectStoryModel.DataBean.ListsBean mode, final LikeButton likeButton, final boolean isLike) {
        if (isLike) {
            // The like request sends the cached user id and token, the story id and the story
            // author's id.
            ApiService.Factory.createApiService()
                    .likeStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), mode.getId(), mode.getUser_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Re-enables the button once the stream finishes successfully.
                            likeButton.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed like puts the button back to unliked; the count and model
                            // stay unchanged.
                            likeButton.setLiked(false);
                            ToastUtil.showToast(context, "点赞失败！");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            // The count is stored as a string, parsed and incremented; for
                            // example, "12" becomes "13" both on screen and in the model, and
                            // is_praise becomes 1.
                            likeButton.setLiked(true);
                            view.setText((Integer.valueOf(mode.getClick_like_num()) + 1) + "");
                            mode.setClick_like_num((Integer.valueOf(mode.getClick_like_num()) + 1) + "");
                            mode.setIs_praise(1);

                        }
                    });
        } else {
            // The unlike request sends only the user id, token and story id, without the author
            // id.
            ApiService.Factory.createApiService()
                    .unLikeStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), mode.getId())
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
                            // Restores the liked state and re-enables the button, which unLiked
                            // disabled before the call.
                            likeButton.setLiked(true);
                            likeButton.setEnabled(true);
                            ToastUtil.showToast(context, "取消赞失败");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            likeButton.setLiked(false);
                            // Decrements the same way; for example, "13" becomes "12", and
                            // is_praise becomes 0.
                            view.setText((Integer.valueOf(mode.getClick_like_num()) - 1) + "");
                            mode.setClick_like_num((Integer.valueOf(mode.getClick_like_num()) - 1) + "");
                            mode.setIs_praise(0);
                        }
                    });
        }
    }

    /**
     * Deletes the story on the server and, on a response, removes it locally; position must still
     * index the same story when the response arrives.
     */
    private void deleteStory(final int position) {
        ApiService.Factory.createApiService()
                .deleteStory(list.get(position).getId(), PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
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
                        // notifyDataSetChanged rebinds every row, so the positions captured in
                        // listeners and pop-up tags are refreshed after the shift.
                        list.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Removes the story from the user's collection on the server; the local row is removed only
     * when the stream completes, not on each onNext.
     */
    private void collectStory(final int position, CollectStoryModel.DataBean.ListsBean model) {
        ApiService.Factory.createApiService()
                .unCollectStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), model.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The story leaves this list because it is no longer collected.
                        list.remove(position);
                        notifyDataSetChanged();
                        CollectStoryEvent collectStoryEvent = new CollectStoryEvent();
                        // Posts an event with no payload so that other EventBus subscribers can
                        // react to the collection changing.
                        EventBus.getDefault().post(collectStoryEvent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        super.onNext(codeMsgModel);
                    }
                });
    }

    // 图片不少于3张
    class ViewHoderMore extends BaseViewHoder {
        private TextView item_cn_name;
        private ImageView item_cn_hoder;
        private TextView item_cn_time;
        private TextView item_cn_title;
        private TextView item_cn_content;
        private TextView item_channerl_comment;
        private TextView item_channnerl_likes;
        private RecyclerView item_cn_recycler;
        private LikeButton thumb_button;
        private ImageButton ib_menu_pop;

        /**
         * Looks up the views of the many-image layout; the title and content fields use the
         * tv_story_title and tv_content ids, and the grid uses item_bosom_recycler.
         */
        public ViewHoderMore(View itemView, MyItemClickListener myItemClickListener) {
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

    // 图片小于3张
    class ViewHoderLess extends BaseViewHoder {
        private TextView item_cn_name;
        private ImageView item_cn_head;
        private TextView item_cn_time;
        private TextView tv_story_title;
        private TextView tv_content;
        private TextView item_channerl_comment;
        private TextView item_channnerl_likes;
        private ImageView img_story_picture;
        private LikeButton thumb_button;
        private ImageButton ib_menu_pop;

        /**
         * Looks up the views of the short layout, which has a single img_story_picture in place of
         * a grid.
         */
        public ViewHoderLess(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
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
