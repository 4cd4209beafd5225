/*
 * Shows the user's message screen with two tabs, comments and likes, which share one RecyclerView
 * and one StoryMessageAdapter that switches between two backing lists. initView must run before
 * initData, because initData attaches the adapter to the RecyclerView that initView takes from the
 * pull-to-refresh wrapper. Comments load at start, and likes load the first time their tab is
 * chosen. Each load calls the API on an IO thread and refills its list in place on the main
 * thread. On completion or error it ends the pull-refresh spinner, dismisses the loading dialog
 * and redraws the adapter.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.ReadNewNotifyEvent;
import com.selbedex.administrator.dongproject.model.MessageCommentListModel;
import com.selbedex.administrator.dongproject.model.MessagePraiseModel;
import com.selbedex.administrator.dongproject.ui.adapter.StoryMessageAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
* 消息
* */
public class StoryMessageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.story_message_bar)
    RelativeLayout message_bar;
    @Bind(R.id.message_tab_layout)
    CommonTabLayout tabLayout;
    @Bind(R.id.story_message_rv)
    PullToRefreshRecyclerView plMessageRV;

    /**
     * Inner RecyclerView of plMessageRV, set in initView and used by initData to attach the
     * adapter.
     */
    private RecyclerView messageRV;

    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private StoryMessageAdapter mAdapter;

    /**
     * Both lists are handed to the adapter once and afterwards only cleared and refilled, never
     * replaced, so the adapter always reads the current data.
     */
    private List<MessageCommentListModel.DataBean> commentListModelData = new ArrayList<>();
    private List<MessagePraiseModel.DataBean> praiseModelData = new ArrayList<>();
    private LoadingFragment loadingFragment;

    /**
     * True until the likes tab is first opened. After that, choosing the tab only redraws cached
     * data, and fresh likes come only from a pull-down.
     */
    private boolean isFirst = true;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_story_message;
    }

    @Override
    protected void initView() {
        // Shown before any request starts and dismissed by the first comment load's onCompleted or
        // onError.
        loadingFragment = new LoadingFragment(context);
        loadingFragment.show(getSupportFragmentManager(), "StoryMessageActivity");

        TextView messageTvTitle = (TextView) message_bar.findViewById(R.id.tv_center_title);
        messageTvTitle.setText("消息");
        messageTvTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        messageTvTitle.setVisibility(View.VISIBLE);

        messageRV = plMessageRV.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        messageRV.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        titleList.add("评论");
        titleList.add("赞");

        // One tab entity per title, so tab index 0 is comments and 1 is likes; that same index is
        // the adapter's show mode.
        for (int i = 0; i < titleList.size(); i++) {
            mTabEntities.add(new TabEntity(titleList.get(i)));
        }

        tabLayout.setTabData(mTabEntities);

        mAdapter = new StoryMessageAdapter(context, commentListModelData, praiseModelData);
        messageRV.setAdapter(mAdapter);

        //通知点赞
        int code = getIntent().getIntExtra("code", 0);
        // The extra defaults to 0 when the launching intent has no code, and then no toast
        // appears.
        if (code == 203) {
            ToastUtils.showCToast("你有新的点赞信息");
        }
        //标记通知已读
        EventBus.getDefault().post(new ReadNewNotifyEvent());


        // The loading dialog shown in initView stays up until this request finishes.
        getCommentList();
    }

    @Override
    protected void setListener() {
        message_bar.findViewById(R.id.ib_left_back).setOnClickListener(this);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mAdapter.setShow(position);
                    // Comments are fetched again on this tab only if the list is empty, for
                    // example after a failed or empty first load; otherwise the cached list is
                    // just redrawn.
                    if (commentListModelData.size() == 0) {
                        getCommentList();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                if (position == 1) {
                    mAdapter.setShow(position);
                    if (isFirst) {
                        // Shows the loading dialog again for the first likes request;
                        // getPraiseList dismisses it when done.
                        loadingFragment.show(getSupportFragmentManager(), "StoryMessageActivity");
                        isFirst = false;
                        getPraiseList();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        plMessageRV.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Refreshes the list of whichever tab the adapter is showing; any other show value
                // does nothing.
                switch (mAdapter.getShow()) {
                    case 0:
                        //评论
                        getCommentList();
                        break;
                    case 1:
                        //赞
                        getPraiseList();
                        break;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up has no paging and just ends the refresh animation at once.
                plMessageRV.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_left_back:

                finish();
                break;
        }
    }

    /*
    * 获取评论消息列表
    * */
    private void getCommentList() {
        // The cached id and token identify the user to the API. Results come back on the main
        // thread, so the callbacks can touch views.
        mApiService.getCommentList(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MessageCommentListModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        plMessageRV.onRefreshComplete();
                        loadingFragment.dismiss();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        plMessageRV.onRefreshComplete();
                        loadingFragment.dismiss();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(MessageCommentListModel messageCommentListModel) {
                        List<MessageCommentListModel.DataBean> commentList = messageCommentListModel.getData();
                        // Replaces rather than appends, so a pull-down refresh never duplicates
                        // entries; the redraw waits for onCompleted.
                        commentListModelData.clear();
                        commentListModelData.addAll(commentList);
                    }
                });
    }

    /*
    * 获取点赞消息列表
    * */
    private void getPraiseList() {
        // Works like getCommentList but fills praiseModelData, which the adapter shows in mode 1.
        mApiService.getPraiseList(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MessagePraiseModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        plMessageRV.onRefreshComplete();
                        loadingFragment.dismiss();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        plMessageRV.onRefreshComplete();
                        loadingFragment.dismiss();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(MessagePraiseModel messagePraiseModel) {
                        List<MessagePraiseModel.DataBean> praiseList = messagePraiseModel.getData();
                        praiseModelData.clear();
                        praiseModelData.addAll(praiseList);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes key handling on unchanged, so Back behaves as usual.
        return super.onKeyDown(keyCode, event);
    }
}
