/*
 * Lets the user pick one report type from a list fetched from the server and submit it against
 * either a merchant or a case. initData picks the mode once, from whether the launching intent
 * carries "merchant_id", and then loads the type list for that mode. The isGet flag is set by the
 * load callbacks and gates the submit button, so nothing is sent before a list has arrived. The
 * adapter keeps the chosen row as a string, and both submit paths send it; on success the activity
 * shows a toast and closes itself.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.ReportListModel;
import com.selbedex.administrator.dongproject.ui.adapter.Report2Adapter;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Report2Activity extends BaseActivity {
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.btn_sumbit_report)
    Button btn_sumbit_report;
    @Bind(R.id.rl_report_list)
    RecyclerView rl_report_list;
    Report2Adapter adapter;
    ApiService apiService;
    // 判断是否是商家
    boolean isMerchant;
    /**
     * False from construction until a type-list request succeeds, and reset to false if that
     * request fails.
     */
    private boolean isGet;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_report2;

    }

    @Override
    protected void initView() {
        // Vertical, non-reversed list of report types.
        rl_report_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; getReportLists or getCaseReportLists fills it later
        // through setData.
        adapter = new Report2Adapter(context, null, null);
        rl_report_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Created here because both list requests below, and both submit requests, go through this
        // instance.
        apiService = ApiService.Factory.createApiService();
        // Only the presence of the extra decides the mode; its value is read again later in
        // userMerchantReports.
        if (getIntent().hasExtra("merchant_id")) {
            isMerchant = true;
        }
        if (isMerchant) {
            getReportLists();
        } else {
            getCaseReportLists();
        }
    }

    @Override
    protected void setListener() {
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoWebActivity(context, "reportingGuidelines");
            }
        });
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Tapping a row only records its position in the adapter as the current choice; no request
        // is sent until submit.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                adapter.setIndex(position);
            }
        });
        btn_sumbit_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list request failed, isGet stays false and every tap shows the retry
                // toast; there is no reload from this screen.
                if (isGet) {
                    // An empty or null selection means no row has been tapped yet.
                    if (TextUtils.isEmpty(adapter.getIndex())) {
                        ToastUtil.showToast(context, "请选择投诉内容！");
                    } else {
                        if (isMerchant) {
                            userMerchantReports();
                        } else {
                            createUserCaseReport();
                        }
                    }
                } else {
                    ToastUtil.showToast(context, "举报类型尚未获取成功，请返回重试！");
                }
            }
        });

    }

    // 获取举报类型列表
    private void getReportLists() {
        // Sends the cached user id and token. The request runs on the io scheduler, and the
        // callbacks run on the main thread, so the adapter can be updated directly.
        apiService.getReportLists(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultSubscriber<List<ReportListModel>>(context) {
            @Override
            public void onSuccess(List<ReportListModel> data) {
                isGet = true;
                adapter.setData(data);
            }

            @Override
            public void _onError(Throwable e) {
                // Leaves submit blocked; the user has to leave the screen and open it again.
                isGet = false;
            }
        });

    }

    // 因个案等获取举报类型列表
    private void getCaseReportLists() {
        // Same flow as getReportLists but against the case endpoint, used when no merchant_id
        // extra was passed.
        apiService.getCaseReportLists(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultSubscriber<List<ReportListModel>>(context) {
            @Override
            public void onSuccess(List<ReportListModel> data) {
                isGet = true;
                adapter.setData(data);
            }

            @Override
            public void _onError(Throwable e) {
                isGet = false;
            }
        });

    }

    // 商家举报
    private void userMerchantReports() {
        // Sends the user id, token, the merchant_id extra and the selected type.
        // ProgressSubscriber passes errors to onError with the server's message, which is shown as
        // a toast.
        apiService.userMerchantReports(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), getIntent().getStringExtra("merchant_id"), adapter.getIndex()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showToast(context, msg);
            }

            @Override
            public void onNext(CodeMsgModel codeMsgModel) {
                ToastUtil.showToast(context, "举报成功!");
                // The screen closes only on success, so after an error the user stays here with
                // the selection intact and can retry.
                finish();
            }
        }));

    }

    // case举报
    private void createUserCaseReport() {
        // Case variant: the target comes from the "case_id" extra instead of "merchant_id";
        // success and error handling match userMerchantReports.
        apiService.createUserCaseReport(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), getIntent().getStringExtra("case_id"), adapter.getIndex()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showToast(context, msg);
            }

            @Override
            public void onNext(CodeMsgModel codeMsgModel) {
                ToastUtil.showToast(context, "举报成功!");
                finish();
            }
        }));

    }


}
