/*
 * Lets the user report a story: it loads report reasons, shows them in a list where the user picks
 * one and enters text, and submits both along with the talk_id from the intent. A LoadingFragment
 * is shown for the duration of each request and dismissed in that request's callbacks. Pressing
 * back while it is visible dismisses it instead of leaving the screen. isGet, set by the reason
 * request, gates submission. Page start and end are sent to Umeng analytics in onResume and
 * onPause.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.ReportStoryModel;
import com.selbedex.administrator.dongproject.ui.adapter.ReportAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.btn_sumbit_report)
    Button btn_sumbit_report;
    @Bind(R.id.rl_report_list)
    RecyclerView rl_report_list;
    ReportAdapter adapter;
    /**
     * Shared with the adapter by reference; getReportReason refills it in place and notifies, so
     * no new adapter is needed.
     */
    private ArrayList<ReportStoryModel.DataBean> list = new ArrayList<>();
    private String talk_id;
    private boolean isGet;
    LoadingFragment loadingFragment;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same name so the analytics page duration matches this
        // screen.
        MobclickAgent.onPageStart("ReportActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReportActivity");
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        talk_id = getIntent().getStringExtra("talk_id");
        // Must exist before getReportReason, ReportStory or onKeyDown touch it.
        loadingFragment = new LoadingFragment(context);

    }

    @Override
    protected void initData() {
        adapter = new ReportAdapter(list, context);
        rl_report_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rl_report_list.setAdapter(adapter);
        getReportReason();
    }

    @Override
    protected void setListener() {
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoWebActivity(context, "reportingGuidelinesStory");
            }
        });
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        btn_sumbit_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sumbit_report:
                if (isGet) {
                    // Only the text is validated; the reason index from the adapter is sent as it
                    // is.
                    int index = adapter.getIndex();
                    String content = adapter.getContent();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showCToast("请填写举报信息");
                    } else {
                        ReportStory(content, index);
                    }
                } else {
                    ToastUtil.showToast(context, "举报类型获取尚未成功，请返回重试");
                }
                break;
            default:
                break;
        }
    }

    private void getReportReason() {
        // Shown with a tag before the request starts; onCompleted or onError dismisses it.
        loadingFragment.show(getSupportFragmentManager(), "ReportActivity");
        mApiService.getStoryReportLists(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ReportStoryModel>(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingFragment.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFragment.dismiss();
                isGet = false;
            }

            @Override
            public void onNext(ReportStoryModel reportStoryModel) {
                isGet = true;
                List<ReportStoryModel.DataBean> data = reportStoryModel.getData();
                // Clearing before addAll replaces any earlier results instead of appending to
                // them.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void ReportStory(String content, int index) {
        loadingFragment.show(getSupportFragmentManager(), "ReportActivity");
        // Argument order here is talk id, token, then user id, unlike the id-then-token order of
        // the reason request; the index is sent as a string.
        mApiService.createUserStoryReport(talk_id, PrUtils.getCacheData("token", context), PrUtils.getCacheData("id", context), content, String.valueOf(index)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CodeMsgModel>(context) {
            // Success is handled in onCompleted, since onNext is not overridden: dismiss the
            // dialog, show a toast and close the screen.
            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingFragment.dismiss();
                ToastUtils.showCToast("举报成功！");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFragment.dismiss();
                ToastUtils.showCToast("举报失败，请稍后重试！");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first back press while loading only hides the dialog; a later press finishes the
            // activity. Both cases consume the event.
            if (loadingFragment.isVisible()) {
                loadingFragment.dismiss();
            } else {
                finish();
            }
            return true;// 返回true拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }
}
