/*
 * Shows the meeting areas of one wedding case in a vertical RecyclerView. onCreate reads the case
 * id from the intent extras, and initView attaches an AreaAdapter over mAreaList. initData then
 * requests the case's list on an IO thread while a loading dialog is shown. On the main thread the
 * response is stored in mModel, and fillContent copies its meeting entries into mAreaList and
 * redraws the list.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.CaseWeddingListModel;
import com.selbedex.administrator.dongproject.model.WeddingListModel;
import com.selbedex.administrator.dongproject.ui.adapter.AreaAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.LightingAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class WeddingListActivity extends BaseActivity {

    /**
     * Extra key that the launching intent must set to the case id; onCreate reads it through
     * getExtras.
     */
    public static final String PARAM_CASE_ID = "case_id";

    @Bind(R.id.wedding_list_toolbar)
    CToolBar weddingListToolbar;

    @Bind(R.id.wedding_list_rlv_area)
    RecyclerView weddingListRlvArea;

    private AreaAdapter mAreaAdapter;

    private CaseWeddingListModel mModel;

    /**
     * The same list object is given to AreaAdapter in initView; it is refilled in place and never
     * reassigned after onCreate.
     */
    private ArrayList<WeddingListModel> mAreaList;

    private LightingAdapter mLightingAdapter;
    LoadingFragment loadingFragment;//加载框
    private String mCaseId;

    @Override
    protected void notwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate so they are ready for initView and initData,
        // which read them.
        this.mCaseId = getIntent().getExtras().getString(PARAM_CASE_ID);
        mAreaList = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeddingListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeddingListActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wedding_list;
    }

    @Override
    public void initView() {
        loadingFragment = new LoadingFragment(context);
        weddingListRlvArea.setLayoutManager(new LinearLayoutManager(context));
        mAreaAdapter = new AreaAdapter(context, mAreaList);
        weddingListRlvArea.setAdapter(mAreaAdapter);
    }

    @Override
    protected void initData() {
        // The dialog is dismissed from whichever terminal callback fires, onCompleted or onError.
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        mApiService.getCaseDetailList(mCaseId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<CaseWeddingListModel>>(context) {
                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<CaseWeddingListModel> weddingDetailListModel) {
                        // This runs on the main thread because of observeOn, so fillContent may
                        // touch the adapter.
                        mModel = weddingDetailListModel.getData();
                        fillContent();
                    }
                });
    }

    private void fillContent() {
        // Clearing first means a repeated response replaces the rows instead of adding to them.
        mAreaList.clear();
        mAreaList.addAll(mModel.getMeeting());
        mAreaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        // The toolbar's left button closes the activity.
        weddingListToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


}
