/*
 * Lists the user's invitations. initView makes the loading dialog, finds the back button inside
 * the bar and gives the list a vertical layout. initData attaches an adapter over dataBeans and
 * starts getHisList. The request carries the cached id and token, runs off the main thread and
 * delivers on it. The dialog is shown before the request and dismissed on completion or on error.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.HisCardModel;
import com.selbedex.administrator.dongproject.ui.adapter.HisInviteAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisInviteActivity extends BaseActivity {

    @Bind(R.id.card_rv_his)
    RecyclerView rv_his;

    @Bind(R.id.his_bar)
    RelativeLayout his_bar;

    private HisInviteAdapter mAdapter;
    /**
     * The adapter is built over this list, and onNext refills it in place before notifying the
     * adapter.
     */
    private ArrayList<HisCardModel.DataBean> dataBeans = new ArrayList<>();
    private ImageButton ib_back;
    private LoadingFragment loadingFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_his_invite;
    }

    @Override
    protected void initView() {
        loadingFragment = new LoadingFragment(context);
        // The back button sits inside the bar layout, so it is looked up from his_bar instead of
        // being bound directly.
        ib_back = (ImageButton) his_bar.findViewById(R.id.ib_left_back);
        rv_his.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mAdapter = new HisInviteAdapter(context, dataBeans);
        rv_his.setAdapter(mAdapter);
        getHisList();
    }

    @Override
    protected void setListener() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getHisList() {
        loadingFragment.show(getSupportFragmentManager(), "HisInviteActivity");
        mApiService.getHisInvite(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HisCardModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(HisCardModel hisCardModel) {
                        super.onNext(hisCardModel);
                        // Clearing first means a repeated call shows only the latest response,
                        // without duplicates.
                        dataBeans.clear();
                        dataBeans.addAll(hisCardModel.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
