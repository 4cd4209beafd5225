/*
 * Shows one year's account records in an expandable list that the user can page through by year.
 * Each load requests the chosen year with the cached id and token on an IO thread, then rebuilds
 * the adapter on the main thread. Loads run on every resume and after a DeleteAccountEvent behind
 * a loading dialog, and on pull gestures without it. The year field is shared state that gestures
 * change before loading, and all subscriptions are cancelled in onDestroy.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.DeleteAccountEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.ui.adapter.AccountBookAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.ToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 记账
 */
public class AccountBookActivity extends BaseActivity {

    @Bind(R.id.ctb_title) ToolBar ctbTitle;
    @Bind(R.id.iv_add) ImageView ivAdd;
    @Bind(R.id.ptr_account_book) PullToRefreshExpandableListView ptrAccountBook;
    private ExpandableListView expandableListView;
    private AccountBookAdapter adapter;
    private LoadingFragment loadingFragment;
    /**
     * Starts at the current calendar year and moves by one per pull gesture.
     */
    private int year;
    /** Every load's subscription, so that one still running is dropped when the screen is destroyed. */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_account_book;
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
    protected void initView() {
        loadingFragment = new LoadingFragment(this);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        expandableListView = ptrAccountBook.getRefreshableView();
        expandableListView.setGroupIndicator(null);//去除自带的图标
        ptrAccountBook.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pulling down moves forward a year, for example from 2024 to 2025, then reloads
                // without the loading dialog.
                year = year + 1;
                getTallyBookList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pulling up moves back a year.
                year = year - 1;
                getTallyBookList(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return from another screen such as the editor, reusing
        // whatever year earlier pulls left.
        getTallyBookList(false);
    }

    @Override
    public void onEventMainThread(BaseEvent param) {
        super.onEventMainThread(param);
        // Only deletions trigger a reload here; other events are left to the base class.
        if (param instanceof DeleteAccountEvent) {
            getTallyBookList(false);
        }
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        NavigatManager.gotoEditAccountBook(this, false, null, 0, 0, 0);
    }

    /**
     * 获取账单
     */
    private void getTallyBookList(final boolean isRefresh) {
        // The same flag decides whether onCompleted or onError dismisses the dialog, so each show
        // is paired with a dismiss.
        if (!isRefresh) {
            loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        }
        // The year is sent as text; the id and token are read from PrUtils' cached values.
        subscriptions.add(mApiService.getTallyBookList(String.valueOf(year), PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TallyBooksModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (!isRefresh) {
                            loadingFragment.dismiss();
                        }
                        // Called whether or not a pull started the load, so any pull indicator is
                        // ended.
                        ptrAccountBook.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure gets the same cleanup as completion, so neither the dialog nor
                        // the indicator stays up after an error.
                        super.onError(e);
                        if (!isRefresh) {
                            loadingFragment.dismiss();
                        }
                        ptrAccountBook.onRefreshComplete();
                    }

                    @Override
                    public void onNext(TallyBooksModel tallyBooksModel) {
                        // A response with null data leaves the previous adapter and list on
                        // screen.
                        if (tallyBooksModel.getData() != null) {
                            // Each response gets a fresh adapter, built with the year currently
                            // held.
                            adapter = new AccountBookAdapter(AccountBookActivity.this, tallyBooksModel.getData(), 0, year);
                            expandableListView.setAdapter(adapter);
                            /** 展开除第一组外的全部分组 **/
                            for (int i = 1; i < adapter.getGroupCount(); i++) {
                                expandableListView.expandGroup(i);
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending loads so that no callback touches views of the destroyed screen.
        subscriptions.unsubscribe();
    }
}
