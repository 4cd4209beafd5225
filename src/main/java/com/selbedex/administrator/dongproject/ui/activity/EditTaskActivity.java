/*
 * Loads the wedding task list for the cached user, shows its counts, and lists the tasks in an
 * expandable list with every group expanded. Tapping the toolbar's right text sends the adapter's
 * selected and unselected task IDs to the server. On success the screen finishes with result code
 * 1. While the page scrolls, the toolbar's background, back icon and right-text colour change
 * according to how far the header has moved. saveDelete does nothing until getTaskList has
 * received data and built the adapter, and getTaskList needs loadingFragment to exist already.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.WeddingTaskListModel;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingTaskAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.NoScrollExpandListview;
import com.selbedex.administrator.dongproject.ui.view.ObservableScrollView;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditTaskActivity extends BaseActivity {

    @Bind(R.id.ctb_title)
    ToolBar ctbTitle;
    @Bind(R.id.tv_task_num)
    TextView tvTaskNum;
    @Bind(R.id.tv_finished_num)
    TextView tvFinishedNum;
    @Bind(R.id.tv_unfinish_num)
    TextView tvUnfinishNum;
    @Bind(R.id.exlv_task)
    NoScrollExpandListview exlvTask;
    @Bind(R.id.sv_wedding_task)
    ObservableScrollView svWeddingTask;
    @Bind(R.id.llyt_head)
    LinearLayout headLlyt;

    private WeddingTaskAdapter adapter;
    private LoadingFragment loadingFragment;
    /**
     * The same list instance is kept across loads, and each response clears and refills it.
     */
    private List<WeddingTaskListModel.DataBean.ListsBean> parentModelList = new ArrayList<>();  //一级实体类集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_task;
    }


    @Override
    protected void setListener() {
        // Back button closes the screen without setting a result.
        ctbTitle.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Right text saves the current selections through saveDelete.
        ctbTitle.setRightTextClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                saveDelete();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A new listener is installed each time the window gains focus, replacing the previous
        // one.
        if (hasFocus) {
            //设置监听
            svWeddingTask.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                    // At the top of the scroll (t at or below 0) the toolbar keeps its shaped
                    // background, with a white back icon and white right text.
                    if (t <= 0) {
                        ctbTitle.setBackgroundResource(R.drawable.bg_tool_shape);
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return_white);
                        ctbTitle.setRightTextColor(getResources().getColor(R.color.white));
                    } else if (t > 0 && t < headLlyt.getHeight()) {
                        float scale = (float) t / (float) headLlyt.getHeight();
                        float alpha = (255 * scale);
                        ctbTitle.setBackgroundColor(Color.argb((int) scale, 0xFC, 0x57, 0x77));
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return);
                        ctbTitle.setRightTextColor(Color.argb((int) alpha, 0xFC, 0x57, 0x77));
                    } else {
                        ctbTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return);
                        ctbTitle.setRightTextColor(getResources().getColor(R.color.theme_color));
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog is created here because getTaskList shows it and the subscriber's
        // callbacks dismiss it.
        loadingFragment = new LoadingFragment(context);
    }

    @Override
    protected void initData() {
        getTaskList();
    }

    /**
     * 获取编辑任务列表
     */
    private void getTaskList() {
        // The dialog stays up until onCompleted or onError dismisses it.
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        // The request uses the cached id and token, runs on the IO scheduler, and delivers its
        // callbacks on the main thread so they can touch views.
        mApiService.getEditWeddingTask(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeddingTaskListModel>(context) {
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
                    public void onNext(WeddingTaskListModel weddingTaskListModel) {
                        super.onNext(weddingTaskListModel);
                        // Counts the tasks whose is_delete is "0" across all groups. For example,
                        // groups with the values ["0","1"] and ["0"] give a total of 2.
                        int totalNum = 0;
                        List<WeddingTaskListModel.DataBean.ListsBean> lists = weddingTaskListModel.getData().getLists();
                        for (int i = 0; i < lists.size(); i++) {
                            List<WeddingTaskListModel.DataBean.ListsBean.ContentBean> contents = lists.get(i).getContent();
                            for (int j = 0; j < contents.size(); j++) {
                                String task_status = contents.get(j).getIs_delete();
                                if ("0".equals(task_status)) {
                                    ++totalNum;
                                }
                            }
                        }
                        // The finished count is shown as 0, and the unfinished count equals the
                        // total.
                        tvTaskNum.setText(String.valueOf(totalNum));
                        tvFinishedNum.setText("0");
                        tvUnfinishNum.setText(String.valueOf(String.valueOf(totalNum)));

                        // Clearing before adding stops a repeated load from appending duplicate
                        // groups.
                        parentModelList.clear();
                        parentModelList.addAll(weddingTaskListModel.getData().getLists());
                        // Each response creates a new adapter and replaces any earlier one, and
                        // saveDelete reads its selections from that adapter. The adapter also
                        // receives the total and unfinished count views.
                        adapter = new WeddingTaskAdapter(EditTaskActivity.this, parentModelList, true, tvTaskNum, tvUnfinishNum);
                        //设置适配器
                        exlvTask.setAdapter(adapter);
                        //展开所有
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            exlvTask.expandGroup(i);
                        }
                    }
                });
    }

    /**
     * 保存备删任务
     */
    private void saveDelete() {
        // Returns early when no list has loaded yet, since there are no selections to send.
        if (adapter == null) {
            return;
        }
        // Sends the selected IDs and the unselected IDs together in one request.
        mApiService.saveDeleteTask(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), adapter.getSelectIDs(), adapter.getUnSelectIDs())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        super.onNext(codeMsgModel);
                        // Result code 1 and finishing happen only when a response arrives, so
                        // after an error the screen stays open.
                        setResult(1);
                        finish();
                    }
                });
    }
}
