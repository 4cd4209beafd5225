/*
 * Shows one merchant's cases in a list with pull-to-refresh and load-more. newInstance stores the
 * merchant id in the arguments, and onCreate reads it back. onCreateView binds the views, wraps
 * CasesAdapter in RecyclerAdapterWithHF and starts an automatic refresh after a short delay.
 * Refresh resets to page 1 and load-more advances one page, and both call initData. initData's
 * callbacks either replace or extend mCases and decide from maxPage whether more pages may load.
 * Tapping a case opens its wedding detail by case id.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.pelbevio.refresh.recyclerview.RecyclerAdapterWithHF;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.QuietSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.base.BaseAdapter;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.model.ListDataModel;
import com.selbedex.administrator.dongproject.ui.activity.CasesAdapter;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.ArrayList;

import rx.Observable;

/**
 * 结婚站的案例 Fragment
 */
public class MerchantCasesFragment extends Fragment implements BaseAdapter.OnItemClickListener<HomeModel> {

    /**
     * Bundle key under which newInstance stores the merchant id and onCreate reads it.
     */
    private static final String PARAM_MERCHANT_ID = "merchant_id";
    @Bind(R.id.merchant_case_list_rlv)
    RecyclerView merchantCaseListRlv;
    @Bind(R.id.merchant_case_list_pcf)
    PtrClassicFrameLayout merchantCaseListPcf;
    /**
     * True while the pending request is a refresh; the first successful page clears mCases and
     * sets this to false, so later pages append.
     */
    private boolean isNewData = true;
    /**
     * One-based page sent to the server; loadMore increments it before requesting, and onError
     * decrements it after a failed load-more so the same page is retried.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the first page of each refresh and compared with currentPage to keep
     * or end load-more.
     */
    private int maxPage = 1;
    private Context context;
    /**
     * Cases from every page loaded since the last refresh; the whole list is handed to
     * casesAdapter after each page.
     */
    private ArrayList<HomeModel> mCases;
    private RecyclerAdapterWithHF adapter;
    private String merchantId;
    private CasesAdapter casesAdapter;

    public static MerchantCasesFragment newInstance(String merchantId) {
        Bundle args = new Bundle();
        args.putString(PARAM_MERCHANT_ID, merchantId);
        MerchantCasesFragment fragment = new MerchantCasesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from newInstance; without them getArguments() returns null and this line
        // throws.
        merchantId = getArguments().getString(PARAM_MERCHANT_ID);
        mCases = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_cases, container, false);
        ButterKnife.bind(this, view);

        // context is already set here because onAttach runs before onCreateView.
        merchantCaseListPcf.setHeaderView(new ListRefreshHeader(context));
        casesAdapter = new CasesAdapter();
        merchantCaseListRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The RecyclerView shows the wrapper, while clicks and data updates go through
        // casesAdapter.
        adapter = new RecyclerAdapterWithHF(casesAdapter);
        merchantCaseListRlv.setAdapter(adapter);
        initListener();

        // After 145 ms autoRefresh starts a pull-to-refresh, whose handler RefreshListener loads
        // page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                merchantCaseListPcf.autoRefresh();
            }
        }, 100 + 45);
        return view;
    }

    /**
     * Must run after casesAdapter is created, since it registers the item-click listener on it.
     */
    private void initListener() {
        merchantCaseListPcf.setPtrHandler(new RefreshListener());
        merchantCaseListPcf.setOnLoadMoreListener(new LoadMoreListener());
        casesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive later see a null merchantCaseListPcf and
        // return.
        ButterKnife.unbind(this);
    }

    /**
     * Read by checkCanDoRefresh each time a pull begins; false blocks pull-to-refresh until set
     * back.
     */
    private boolean canRefresh = true;

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    class RefreshListener extends PtrDefaultHandler {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Page 1 with isNewData set makes onNext replace the list instead of appending to it.
            isNewData = true;
            currentPage = 1;
            initData();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return canRefresh;
        }
    }

    class LoadMoreListener implements OnLoadMoreListener {


        @Override
        public void loadMore() {
            // Requests the next page, e.g. 1 becomes 2; onError rolls it back if the request
            // fails.
            currentPage++;
            initData();
        }

    }

    @Override
    public void onItemClick(HomeModel homeModel, int position) {
        NavigatManager.gotoWeddingDetail(context, homeModel.getCase_id());
    }


    /**
     * Requests page currentPage of merchantId's cases with the user token and the cached "cityId";
     * results come back through the QuietSubscriber listener below.
     */
    private void initData() {
        String currentCity = PrUtils.getCacheData("cityId", context);
        Observable<BaseDataModel<ListDataModel<HomeModel>>> observable = ApiExecutor.getInstance().getApiService().getMerchantCases(MyApplication.getUserToken(), merchantId, currentPage, currentCity);
        ApiExecutor.getInstance().toSubscribe(observable, new QuietSubscriber<>(getContext(), new SubscriberOnNextListener<BaseDataModel<ListDataModel<HomeModel>>>() {

            @Override
            public void onError(int errorCode) {
                // The response can arrive after onDestroyView has nulled the views, so nothing is
                // touched then.
                if (merchantCaseListPcf == null) {
                    return;
                }
                if (isNewData) {
                    merchantCaseListPcf.refreshComplete();
                } else {
                    // Undoes loadMore's increment and ends the load-more spinner, passing the
                    // current enable state so it stays as it was.
                    currentPage--;
                    merchantCaseListPcf.loadMoreComplete(merchantCaseListPcf.isLoadMoreEnable());
                }
            }

            @Override
            public void onNext(BaseDataModel<ListDataModel<HomeModel>> listDataModelBaseDataModel) {
                if (merchantCaseListPcf == null) {
                    return;
                }
                ListDataModel<HomeModel> listDataModel = listDataModelBaseDataModel.getData();
                if (isNewData) {
                    merchantCaseListPcf.refreshComplete();
                    // Old rows are dropped only once page 1 has arrived, so a failed refresh keeps
                    // the previous list.
                    mCases.clear();
                    isNewData = false;
                    maxPage = listDataModel.getMaxPage();
                    LogUtils.d(MerchantCasesFragment.class.getSimpleName(), maxPage);
                    // Example: maxPage 3 on page 1 enables load-more; pages 2 and 3 follow, and at
                    // page 3 currentPage >= maxPage ends it. With maxPage 1 or 0 it is disabled at
                    // once.
                    if (maxPage <= currentPage) {
                        merchantCaseListPcf.setLoadMoreEnable(false);
                    } else {
                        merchantCaseListPcf.setLoadMoreEnable(true);
                    }
                } else {
                    if (currentPage >= maxPage) {
                        merchantCaseListPcf.loadMoreComplete(false);
                    } else {
                        merchantCaseListPcf.loadMoreComplete(true);
                    }
                }
                // A null list leaves mCases and the adapter unchanged, though the refresh and
                // load-more state above is already updated.
                if (listDataModel.getList() != null) {
                    mCases.addAll(listDataModel.getList());
                    casesAdapter.refreshData(mCases);
                }
            }
        }));
    }
}
