/*
 * Displays one post and its comments. initData reads the post and channel ids from the intent,
 * puts a header view on top of an XRecyclerView, and starts two independent requests: one fills
 * the header from the post detail, the other appends a page of comments to commentlist. Later
 * actions reuse the shared fields model, baseListModel, page and commentlist. Scrolling loads
 * further pages, and sending a comment or reply refetches from page one. Like, collect, share and
 * report act on the loaded post, and delete acts on a clicked comment. Requests run on the io
 * scheduler and deliver results on the main thread, so callbacks update views directly.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CommentListModel;
import com.selbedex.administrator.dongproject.model.CommentResult;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.model.MoodModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.ChannerDeAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.CommentAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.popwindow.MoodMenuWindow;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.MyGridView;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.LikesEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.muzhi.mtools.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the click listener for the send button and the load-more listener for the comment
 * list; the toolbar, like button and comment input get their own listeners in setListener.
 */
public class ChannerlDetailsActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    @Bind(R.id.channerde_listview)
    XRecyclerView commentView;
    /**
     * Header views are looked up in initHeader rather than bound through annotations, so they are
     * null until initHeader runs.
     */
    TextView totalCommentTv, scanTv, channerde_cn_name, timeTv;
    ImageView hoder;
    TextView isLikes, content;
    LikeButton likesbtn;
    /**
     * Last comment page response; it stays null until the first comments request succeeds, which
     * makes onLoadMore stop early and the reload button refetch comments.
     */
    private BaseListModel baseListModel;
    /**
     * This screen's story and channel ids, from the intent.
     */
    private String talkeid, channerid;//当前访问的说说id，频道id,
    /**
     * Intent extra keys; initData reads the talk id, channel id and position.
     */
    public static String PARAM_TALKE_ID = "talke_id";
    public static String PARAM_CHANNEL_ID = "channer_id";
    public static String PARAM_POSITION = "position";
    public static String PARAM_CHANNEL_NAME = "channel_name";
    private boolean isonLoadMore = false;
    MyGridView imageGrid;
    private ImageManager imageManager;
    /**
     * Images of the loaded post, handed to the grid adapter; every successful detail response
     * appends its images here.
     */
    private ArrayList<ImageModel> list = new ArrayList<>();
    /**
     * Comments shown under the header; commentlist index i sits at list position i + 2 because of
     * the two header rows.
     */
    private ArrayList<CommentListModel> commentlist = new ArrayList<>();
    @Bind(R.id.add_comment_btn)
    TextView addbtn;
    /**
     * Reply mode: isreply is set when another user's comment is clicked, and indx keeps that
     * click's list position so the send button can find the replied-to comment at indx - 2.
     */
    private boolean isreply = false;
    private int indx = 0;
    @Bind(R.id.add_comment)
    public EditText addComment;
    /**
     * Comment page to request next, starting at 1; onLoadMore advances it and a successful new
     * comment resets it to 1.
     */
    private int page = 1;
    public CommentResult comment;
    /**
     * Post detail from the last successful detail response; it is null until then, and the toolbar
     * menu and reload button check for that.
     */
    private MoodModel model;
    @Bind(R.id.channder_layout)
    RelativeLayout channder_layout;//主界面
    @Bind(R.id.networke_layout)
    RelativeLayout networkeLayout;//网络超时界面
    @Bind(R.id.reload_btn)
    TextView reload_btn;
    private int lieks_position; // 要更新点赞状态的位置
    private ChannerDeAdapter imageAdapter;
    private CommentAdapter commentAdapter;
    private LoadingFragment loadingFragment;
    /**
     * Read from the isNotify intent extra; when true, back opens the notification list before
     * closing.
     */
    private boolean isNotify = false;
    @Bind(R.id.mood_toolbar)
    CToolBar moodToolbar;
    private MoodMenuWindow menuWindow;

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name goes to onPageStart here and onPageEnd in onPause, so the analytics
        // library can pair them into one page visit.
        MobclickAgent.onPageStart("ChannerlDetailsActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChannerlDetailsActivity");
    }

    @Override
    protected void notwork() {
        // Hides the content and shows the timeout layout; the reload listener set below restores
        // both once the network is back.
        channder_layout.setVisibility(View.GONE);
        networkeLayout.setVisibility(View.VISIBLE);
        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.isNetworkAvailable(context)) {
                    // Retry refetches only what is missing: the content when model is null, and
                    // the comments when no comment response has arrived yet.
                    if (model == null) {
                        getConetntdata();
                    }
                    if (baseListModel == null) {
                        getcomment(1);
                    }
                    channder_layout.setVisibility(View.VISIBLE);
                    networkeLayout.setVisibility(View.GONE);
                } else {
                    UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail callback uses this ImageManager to load the author's round avatar.
        imageManager = new ImageManager(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_channerdetails;
    }

    @Override
    protected void initData() {
        talkeid = getIntent().getStringExtra(PARAM_TALKE_ID);
        channerid = getIntent().getStringExtra(PARAM_CHANNEL_ID);
        // Defaults to 0 when the extra is absent, so like events are posted unless the caller
        // passes -1.
        lieks_position = getIntent().getIntExtra(PARAM_POSITION, 0);
        // Pull to refresh is off; the list only grows through load-more and is rebuilt after a new
        // comment.
        commentView.setPullRefreshEnabled(false);
        commentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The header is added before the requests start, since the detail callback writes into its
        // views.
        initHeader();
        getConetntdata();
        getcomment(page);
        // The adapter is created after getcomment starts; its onNext uses commentAdapter, which
        // works because results reach the main thread only after this method has returned.
        commentAdapter = new CommentAdapter(ChannerlDetailsActivity.this, commentlist, context, channerid);
        commentView.setAdapter(commentAdapter);
    }

    private void initHeader() {
        // Inflated without a parent and added as an XRecyclerView header, so it scrolls together
        // with the comments.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_mood_detail_header, null);
        channerde_cn_name = (TextView) view.findViewById(R.id.channerde_cn_name);
        hoder = (ImageView) view.findViewById(R.id.channerde_cn_hoder);
        timeTv = (TextView) view.findViewById(R.id.channerde_cn_time);
        isLikes = (TextView) view.findViewById(R.id.item_channnerl_likes);
        scanTv = (TextView) view.findViewById(R.id.tv_scan_num);
        totalCommentTv = (TextView) view.findViewById(R.id.tv_total_comments);
        likesbtn = (LikeButton) view.findViewById(R.id.thumb_button);
        content = (TextView) view.findViewById(R.id.channerde_content);
        imageGrid = (MyGridView) view.findViewById(R.id.channnerde_riadview);
        commentView.addHeaderView(view);
    }

    @Override
    public void initView() {
        loadingFragment = new LoadingFragment(context);
        isNotify = getIntent().getBooleanExtra("isNotify", false);
    }

    @Override
    protected void setListener() {
        moodToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        moodToolbar.setOnRightButtonClickListener(new CToolBar.OnRightButtonClickListener() {
            @Override
            public void onClick() {
                // The menu needs the loaded post for its collect text and for the share and
                // collect actions, so nothing is shown before the detail arrives.
                if (model == null) {
                    return;
                }
                menuWindow = new MoodMenuWindow(context);
                menuWindow.setServerClickListener(new MenuClickListener());
                int offsetY = DensityUtil.dip2px(context, 15);
                // Places the menu near the right edge and 15dp up from the toolbar's bottom. On a
                // 1080px-wide screen at density 3 this gives x = 1080 - 336 = 744 and y = -45.
                int offsetX = ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 112);
                // An is_collect of 0 offers collecting; any other value offers cancelling.
                if (model.getIs_collect() == 0) {
                    menuWindow.setCollectText(R.string.collect);
                } else {
                    menuWindow.setCollectText(R.string.collect_cancel);
                }
                menuWindow.showAsDropDown(moodToolbar, offsetX, -offsetY);
            }
        });
        addbtn.setOnClickListener(this);
        commentView.setLoadingListener(this);
        likesbtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Liking needs both a login and the network; otherwise the button is put back to
                // unliked and the login dialog is shown.
                if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                    // The false flag marks a like, so on success the button is set liked and the
                    // count goes up by one.
                    setlikes(likeButton, false, isLikes);
                } else {
                    likeButton.setLiked(false);
                    ((BaseActivity) context).showLoginDialog();
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                    // The true flag marks un-liking, so on success the count drops by one.
                    setlikes(likeButton, true, isLikes);
                } else {
                    likeButton.setLiked(true);
                    ((BaseActivity) context).showLoginDialog();
                }
            }
        });
        commentAdapter.setMyItemClickListener(new BaseAdapter.MyItemClickListener() {
            @Override
            public void itemClick(View v, final int position) {
                // 列表位置减去两个头部即为评论下标；自己的评论可删除，否则进入回复
                if (commentlist.get(position - 2).getComment().getComment_user_id().equals(PrUtils.getCacheData("user_id", ChannerlDetailsActivity.this.context))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChannerlDetailsActivity.this);
                    builder.setMessage("删除评论：" + commentlist.get(position - 2).getComment().getComment_content());
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // The comment id is read at confirm time through the captured
                            // position, so the list must not shift between the click and the
                            // confirmation.
                            mApiService.deleteComment(MyApplication.getUserToken(), commentlist.get(position - 2).getComment().getComment_id()).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseSubscriber<BaseModel>(context) {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }

                                        @Override
                                        public void onNext(BaseModel baseModel) {
                                            // Removes the row locally instead of refetching; the
                                            // shown total comes from the delete response, not from
                                            // the list size.
                                            commentlist.remove(position - 2);
                                            commentAdapter.notifyDataSetChanged();
                                            totalCommentTv.setText("全部评论（" + baseModel.getTotal() + "）");
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoge, int i) {
                            dialoge.dismiss();
                        }
                    }).show();
                } else {
                    // Enters reply mode: the hint names the replied-to user, and indx stores the
                    // clicked position for the send button.
                    addComment.setHint("回复:" + commentlist.get(position - 2).getComment().getName());
                    isreply = true;
                    indx = position;
                    // Replaces the Enter handler installed at setup, so Enter sends the text as a
                    // reply to the clicked comment while reply mode lasts; position is captured
                    // from this click.
                    addComment.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                if (checkLogin()) {
                                    if (isreply) {
                                        // A reply carries the clicked comment's id as its parent.
                                        // After sending, the hint is cleared and reply mode ends,
                                        // but this listener stays installed and sends later Enter
                                        // presses as top-level comments.
                                        addConmment(commentlist.get(position - 2).getComment().getComment_id());
                                        isreply = false;
                                        addComment.setHint("");
                                    } else {
                                        addConmment("0");
                                    }
                                }
                            }
                            // Returning false leaves the key event unconsumed, so the EditText
                            // still handles Enter itself.
                            return false;
                        }
                    });
                }
            }
        });
        addComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (checkLogin()) {
                        // "0" is passed as the parent id for a comment on the post itself rather
                        // than a reply.
                        addConmment("0");
                    }
                }
                return false;
            }
        });
    }

    public void getConetntdata() {
        // The loading dialog is dismissed in both onCompleted and onError, so it closes however
        // the request ends.
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        mApiService.getMoodDetail(MyApplication.getUserToken(), channerid, talkeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<MoodModel>>(context) {
                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        super.onError(e);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // For error code 111 the toast_mood_deleted message is shown and the
                            // screen closes; other errors get only the base subscriber's handling.
                            if (apiException.getErrorCode() == 111) {
                                ToastUtil.showToast(context, R.string.toast_mood_deleted);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseDataModel<MoodModel> moodModelBaseDataModel) {
                        model = moodModelBaseDataModel.getData();
                        channerde_cn_name.setText(model.getUser_name());
                        imageManager.loadCircleImage(model.getUser_img(), hoder, 50);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // create_time holds seconds; multiplying by 1000 gives the milliseconds
                        // SimpleDateFormat takes, so "60" becomes 60000.
                        long time = Long.parseLong(model.getCreate_time()) * 1000;
                        timeTv.setText(format.format(time));
                        isLikes.setText(model.getClick_like_num());
                        scanTv.setText("浏览人次" + model.getView_num());
                        totalCommentTv.setText("全部评论（" + model.getComment_num() + "）");
                        // Only is_click 1 shows the header as liked; any other value shows it
                        // unliked.
                        if (model.getIs_click() == 1) {
                            likesbtn.setLiked(true);
                        } else {
                            likesbtn.setLiked(false);
                        }
                        // Appends to list instead of replacing it; the reload button only
                        // refetches the detail while model is null.
                        list.addAll(model.getTalk_img());
                        if (content != null) {
                            content.setText(model.getContent());
                        }
                        imageAdapter = new ChannerDeAdapter(list, context);
                        imageGrid.setAdapter(imageAdapter);
                        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens the image viewer on the post's full image list, starting
                                // at the tapped index.
                                NavigatManager.gotoImageDe(ChannerlDetailsActivity.this, model.getTalk_img(), position);
                            }
                        });
                    }
                });
    }

    public void getcomment(int page) {
        mApiService.getComments(MyApplication.getUserToken(), channerid, talkeid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<CommentListModel>>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseListModel<CommentListModel> commentModelBaseListModel) {
                        // Stored even when the page is empty, so load-more and the reload button
                        // can tell that a response has arrived.
                        baseListModel = commentModelBaseListModel;
                        // Rows are appended and the adapter notified only when the page has data;
                        // an empty or null page leaves the list unchanged.
                        if (commentModelBaseListModel.getData() != null && commentModelBaseListModel.getData().size() > 0) {
                            commentlist.addAll(commentModelBaseListModel.getData());
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Without a first response the total page count is unknown, so loading is only marked
        // done.
        if (baseListModel == null) {
            commentView.loadMoreComplete();
            return;
        }
        // page advances before the check. With getTotalPage() 3 and page 3, page becomes 4, 3 < 4
        // holds, and the list is told nothing more exists. With page 2, it becomes 3 and that page
        // is requested.
        page++;
        if (baseListModel.getTotalPage() < page) {
            commentView.noMoreLoading();
        } else {
            getcomment(page);
            // Marks loading done right after the request starts; the rows appear later, when
            // getcomment's onNext notifies the adapter.
            commentView.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_comment_btn:
                if (checkLogin()) {
                    if (isreply) {
                        // Uses indx from the last comment click; indx - 2 turns that list position
                        // into the commentlist index.
                        addConmment(commentlist.get(indx - 2).getComment().getComment_id());
                        isreply = false;
                        addComment.setHint("");
                    } else {
                        addConmment("0");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with isNotify, back goes to the notification list first; both paths close
        // this screen.
        if (isNotify) {
            NavigatManager.gotoNotifyList(context);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 收藏说说
     */
    private void collectTalk() {
        // The same request, with fixed argument 2 and the post id, is sent for collecting and for
        // cancelling; the local is_collect value decides which toast and menu text follow.
        mApiService.collect(MyApplication.getUserToken(), 2, talkeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        // Flips model's is_collect between 0 and 1, which the toolbar reads when
                        // it builds the next menu, and updates the text of the current menu.
                        if (model.getIs_collect() == 0) {
                            Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
                            model.setIs_collect(1);
                            menuWindow.setCollectText(R.string.collect_cancel);
                        } else {
                            Toast.makeText(context, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                            model.setIs_collect(0);
                            menuWindow.setCollectText(R.string.collect);
                        }
                    }
                });
    }


    /**
     * Receives the chosen menu entry as an int; every case acts on talkeid or the post held in
     * model.
     */
    class MenuClickListener implements MoodMenuWindow.OnClickListener {

        @Override
        public void onClick(int menuType) {
            switch (menuType) {
                case 1:
                    //分享
                    String talkId = Base64.encodeToString(talkeid.getBytes(), Base64.NO_WRAP);
                    String title = getString(R.string.share_talk_base_str);
                    UtilsApp.showShareDetail(context, ApiConstants.URL_SHARE_TALK + "id/" + talkId, title, model.getContent(), "http://resource.example/logo.png");
                    break;
                case 2:
                    //收藏
                    if(checkLogin()){
                        collectTalk();
                        // The event is posted right after the collect request is started, before
                        // its response arrives.
                        CollectBestieEvent collectBestieEvent = new CollectBestieEvent();
                        EventBus.getDefault().post(collectBestieEvent);
                    }
                    break;
                case 3:
                    //举报
                    NavigatManager.gotoReport(context, 0);
                    break;

            }
        }
    }

    /**
     * 网络请求部分
     */
    public void addConmment(String comment) {
        // Sends the input's current text with the given parent id: "0" for a comment on the post,
        // or a comment id for a reply.
        mApiService.comment(MyApplication.getUserToken(), channerid, talkeid, addComment.getText().toString(), comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Error code 104 adds the comment_limite toast on top of the base
                            // subscriber's error handling.
                            if (apiException.getErrorCode() == 104) {
                                ToastUtil.showToast(context, R.string.comment_limite);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseModel
                                               commentResult) {
                        isonLoadMore = true;
                        Toast.makeText(ChannerlDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        totalCommentTv.setText("全部评论（" + commentResult.getTotal() + "）");
                        // Clearing before the refetch keeps earlier rows from appearing twice when
                        // page 1 arrives again; load-more then resumes from page 2.
                        commentlist.clear();
                        page = 1;
                        getcomment(1); // 评论成功后 获取最新评论列表,从第一页开始获取
                        // The input is cleared only on success, so a failed send keeps the typed
                        // text.
                        addComment.setText("");
                        UtilsApp.hideInput(context, addComment);
                    }
                });
    }

    public void setScrollview() {
        if (commentlist.size() >= 20) {
        }
    }

    /**
     * is true means the post is currently liked and is being un-liked; view and number are the
     * header's like button and count.
     */
    public void setlikes(final LikeButton view, final boolean is, final TextView number) {
        // The same like request is sent in both directions; the flag alone decides the local
        // update.
        mApiService.like(MyApplication.getUserToken(), talkeid, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // On success the button takes the new state and, unless lieks_position is
                        // -1, a LikesEvent with that position and state is posted on the default
                        // EventBus.
                        if (is) {
                            view.setLiked(false);
                            if (lieks_position != -1)//动态界面传进来的
                                EventBus.getDefault().post(new LikesEvent(lieks_position, false));
                            // The count is kept as a string: from "5" an unlike shows and stores
                            // "4", and a like "6".
                            number.setText((Integer.valueOf(model.getClick_like_num()) - 1) + "");
                            model.setClick_like_num((Integer.valueOf(model.getClick_like_num()) - 1) + "");
                        } else {
                            view.setLiked(true);
                            if (lieks_position != -1)//动态界面传进来的
                                EventBus.getDefault().post(new LikesEvent(lieks_position, true));
                            number.setText((Integer.valueOf(model.getClick_like_num()) + 1) + "");
                            model.setClick_like_num((Integer.valueOf(model.getClick_like_num()) + 1) + "");
                        }
                    }
                });
    }
}
