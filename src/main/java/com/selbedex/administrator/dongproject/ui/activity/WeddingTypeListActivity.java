/*
 * Shows a paged, pull-to-refresh list of HomeModel items for the type id passed in the intent,
 * under a header built from a top image and notice strings. initData builds one WeddingTypeAdapter
 * and starts two independent requests. getTop feeds the header through refreshHead, and
 * getDataList appends each page to list and passes it, with the response model, to refreshData.
 * The page and maxPage fields together decide whether pull-up asks for another page, and the
 * response's dataIsNext flag is set from them. The adapter is told to start, pause and recycle
 * along with the activity lifecycle.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.HomeListModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.model.HomeTypeReModel;
import com.selbedex.administrator.dongproject.model.ListTopInfoModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingTypeAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeddingTypeListActivity extends BaseActivity implements View.OnClickListener, BaseAdapter.MyItemClickListener {

    @Bind(R.id.wedding_recycler)
    PullToRefreshRecyclerView weddingRecyclerview;

    @Bind(R.id.iv_finish)
    ImageView returnIv;

    private RecyclerView recyclerView;

    /**
     * Collects the items of every loaded page; itemClick indexes into it, and pull-down empties it
     * before page 1 is loaded again.
     */
    private List<HomeModel> list = new ArrayList<>();
    private List<String> noticeList = new ArrayList<>();

    private List<HomeTypeReModel> reModelList;

    private LoadingFragment mLoadingFragment;

    private WeddingTypeAdapter adapter;
    /**
     * Holds the has-next-page flag handed to the adapter; each data response replaces it with the
     * response object itself.
     */
    private BaseDataModel baseDataModel = new BaseDataModel();


    private String id = "";
    private String imgModel = "";

    /**
     * page is the last page requested, counted from 1; maxPage is the server's page count and
     * stays 1 until the first response.
     */
    private int page = 1;
    private int maxPage = 1;
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mLoadingFragment  = new LoadingFragment(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeddingTypeListActivity");
        // adapter is created in initData, so each lifecycle callback checks it for null before
        // use.
        if (adapter != null){
            adapter.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeddingTypeListActivity");
        if (adapter != null){
            adapter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null){
            adapter.recycle();
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wedding_type_list;
    }


    @Override
    protected void setListener() {
        // This needs adapter, which initData creates, so initData has to run before this method.
        adapter.setMyItemClickListener(this);
        returnIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // cityId comes from a cached value keyed "cityId" and is sent with every page request.
        cityId = PrUtils.getCacheData("cityId", MyApplication.getContext());
        recyclerView = weddingRecyclerview.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Assume a next page exists until the first response sets the flag by comparing page with
        // maxPage.
        baseDataModel.setDataIsNext(1);

        adapter = new WeddingTypeAdapter(this,baseDataModel,list,reModelList,imgModel,noticeList,id);

        recyclerView.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);

        // Both requests run at the same time; only the list request shows the loading dialog.
        getTop();
        getDataList(page, true);

        weddingRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Empties the list and shows that state before page 1 is fetched again, without
                // the loading dialog; onRefreshComplete in the callbacks ends the pull indicator.
                list.clear();
                adapter.refreshData(list, baseDataModel);
                page = 1;
                getDataList(page, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: with maxPage 3 and page 3, no request is made and the indicator just
                // stops; with page 2, page becomes 3 and that page is fetched.
                if (page == maxPage) {
                    weddingRecyclerview.onRefreshComplete();
                } else {
                    page = page + 1;
                    getDataList(page, false);
                }
            }
        });
    }

    @Override
    public void itemClick(View v, int position) {
        // position counts one leading adapter row before the items, so position 1 maps to list
        // index 0.
        NavigatManager.gotoWeddingDetail(context, list.get(position - 1).getCase_id());
    }

    private void getTop(){
        ApiService apiService = ApiService.Factory.createApiService();
        apiService.getTopInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<ListTopInfoModel>>(context) {
                    @Override
                    public void onNext(BaseDataModel<ListTopInfoModel> homeListModelBaseDataModel) {


                        // noticeList is reassigned rather than refilled, so the new notices reach
                        // the adapter only through refreshHead or a new adapter.
                        noticeList = new ArrayList<String>();
                        noticeList.addAll(homeListModelBaseDataModel.getData().getNotice());
                        imgModel = homeListModelBaseDataModel.getData().getTop_img();

                        if (adapter == null) {
                            adapter = new WeddingTypeAdapter(WeddingTypeListActivity.this, baseDataModel, list, reModelList, imgModel, noticeList, id);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.refreshHead(imgModel, noticeList);
                        }

                    }
                });

    }

    /**
     * The page parameter is the page this request fetches and stays fixed for it, while the page
     * field may change in the meantime. isShowLoadFragment is true only for the first load from
     * initData.
     */
    private void getDataList(final int page, boolean isShowLoadFragment) {
        if (isShowLoadFragment){
            mLoadingFragment.show(getSupportFragmentManager(),LoadingFragment.class.getName());
        }
        ApiService apiService = ApiService.Factory.createApiService();

        apiService.getHomeDataV2(MyApplication.getUserToken(), id,cityId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<HomeListModel>>(context) {
                    @Override
                    public void onCompleted() {
                        // Pull refreshes never show the dialog, so it is dismissed only when it is
                        // actually added.
                        if (mLoadingFragment != null && mLoadingFragment.isAdded())
                            mLoadingFragment.dismiss();
                        // The view field can be nulled by the binder's unbind if the request
                        // finishes after teardown.
                        if (weddingRecyclerview != null) {
                            weddingRecyclerview.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mLoadingFragment != null && mLoadingFragment.isAdded())
                            mLoadingFragment.dismiss();
                        // Undo the page advance made by pull-up so the same page is tried again:
                        // the field goes from 2 to 3, the request fails, and the field returns to
                        // 2.
                        if (page > 1) {
                            WeddingTypeListActivity.this.page = page - 1;
                        }
                        if (weddingRecyclerview != null) {
                            weddingRecyclerview.onRefreshComplete();
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<HomeListModel> homeModeBaseListModel) {
                        // The response object itself becomes the model handed to the adapter, and
                        // its dataIsNext is set below.
                        baseDataModel = homeModeBaseListModel;


                        reModelList = new ArrayList<>();
                        reModelList = homeModeBaseListModel.getData().getType();
                        // Items are appended, so loaded pages build up; an empty or missing list
                        // leaves the collected items unchanged.
                        if (homeModeBaseListModel.getData().getList() != null && homeModeBaseListModel.getData().getList().size() > 0) {
                            list.addAll(homeModeBaseListModel.getData().getList());
                        }
                        maxPage = homeModeBaseListModel.getData().getMaxPage();
                        // 设置是否还有下一页
                        if (page >= maxPage) {
                            baseDataModel.setDataIsNext(0);
                        } else if (page < maxPage) {
                            baseDataModel.setDataIsNext(1);
                        }
                        // adapter is normally already set by initData; the null branch builds it
                        // and also wires the item listener.
                        if (adapter == null) {

                            adapter = new WeddingTypeAdapter(WeddingTypeListActivity.this, baseDataModel,list,reModelList,imgModel,noticeList,id);
                            recyclerView.setAdapter(adapter);
                            adapter.setMyItemClickListener(WeddingTypeListActivity.this);
                        } else {
                            adapter.refreshData(list,baseDataModel);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}
