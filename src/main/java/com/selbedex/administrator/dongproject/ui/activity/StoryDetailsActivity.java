/*
 * Shows one story with its comments and lets the user comment on the story or reply to a comment.
 * The story id comes from an Intent extra, and getConetntdata loads the story for that id with the
 * cached "id" and "token". Each result replaces the whole RecyclerView adapter, where position 0
 * is the story and position n is comment n-1. A tap on a comment records it as the reply target.
 * Sending through the button or the Enter key calls addConmment, and a successful post reloads the
 * list. Pull-to-refresh and the offline reload button reuse the same loader, and bus events toggle
 * the unread-notification dot.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.HaveNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ReadNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.StoryDetailModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.StoryDetailAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.BaseLoadMoreViewFooter;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoryDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.channerde_listview)
    RecyclerView commentView;
    @Bind(R.id.add_comment_btn)
    TextView addbtn;
    @Bind(R.id.add_comment)
    public EditText addComment;
    @Bind(R.id.channder_layout)
    RelativeLayout channder_layout;
    @Bind(R.id.networke_layout)
    RelativeLayout networkeLayout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;
    TextView content;
    @Bind(R.id.ib_finsh)
    ImageButton ib_finsh;
    @Bind(R.id.ib_addTakl)
    ImageButton ib_addTakl;
    @Bind(R.id.ib_to_message)
    ImageButton ib_to_message;
    @Bind(R.id.img_red_point)
    ImageView img_red_point;

    /**
     * Intent extra key that callers use to pass the story id read in initData.
     */
    public static String PARAM_TALKE_ID = "talke_id";
    /**
     * This screen's story id, from the PARAM_TALKE_ID extra.
     */
    private String talkeid;
    /**
     * -1 means no reply target, so a send posts a top-level comment. Values of 1 or more are
     * adapter positions, so the comment index is replyPosition - 1.
     */
    private int replyPosition = -1;
    /**
     * Stays null until the first successful load. Both comment paths read it, and notwork uses
     * null to decide whether a reload must fetch.
     */
    private StoryDetailModel.DataBean.ListsBean model = null;
    private StoryDetailAdapter storyDetailAdapter;
    /**
     * Screen width in pixels, handed to each new StoryDetailAdapter.
     */
    private int windowWidth;
    /**
     * Shown in initView and dismissed by both the completion and error paths of every load.
     */
    private LoadingFragment loadingFragment;
    @Bind(R.id.llyt_bottom)
    LinearLayout llyt_add_comment;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StoryDetailsActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoryDetailsActivity");
    }

    /**
     * Swaps the story layout for the offline layout and wires the reload button.
     */
    @Override
    protected void notwork() {
        channder_layout.setVisibility(View.GONE);
        networkeLayout.setVisibility(View.VISIBLE);
        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a story is already loaded, the cached model is shown again without a
                // request; only a missing model triggers a fetch.
                if (MyApplication.isNetworkAvailable(context)) {
                    //有网性加载数据
                    if (model == null) {
                        getConetntdata(true);
                    }
                    channder_layout.setVisibility(View.VISIBLE);
                    networkeLayout.setVisibility(View.GONE);
                } else {
                    UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
                }
            }
        });
    }

    /**
     * Reads the default display metrics, whose width is passed to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_story_details;
    }


    @Override
    protected void initData() {
        // The id is read before the first load because getConetntdata sends talkeid with the
        // request.
        talkeid = getIntent().getStringExtra(PARAM_TALKE_ID);
        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ptr_frame.setHeaderView(new ListRefreshHeader(this));
        ptr_frame.setPinContent(false);
        // Vertical list whose first row is the story, followed by one row per comment.
        commentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        getConetntdata(true);
    }

    @Override
    public void initView() {
        loadingFragment = new LoadingFragment(context);
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        // Set when opened from a notification; onBackPressed then returns to the notification
        // list.
        isNotify = getIntent().getBooleanExtra("isNotify", false);
    }

    private boolean isNotify = false;

    @Override
    protected void setListener() {
        ib_to_message.setOnClickListener(this);
        ib_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addbtn.setOnClickListener(this);
        ib_addTakl.setOnClickListener(this);
        //下拉刷新控制
        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getConetntdata(true);
            }
        });
    }

    /**
     * isFirst false is used after posting a comment, so completion scrolls to adapter position 1,
     * the first comment row, rather than keeping the top.
     */
    public void getConetntdata(final boolean isFirst) {
        mApiService.getStoryDetail(talkeid, PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<StoryDetailModel>(context) {

                    @Override
                    public void onCompleted() {
                        ptr_frame.refreshComplete();
                        loadingFragment.dismiss();
                        // A first load or pull refresh stays at the top; a reload after commenting
                        // jumps past the story row.
                        if (!isFirst) {
                            commentView.scrollToPosition(1);
                        }
                    }

                    // The refresh indicator and loading dialog are closed here too, because
                    // onCompleted is not reached after an error.
                    @Override
                    public void onError(Throwable e) {
                        ptr_frame.refreshComplete();
                        loadingFragment.dismiss();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(StoryDetailModel storyDetailModel) {
                        model = storyDetailModel.getData().getLists();
                        // Reset because the list is rebuilt, so an old position could point at a
                        // different comment once comments shift.
                        replyPosition = -1;
                        // A new adapter is built for every response, so the click listener below
                        // is attached again each time.
                        storyDetailAdapter = new StoryDetailAdapter(model, context, windowWidth, llyt_add_comment);
                        commentView.setAdapter(storyDetailAdapter);
                        storyDetailAdapter.setMyItemClickListener(new BaseAdapter.MyItemClickListener() {
                            @Override
                            public void itemClick(View v, final int position) {
                                if (position == 0) {
                                    Log.e("story", "itemClick: -------------this is story");
                                } else {
                                    // Example: tapping position 3 targets comment index 2, and its
                                    // author's name becomes the input hint.
                                    replyPosition = position;
                                    llyt_add_comment.setVisibility(View.VISIBLE);
                                    addComment.setFocusable(true);
                                    KeyBoardUtil.showKeyboard(addComment);
                                    addComment.setHint("回复:" + model.getComments().get(position - 1).getComment().getUser_name());
                                    // The key listener is replaced on every comment tap, so Enter
                                    // always replies to the most recently tapped comment.
                                    addComment.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                // getCurrentFocus can be null when no view holds
                                                // focus; the focused view is expected to be the
                                                // input here.
                                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                                addConmment(model.getComments().get(position - 1).getComment().getComment_id(), model.getComments().get(position - 1).getComment().getComment_user_id());
                                            }
                                            // Returning false leaves the key event unconsumed, so
                                            // the EditText still receives it.
                                            return false;
                                        }
                                    });
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_addTakl:// 发布新故事
                if (checkLogin()) {
                    NavigatManager.gotoAddTalk(this);
                }
                break;
            case R.id.ib_to_message:// 查看通知
                if (checkLogin()) {
                    NavigatManager.gotoStoryMessage(context);
                    img_red_point.setVisibility(View.GONE);
                }
                break;
            // The keyboard is hidden first, and the text is read from addComment inside
            // addConmment.
            case R.id.add_comment_btn:
                UtilsApp.hideInput(context, addComment);
                // Position 0 is the story row and is never stored, so any value above 0 names a
                // comment to reply to.
                if (replyPosition > 0) {
                    addConmment(model.getComments().get(replyPosition - 1).getComment().getComment_id(), model.getComments().get(replyPosition - 1).getComment().getComment_user_id());
                } else {
                    // A top-level comment uses "0" as its parent comment id and the story's author
                    // as the commented user.
                    addConmment("0", model.getUser_id());
                }
                break;
        }
    }

    /**
     * When not opened from a notification, Back only finishes; it does not call super.
     */
    @Override
    public void onBackPressed() {
        if (isNotify) {
            NavigatManager.gotoNotifyList(context);
            finish();
        } else {
            finish();
        }
    }

    /**
     * The cached user id is sent twice, as the caller and as the comment author. The story owner
     * comes from model, so a story must have loaded first.
     */
    public void addConmment(String comment_id, String commented_user_id) {
        mApiService.commentStory(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), talkeid, addComment.getText().toString(),
                PrUtils.getCacheData("id", context), comment_id, model.getUser_id(), commented_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showCToast("评论失败，请重试！");
                    }

                    // On success the input bar is hidden and cleared, then getConetntdata(false)
                    // rebuilds the list and scrolls to the comments.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        llyt_add_comment.setVisibility(View.GONE);
                        UtilsApp.hideInput(context, addComment);
                        addComment.setText("");
                        ToastUtils.showCToast("评论成功！");
                        getConetntdata(false);
                    }
                });
    }

    /**
     * Receives every BaseEvent; only the two notification events change the red dot, and other
     * event types are ignored.
     */
    @Subscribe
    @Override
    public void onEventMainThread(BaseEvent param) {
        if (param instanceof HaveNewNotifyEvent) {
            img_red_point.setVisibility(View.VISIBLE);
        }
        if (param instanceof ReadNewNotifyEvent) {
            img_red_point.setVisibility(View.GONE);
        }
    }

}
