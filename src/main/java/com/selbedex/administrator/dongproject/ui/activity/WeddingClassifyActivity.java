/*
 * Shows a list of wedding categories and opens the type screen for the one tapped. initData shows
 * the title and close text, starts getClassifyList and sets the item listener. getClassifyList
 * fetches the categories off the main thread and, back on the main thread, installs a
 * WeddingClassifyAdapter only when the list is non-empty. Page start and end are reported to Umeng
 * analytics in onResume and onPause.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.WeddingClassifyModel;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingClassifyAdapter;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:婚礼类别
 */
public class WeddingClassifyActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.title_text)
    TextView titleTv;
    @Bind(R.id.title_fish)
    TextView finishTv;
    @Bind(R.id.lv_wedding_classify)
    ListView weddingClassifyLv;
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // timed.
        MobclickAgent.onPageStart("WeddingClassifyActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeddingClassifyActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wedding_classify;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("婚礼类别");
        finishTv.setVisibility(View.VISIBLE);
        // The activity handles the click itself, and onClick finishes it for the title_fish id.
        finishTv.setOnClickListener(this);
        getClassifyList();
        weddingClassifyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the adapter installed in onNext, so taps only
                // happen once data has arrived; the category's id is passed to
                // NavigatManager.gotoWeddingType.
                WeddingClassifyModel model = (WeddingClassifyModel)parent.getItemAtPosition(position);
                NavigatManager.gotoWeddingType(context,model.getId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_fish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取婚礼类别列表
     */
    private void getClassifyList() {


        ApiService.Factory.createApiService().getWeddingClassify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<WeddingClassifyModel>>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to BaseSubscriber, and the list stays empty.
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseListModel<WeddingClassifyModel> weddingClassifyModelBaseListModel) {
                        // A null or empty list leaves the ListView without an adapter, so nothing
                        // is shown and no item can be tapped.
                        if (null != weddingClassifyModelBaseListModel.getData() && weddingClassifyModelBaseListModel.getData().size() > 0) {
                            WeddingClassifyAdapter adapter = new WeddingClassifyAdapter(context,weddingClassifyModelBaseListModel.getData());
                            weddingClassifyLv.setAdapter(adapter);
                        }
                    }
                });

    }

}
