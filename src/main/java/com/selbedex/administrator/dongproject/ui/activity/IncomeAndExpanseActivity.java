/*
 * Shows a year of account-book entries as an expandable list. The title uses the income string
 * when the "type" extra is 0 and the expanse string otherwise. initView reads type and year and
 * sets up the pull-to-refresh list and its listeners. onResume and each pull run
 * getAccountBookList, which shows a loading dialog and requests that year's tally book with the
 * cached id and token. When data arrives, it rebuilds the adapter and expands groups. Pulling down
 * moves year forward by one and pulling up moves it back by one, so the same field drives both
 * directions. The add button calls NavigatManager.gotoEditAccountBook.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.ui.adapter.AccountBookAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeAndExpanseActivity extends BaseActivity {
    @Bind(R.id.ctb_title)
    ToolBar ctbTitle;
    @Bind(R.id.ptr_account_book)
    PullToRefreshExpandableListView ptrAccountBook;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.activity_account_book)
    RelativeLayout activityAccountBook;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_YEAR = "year";
    private ExpandableListView expandableListView;
    private LoadingFragment loadingFragment;
    private AccountBookAdapter adapter;
    /**
     * 0 selects the income title and any other value the expense title. The adapter receives type
     * + 1, so 0 becomes 1 and 1 becomes 2.
     */
    private int type;
    /**
     * Year sent to the server as a string. The pull listeners change it in place, and the next
     * onResume reload keeps the changed value.
     */
    private int year;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_income_and_expanse;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        year = getIntent().getIntExtra(EXTRA_YEAR, 0);
        if (type == 0){
            ctbTitle.setTitleText(getString(R.string.income));
        } else {
            ctbTitle.setTitleText(getString(R.string.expanse));
        }
        loadingFragment = new LoadingFragment(this);
        expandableListView = ptrAccountBook.getRefreshableView();
        // Null removes the default group arrow.
        expandableListView.setGroupIndicator(null);
        ptrAccountBook.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                year ++;
                getAccountBookList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                year --;
                getAccountBookList();
            }
        });

    }

    @Override
    protected void setListener() {
        ctbTitle.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. It relies on initView having created loadingFragment
        // and expandableListView.
        getAccountBookList();
    }

    /**
     * 获取账本列表
     */
    private void getAccountBookList() {
        // The loading dialog is shown on every request and dismissed in onCompleted or onError.
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        mApiService.getTallyBookList(String.valueOf(year), PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TallyBooksModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadingFragment.dismiss();
                        ptrAccountBook.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingFragment.dismiss();
                        ptrAccountBook.onRefreshComplete();
                    }

                    @Override
                    public void onNext(TallyBooksModel tallyBooksModel) {
                        // A response without data leaves the previous adapter and list untouched.
                        if (tallyBooksModel.getData() != null) {
                            // A new adapter is built for each response rather than updating the
                            // old one, and it gets the current year.
                            adapter = new AccountBookAdapter(IncomeAndExpanseActivity.this,
                                    tallyBooksModel.getData(), type + 1,year);
                            expandableListView.setAdapter(adapter);
                            // The loop starts at 1, so group 0 stays collapsed: with 4 groups,
                            // groups 1 to 3 are expanded.
                            for(int i = 1; i < adapter.getGroupCount(); i++){
                                expandableListView.expandGroup(i);
                            }
                        }
                    }
                });
    }

    /**
     * Bound to iv_add through the view binder's debouncing listener.
     */
    @OnClick(R.id.iv_add)
    public void onClick() {
        NavigatManager.gotoEditAccountBook(this, false, null, 0,0,0);
    }
}
