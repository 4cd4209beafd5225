/*
 * Shows the user's wedding tasks as an expandable list of groups, with totals for all, finished
 * and unfinished tasks. Checked and unchecked task ids are sent when the user leaves the screen or
 * goes to edit. initData starts getTaskList, which shows a loading dialog, fetches the list on an
 * io thread and fills the counters and adapter on the main thread. The adapter built there is
 * shared state: setCompleteTask reads its selected and unselected id strings, and sends them only
 * once it exists. Scroll listeners recolor the toolbar as the header scrolls away, and one
 * specific activity result reloads the list.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.WeddingTaskListModel;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingTaskAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.ObservableScrollView;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeddingTaskActivity extends BaseActivity {

    @Bind(R.id.ctb_title)
    ToolBar ctbTitle;
    @Bind(R.id.tv_task_num)
    TextView tvTaskNum;
    @Bind(R.id.tv_finished_num)
    TextView tvFinishedNum;
    @Bind(R.id.tv_unfinish_num)
    TextView tvUnfinishNum;
    @Bind(R.id.exlv_task)
    ExpandableListView exlvTask;
    @Bind(R.id.sv_wedding_task)
    ObservableScrollView svWeddingTask;
    @Bind(R.id.llyt_head)
    LinearLayout headLlyt;
    /**
     * Created in initView, then shown and dismissed around each list request.
     */
    private LoadingFragment loadingFragment;

    /**
     * Stays null until the first list response arrives, and is rebuilt on every reload.
     */
    private WeddingTaskAdapter adapter;
    /**
     * Holds only groups that have at least one child task. It is cleared before each refill, so
     * the same list object is handed to every new adapter.
     */
    private List<WeddingTaskListModel.DataBean.ListsBean> parentModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wedding_task;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingFragment = new LoadingFragment(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, a new scroll listener is installed. It reads the
        // header's height on every scroll event, not once here.
        if (hasFocus) {
            svWeddingTask.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                    if (y <= 0) {   //未滚动
                        // At or above the top, the toolbar takes its drawable background with
                        // white icons and a white title.
                        ctbTitle.setBackgroundResource(R.drawable.bg_tool_shape);
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return_white);
                        ctbTitle.setRightButtonDrawableRes(R.drawable.ic_edit);
                        ctbTitle.setTitleTextColor(Color.WHITE);
                    } else if (y > 0 && y < headLlyt.getHeight()) {   //从未滚动到完全不可见
                        // scale is the fraction of the header scrolled past, from 0 up to just
                        // below 1. For example, y = 50 with a 200 px header gives 0.25, and alpha
                        // = 255 × 0.25 = 63.75, so after the int cast the title text gets alpha
                        // 63.
                        float scale = (float) y / headLlyt.getHeight();
                        float alpha = (255 * scale);
                        ctbTitle.setBackgroundColor(Color.argb((int) scale, 252, 87, 119));
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return);
                        ctbTitle.setRightButtonDrawableRes(R.drawable.ic_edit_red);
                        ctbTitle.setTitleTextColor(Color.argb((int) alpha, 252, 87, 119));
                    } else {
                        // Once y reaches the header height, the header is fully scrolled off: the
                        // toolbar becomes opaque white with red icons and a theme-colored title.
                        ctbTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return);
                        ctbTitle.setRightButtonDrawableRes(R.drawable.ic_edit_red);
                        ctbTitle.setTitleTextColor(getResources().getColor(R.color.theme_color));
                    }
                }
            });
        }
    }

    @Override
    protected void setListener() {
        // Both toolbar buttons save completion changes first. Back then closes the screen, and the
        // right button opens the task editor.
        ctbTitle.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                setCompleteTask();
                finish();
            }
        });
        ctbTitle.setRightButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                setCompleteTask();
                NavigatManager.gotoEditTask(WeddingTaskActivity.this);
            }
        });
        svWeddingTask.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Negative y, as in overscroll, is ignored. The alpha from Common.getToolbarAlpha,
                // computed over a span of 100 passed through dip2px, is applied to the toolbar's
                // current background. Above 180 the return icon and title turn white; otherwise
                // they use the dark return icon and the theme color.
                if (y >= 0) {
                    int height = DensityUtil.dip2px(context, 100);
                    int alpha = Common.getToolbarAlpha(height, y);
                    ctbTitle.getBackground().setAlpha(alpha);
                    if (alpha > 180) {
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return_white);
                        ctbTitle.setTitleTextColor(getResources().getColor(R.color.white));
                    } else {
                        ctbTitle.setLeftButtonDrawableRes(R.drawable.icon_return);
                        ctbTitle.setTitleTextColor(getResources().getColor(R.color.theme_color));
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        getTaskList();
    }

    /**
     * Each call shows the loading dialog again and, on success, rebuilds the counters, the group
     * list and a new adapter from scratch. The dialog is dismissed on completion or on error.
     */
    private void getTaskList() {
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        mApiService.getWeddingTask(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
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
                        Log.e("onError", String.valueOf(e.getMessage()));
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(WeddingTaskListModel weddingTaskListModel) {
                        // The total comes from the server's count field, not from the number of
                        // children in the lists.
                        int count = weddingTaskListModel.getData().getCount();
                        tvTaskNum.setText(String.valueOf(count));
                        List<WeddingTaskListModel.DataBean.ListsBean> models = weddingTaskListModel.getData().getLists();
                        // Finished tasks are counted by walking every child of every group and
                        // matching status "1". Any other status value, including null, counts as
                        // unfinished.
                        int finishNum = 0;
                        for (int i = 0; i < models.size(); i++) {
                            List<WeddingTaskListModel.DataBean.ListsBean.ContentBean> childModels = models.get(i).getContent();
                            for (int j = 0; j < childModels.size(); j++) {
                                if ("1".equals(childModels.get(j).getStatus())) {
                                    finishNum++;
                                }
                            }
                        }
                        tvFinishedNum.setText(String.valueOf(finishNum));
                        // Unfinished is derived as count minus finished. For example, count 10
                        // with 4 children at status "1" shows 4 finished and 6 unfinished.
                        tvUnfinishNum.setText(String.valueOf(count - finishNum));
                        parentModelList.clear();
                        for (WeddingTaskListModel.DataBean.ListsBean parentModel : models) {
                            // Groups without children are skipped so no empty headers appear. This
                            // loop only reads the server's list.
                            if (parentModel.getContent().size() != 0) {
                                parentModelList.add(parentModel);
                            }
                        }
                        // Besides the group list, the adapter receives the finished and unfinished
                        // TextViews and a false flag. Its getSelectIDs and getUnSelectIDs later
                        // feed setCompleteTask.
                        adapter = new WeddingTaskAdapter(WeddingTaskActivity.this, parentModelList,
                                false, tvFinishedNum, tvUnfinishNum);
                        exlvTask.setAdapter(adapter);

                        // Every group is expanded only after the adapter is set, since expandGroup
                        // needs an adapter that reports the group count.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            exlvTask.expandGroup(i);
                        }
                    }
                });
    }

    /**
     * 设置完成的任务
     */
    private void setCompleteTask() {
        // A logged-in user's changes are sent. A user who is not logged in is sent off the screen
        // instead, with nothing saved.
        if (UtilsApp.isLogin(WeddingTaskActivity.this)) {
            if (adapter != null) {
                String unSelectIDs = adapter.getUnSelectIDs();
                // Nothing is sent before the list has loaded or while both id strings are empty.
                if (!TextUtils.isEmpty(unSelectIDs) || !TextUtils.isEmpty(adapter.getSelectIDs())) {
                    // The request is not awaited: both callers finish or navigate right after
                    // starting it, and this subscriber only passes each callback on to
                    // BaseSubscriber.
                    mApiService.setCompleteTask(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                            adapter.getSelectIDs(), adapter.getUnSelectIDs())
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
                                }
                            });
                }
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 together with result code 1 reloads the list. Any other result
        // leaves the current list and counts as they are.
        if (requestCode == 100 && resultCode == 1) {
            getTaskList();
        }
    }
}
