/*
 * Shows a paged list of match entries with a top banner image, a rotating notice line and a search
 * box that opens a search result screen. Each resume and each pull-down reloads page 1 as a
 * refresh, and pull-up requests the next page until maxPage is passed. getDataList runs
 * matchAllList off the main thread; its onNext updates maxPage, the image, the notices and the
 * entries, either replacing or appending them. handler and run cycle the notices every three
 * seconds until onPause stops them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.MatchBaseModel;
import com.selbedex.administrator.dongproject.model.MatchCaseModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.MatchAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.AutoTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.match_recycler)
    PullToRefreshRecyclerView matchRecycler;
    @Bind(R.id.ibtn_return)
    ImageButton returnBtn;

    @Bind(R.id.atv_text)
    AutoTextView noticeAtv;
    @Bind(R.id.et_search)
    EditText searchEt;
    @Bind(R.id.iv_search)
    ImageView searchIv;
    @Bind(R.id.match_img)
    ImageView matchImg;
    private ImageManager imageManager;

    @Bind(R.id.tv_match_intro)
    TextView gotoIntroTv;

    private MatchAdapter adapter;

    /**
     * Backing list shared with the adapter. It is cleared only when a refresh response brings
     * entries; otherwise responses append to it.
     */
    private List<MatchCaseModel> caseModelList;
    private List<String> noticeList = new ArrayList<>();
    /**
     * Set by resume and pull-down, so the next response with entries replaces caseModelList
     * instead of appending to it. It is reset after that replacement.
     */
    private boolean isRefresh = false;
    /**
     * Starts at 1 and is moved back by one when a page after the first fails to load.
     */
    private int page = 1; //当前page
    /**
     * Position of the next notice that run will show; it wraps to 0 after the last notice.
     */
    private int  index = 0;
    private LoadingFragment mLoadingFragment;
    /**
     * Page count from the latest response, and pull-up stops requesting once page would exceed it.
     * Starting at 1 means no second page is requested before any response arrives.
     */
    private int maxPage = 1;
    private boolean isNotify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_match;
    }

    @Override
    protected void initView() {
        // isNotify comes from the launching intent and defaults to false. onClick and
        // onBackPressed read it to decide where the screen returns.
        isNotify = getIntent().getBooleanExtra("isNotify", false);
        mLoadingFragment = new LoadingFragment(context);
    }

    @Override
    protected void initData() {
        imageManager = new ImageManager(this);
        returnBtn.setOnClickListener(this);
        gotoIntroTv.setOnClickListener(this);
        RecyclerView recyclerView = matchRecycler.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        caseModelList = new ArrayList<>();
        adapter = new MatchAdapter(this, caseModelList);
        recyclerView.setAdapter(adapter);
        searchIv.setOnClickListener(this);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the Enter key-down, so the key-up of the same press does nothing.
                // The soft keyboard is hidden before any navigation.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(MatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String search = searchEt.getText().toString();
                    // Empty text shows a prompt toast instead of searching. The search icon in
                    // onClick repeats the same check.
                    if (!"".equals(search) && search != null) {
                        NavigatManager.gotoSearchResult(context, search);
                    } else {
                        Toast.makeText(context, "请输入要查询的作品编号", Toast.LENGTH_SHORT).show();
                    }

                }
                // Returning false leaves the key event unconsumed, so the default handling of
                // Enter still takes place.
                return false;
            }
        });
        adapter.setMyItemClickListener(new BaseAdapter.MyItemClickListener() {
            @Override
            public void itemClick(View v, int position) {
                // position indexes caseModelList directly, which lines up with the adapter because
                // both hold the same list instance.
                NavigatManager.gotoMatchDetail(context, caseModelList.get(position).getCaseId());
            }
        });
        matchRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Restarts from the first page and marks the response to replace the list instead
                // of appending to it.
                page = 1;
                isRefresh = true;
                getDataList();
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Advances first, then checks. With maxPage 3 and page 3, page becomes 4, no
                // request is sent and the pull indicator is simply stopped.
                page = page + 1;
                if (page > maxPage) {
                    matchRecycler.onRefreshComplete();
                } else {
                    getDataList();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one, reloads page 1 as a refresh, so the data is
        // fetched here rather than in initData.
        isRefresh = true;
        page = 1;
        getDataList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_return:
                // When opened with isNotify, the notification list is opened before this screen
                // closes; otherwise the screen just closes.
                if (isNotify){
                    NavigatManager.gotoNotifyList(context);
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.iv_search:
                String search = searchEt.getText().toString();
                if (!"".equals(search) && search != null) {
                    NavigatManager.gotoSearchResult(context, search);
                } else {
                    Toast.makeText(context, "请输入要查询的作品编号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_match_intro:
                NavigatManager.gotoMatchIntro(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same behaviour as the return button, so the system back key also goes through the
        // notification list when isNotify is set.
        if (isNotify){
            NavigatManager.gotoNotifyList(context);
            finish();
        }else {
            finish();
        }
    }

    /**
     * Fetches the current page. The loading dialog shows before the request and is hidden in
     * onCompleted or onError.
     */
    private void getDataList() {
        mLoadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        ApiService.Factory.createApiService()
                .matchAllList(MyApplication.getUserToken(), 2, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<MatchBaseModel>>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingFragment.dismiss();
                        matchRecycler.onRefreshComplete();
                        // Undoes the page advance from a pull-up, so the same page is requested
                        // again next time. page is never moved below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onNext(BaseDataModel<MatchBaseModel> matchBaseModelBaseDataModel) {
                        // maxPage is taken from every response, including refreshes, so the
                        // pull-up limit follows the latest count.
                        maxPage = matchBaseModelBaseDataModel.getData().getMaxPage();
                        matchRecycler.onRefreshComplete();
                        imageManager.loadUrlImage(matchBaseModelBaseDataModel.getData().getTop_img().getImg(), matchImg,0,225);
                        // Stopping the rotation before the notice list is replaced keeps a pending
                        // run from indexing the new list. Rotation restarts below only if notices
                        // arrived; otherwise it stays stopped.
                        handler.removeCallbacks(run);
                        noticeList.clear();
                        noticeList.addAll(matchBaseModelBaseDataModel.getData().getName());
                        if (noticeList != null && noticeList.size() > 0) {
                            //移除循环
                            handler.removeCallbacks(run);
                            // Restarts from the first notice at once, and run then reposts itself
                            // every three seconds.
                            index = 0;
                            handler.postDelayed(run, 0);
                        }
                        // A missing or empty lists field leaves caseModelList and isRefresh
                        // untouched, so the entries already shown stay as they were.
                        if (matchBaseModelBaseDataModel.getData() != null
                                && matchBaseModelBaseDataModel.getData().getLists() != null
                                && matchBaseModelBaseDataModel.getData().getLists().size() > 0) {
                            // On a refresh the old entries are cleared once and isRefresh is
                            // reset, so later pages after that refresh are appended.
                            if (isRefresh) {
                                caseModelList.clear();
                                isRefresh = false;
                            }
                            caseModelList.addAll(matchBaseModelBaseDataModel.getData().getLists());
                            // update receives the same list instance the adapter was built with.
                            adapter.update(caseModelList);
                        }
                    }
                });
    }

    Handler handler = new Handler();
    /**
     * Calls next() on the AutoTextView, shows the notice at index, then advances with wrap-around:
     * with three notices, index runs 0, 1, 2, 0. It reposts itself every 3000 ms until
     * removeCallbacks is called. It needs noticeList to be non-empty, and onNext checks that
     * before posting it.
     */
    Runnable run = new Runnable() {

        @Override
        public void run() {
            noticeAtv.next();
            noticeAtv.setText(noticeList.get(index));
            index++;
            if (index > noticeList.size() - 1) {
                index = 0;
            }
            handler.postDelayed(this, 3000);
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the notice rotation while the screen is not visible. The reload in onResume
        // restarts it once a response with notices arrives.
        handler.removeCallbacks(run);
    }
}
