/*
 * Shows a merchant's reviews with a header of join month and average rating above a
 * pull-to-refresh list. initData reads the header values from the launching intent, attaches an
 * adapter to the list and requests the first page. getServiceMerchant fetches page number page off
 * the main thread and handles the result on the main thread. It either replaces the adapter's data
 * (page 1) or appends it, and stores the server's page count in pageNum. setListener resets page
 * to 1 on pull-down and advances it on pull-up, and the error handler steps page back.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BusinesCommentListModel;
import com.selbedex.administrator.dongproject.ui.adapter.EvaluateListAdapter;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateListActivity extends BaseActivity {

    /**
     * Not bound from the layout; initData sets it to the RecyclerView held inside pull_recycler.
     */
    RecyclerView rl_evaluate_list;

    @Bind(R.id.pull_recycler)
    PullToRefreshRecyclerView pull_recycler;

    @Bind(R.id.toolbar)
    CToolBar toolbar;

    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    @Bind(R.id.tv_add_time)
    TextView tv_add_time;

    @Bind(R.id.tv_avg_start)
    TextView tv_avg_start;

    @Bind(R.id.rb_avg_start)
    RatingBar rb_avg_start;



    private EvaluateListAdapter adapter;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        // created_at must be a string of Unix seconds. Multiplying by 1000 gives the milliseconds
        // format expects, e.g. "1500000000" becomes 1500000000000. A missing or non-numeric extra
        // makes parseLong throw.
        long time = Long.parseLong(getIntent().getStringExtra("created_at"))*1000;
        String order_time = format.format(time);
        tv_add_time.setText(order_time+"加入懂懂");
        // Without an avg_start extra, both the rating bar and the number show 5.
        float avg_start_num = getIntent().getFloatExtra("avg_start",5);
        rb_avg_start.setRating(avg_start_num);
        tv_avg_start.setText(String.valueOf(avg_start_num));
        rl_evaluate_list= pull_recycler.getRefreshableView();
        // The adapter starts with null data, which is why the error handler checks getData() for
        // null before using its size.
        adapter = new EvaluateListAdapter(context,null,R.layout.item_evaluate_list);
        rl_evaluate_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rl_evaluate_list.setAdapter(adapter);
        getServiceMerchant();
    }

    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        pull_recycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page=1;
                getServiceMerchant();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: with pageNum 3 and page 3, a pull-up makes page 4, which exceeds
                // pageNum. No request is sent; the toast is shown and only the refresh spinner is
                // stopped.
                page++;
                if (page<=pageNum){
                    getServiceMerchant();
                }else {
                    ToastUtil.showToast(context,"没有更多数据了!");
                    pull_recycler.onRefreshComplete();
                }
            }
        });
    }
    /**
     * page is the page to request next and pageNum the total from the last successful response.
     * Both start at 1, so a pull-up before the first response arrives sends no request.
     */
    private int page=1;
    private int pageNum=1;
    private void getServiceMerchant() {
        mApiService.getBusinessComment(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),getIntent().getStringExtra("merchant_id"),page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<BusinesCommentListModel>(context) {
                    @Override
                    public void onSuccess(BusinesCommentListModel data) {
                        // pageNum is refreshed from every successful response, so the limit
                        // checked on pull-up follows what the server last reported.
                        pageNum=data.getTotal_page();
                        if (page==1){
                            adapter.setData(data.getLists());
                        }else {
                            adapter.addAll(data.getLists());
                        }
                        pull_recycler.onRefreshComplete();
                    }
                    @Override
                    public void _onError(Throwable e) {
                        if (e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            int code=exception.getErrorCode();
                            switch (code){
                                case 800://没有更多数据了。
                                    ToastUtil.showToast(context,"没有更多数据了!");
                                    // The empty-list hint is shown only when no reviews have been
                                    // loaded so far.
                                    if (adapter.getData()!=null&&adapter.getData().size()>0){
                                        tv_nodata.setVisibility(View.GONE);
                                    }else{
                                        tv_nodata.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }
                        // Undoing the increment from onPullUpToRefresh keeps page on the last
                        // loaded page, so the next pull-up asks for the failed page again. page
                        // never drops below 1.
                        if (page>1){
                            page--;
                        }
                        pull_recycler.onRefreshComplete();
                    }
                });

    }
}
