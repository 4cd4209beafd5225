/*
 * Shows a vertical list of service tags fetched from the API. initView hands mTags to a
 * PlatformTagAdapter on the RecyclerView. initData shows a loading dialog and requests the tags on
 * an IO thread. Back on the main thread, it appends the results to mTags and calls
 * notifyDataSetChanged. mTags is assigned only once, in onCreate, so the adapter and the request
 * callbacks always work with the same list object.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.CaseServiceTypeModel;
import com.selbedex.administrator.dongproject.ui.adapter.PlatformTagAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 平台服务
 */

public class PlatformServiceActivity extends BaseActivity {

    @Bind(R.id.platform_service_toolbar)
    CToolBar platformServiceToolbar;
    @Bind(R.id.platform_service_rlv)
    RecyclerView platformServiceRlv;

    private PlatformTagAdapter mAdapter;

    private ArrayList<CaseServiceTypeModel> mTags;

    private LoadingFragment mLoadingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mTags is already non-null for any hook the base class
        // runs during its own onCreate.
        mTags = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_platform_service;
    }

    @Override
    protected void initView() {
        mLoadingFragment = new LoadingFragment(context);
        // false means items run top to bottom, not reversed.
        platformServiceRlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        platformServiceRlv.addItemDecoration(new DividerItemDecoration(this,1));
        mAdapter = new PlatformTagAdapter(context,mTags);
        platformServiceRlv.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        platformServiceToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Shown before the request starts. An Observable ends with either onCompleted or onError,
        // and each of them dismisses the dialog.
        mLoadingFragment.show(getSupportFragmentManager(),LoadingFragment.class.getName());
        ApiService.Factory.createApiService().getTags().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<CaseServiceTypeModel>>(context){
                    @Override
                    public void onCompleted() {
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                        // Dismisses first, then passes the error to BaseSubscriber's own handling.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseListModel<CaseServiceTypeModel> tagModel) {

                        // A null data list is skipped and the list is left as it was. A non-null
                        // list, even an empty one, is appended, so repeated emissions add up
                        // rather than replace each other.
                        if (tagModel.getData() != null) {
                            mTags.addAll(tagModel.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
