/*
 * Shows a paged list of story entries for one channel, with pull-to-refresh and load-more.
 * initData reads the channel id from the intent, sets the title and adapter, and asks for page 1.
 * A refresh, the reload button, an AddStoryEvent and a request-code-1 result with data all reset
 * page to 1 and call setRecyclerView again, while load-more increments page first. The request's
 * subscriber reads the shared page field when the response arrives: page 1 replaces the adapter's
 * data and later pages are appended. The totalPage value from each response decides when load-more
 * is switched off, and event-bus handlers toggle the inbox red dot and update like counts in
 * place.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.pelbevio.refresh.recyclerview.RecyclerAdapterWithHF;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.AddStoryEvent;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.HaveNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ReadNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.StoryListModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.ChannerlAdapter;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.BaseLoadMoreViewFooter;
import com.selbedex.administrator.dongproject.utils.LikesEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key of the intent extra that initData reads into channel_id.
     */
    public static String PARAM_CHANNEL_ID = "channel_id";

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.channerl_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.ib_finsh)
    ImageButton ib_finsh;
    @Bind(R.id.include)
    RelativeLayout networke_layout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;
    @Bind(R.id.channer_layout)
    RelativeLayout channer_layout;
    @Bind(R.id.wuyong_channerle)
    LinearLayout titleView;
    @Bind(R.id.ib_to_inbox)
    ImageButton ib_to_inbox;
    @Bind(R.id.ib_addTakl)
    ImageButton ib_addTakl;
    @Bind(R.id.img_red_point)
    ImageView img_red_point;
    @Bind(R.id.tv_story_type)
    TextView tv_story_type;

    private ChannerlAdapter adapter;
    /**
     * Backing list handed to the adapter's constructor; the item click and like handlers index
     * into it directly.
     */
    private ArrayList<StoryListModel.DataBean.ListsBean> list = new ArrayList<>();
    /**
     * Page count from the last response that had data; load-more requests a page only while page
     * is at most this value.
     */
    private int totalPage = 0;
    /**
     * Page most recently requested, starting at 1. setRecyclerView's callbacks read this field
     * rather than their argument, so it must be set before each call.
     */
    private int page = 1;
    /**
     * This screen's channel id, from the intent. Every request sends this value.
     */
    private String channel_id;

    @Override
    public void initView() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_channerl;
    }

    @Override
    protected void initData() {
        channel_id = getIntent().getStringExtra(PARAM_CHANNEL_ID);
        // Only ids "1" and "2" change the title text; any other id, or a missing extra (null),
        // leaves the text from the layout.
        if ("1".equals(channel_id)) {
            tv_story_type.setText("婚礼故事");
        } else if ("2".equals(channel_id)) {
            tv_story_type.setText("说说");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ChannerlAdapter(list, context);
        // The RecyclerView is given the RecyclerAdapterWithHF wrapper, while data changes still go
        // through adapter itself.
        recyclerView.setAdapter(new RecyclerAdapterWithHF(adapter));

        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ptr_frame.setHeaderView(new ListRefreshHeader(this));

        ptr_frame.setPinContent(false);

        adapter.setMyItemClickListener(new BaseAdapter.MyItemClickListener() {
            // Click positions are shifted by two before indexing list, so position 2 opens the
            // first entry; that entry's talk id is passed on to NavigatManager.gotoChannerDetails.
            @Override
            public void itemClick(View v, int position) {
                //进入婚礼故事
                NavigatManager.gotoChannerDetails(ChannelActivity.this,
                        list.get(position-2).getTalk_id());

            }
        });

        // Loads the first page, since page is still 1 at this point.
        setRecyclerView(page);



    }

    @Override
    protected void setListener() {
        ib_addTakl.setOnClickListener(this);

        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is raised before the check. With totalPage 3 and page 3, the call makes
                // page 4, fails the check and turns load-more off instead of sending a request.
                page++;
                if (page <= totalPage) {
                    setRecyclerView(page);

                }else{
                    ptr_frame.setLoadMoreEnable(false);
                }
            }
        });


        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull start a refresh only when the library's default check reports that
                // the content can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page 1, which makes onNext replace the list rather
                // than append to it, and re-enables load-more.
                page = 1;
                setRecyclerView(page);
            }

        });

        ib_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_to_inbox.setOnClickListener(this);


    }

    private void setRecyclerView(int page) {


        // The third argument is fixed at "3". The page parameter shadows the field, so the request
        // uses the argument while the callbacks below read ChannelActivity.this.page.
        mApiService.getStoryList(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token",context),
                String.valueOf(3),
                String.valueOf(page),channel_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<StoryListModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The null checks here and below stop a callback that arrives after the
                        // binder's unbind has cleared ptr_frame from using the field.
                        if(ptr_frame!=null) {
                            ptr_frame.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more rolls page back, so the next load-more asks for the
                        // same page again; for example, a failure on page 4 returns page to 3. A
                        // failed first page stays at 1.
                        if (ChannelActivity.this.page > 1) {
                            ChannelActivity.this.page--;
                            if (ptr_frame != null) {
                                ptr_frame.loadMoreComplete(true);
                            }
                        }
                        // Runs on every error, so the refresh header is released whether the
                        // failed call came from a refresh or from load-more.
                        if(ptr_frame!=null) {
                            ptr_frame.refreshComplete();
                        }
                    }

                    @Override
                    public void onNext(StoryListModel storyListModel) {
                        // A response with null data changes nothing, leaving totalPage and the
                        // list as they were.
                        if (storyListModel.getData() != null) {
                            totalPage = storyListModel.getData().getTotal_page();
                            // Page 1 replaces the adapter's data and re-enables load-more, because
                            // an earlier response may have switched it off; later pages are
                            // appended and end the load-more state.
                            if (1 == ChannelActivity.this.page){
                                ptr_frame.setLoadMoreEnable(true);
                                adapter.setData(storyListModel.getData().getLists());
                            }else{
                                adapter.addAll(storyListModel.getData().getLists());
                                if(ptr_frame !=null){
                                    ptr_frame.loadMoreComplete(true);
                                }
                            }
                            // Turns load-more off once the last page is shown; with total_page 1,
                            // it is switched off right after being enabled for page 1 above.
                            if (ChannelActivity.this.page>= storyListModel.getData().getTotal_page()){
                                ptr_frame.setLoadMoreEnable(false);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause are reported to MobclickAgent under the same
        // name.
        MobclickAgent.onPageStart("ChannelActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChannelActivity");
    }

    @Override
    protected void notwork() {

        // The network layout is shown and the content hidden only when no network is available at
        // this check; with a network, nothing changes.
        if (!MyApplication.isNetworkAvailable(context)) {
            networke_layout.setVisibility(View.VISIBLE);
            channer_layout.setVisibility(View.GONE);
            reload_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reload button checks the network again. If a network is available, it
                    // restarts from page 1 and swaps the layouts back; otherwise it shows a
                    // snackbar and keeps the network layout.
                    if (MyApplication.isNetworkAvailable(context)) {
                        page=1;
                        setRecyclerView(page);
                        networke_layout.setVisibility(View.GONE);
                        channer_layout.setVisibility(View.VISIBLE);

                    } else {
                        UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons act only when checkLogin returns true; opening the inbox also hides the
            // red dot.
            case R.id.ib_to_inbox:
                //收件箱
                if(checkLogin()){
                    NavigatManager.gotoStoryMessage(context);
                    img_red_point.setVisibility(View.GONE);
                }
                break;
            case R.id.ib_addTakl:
                //添加说说
                if(checkLogin()){
                    NavigatManager.gotoAddTalk(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request code 1 with a non-null result intent reloads page 1 and scrolls to the
                // top; a null intent or any other code is ignored.
                if (data!=null){
                    page=1;
                    setRecyclerView(page);
                    recyclerView.scrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public void onEventMainThread(BaseEvent param) {
        // HaveNewNotifyEvent shows the inbox red dot and ReadNewNotifyEvent hides it;
        // AddStoryEvent reloads from page 1, the same way a refresh does.
        if(param instanceof HaveNewNotifyEvent){
            img_red_point.setVisibility(View.VISIBLE);
        }
        if(param instanceof ReadNewNotifyEvent){
            img_red_point.setVisibility(View.GONE);
        }
        if (param instanceof AddStoryEvent){
            page=1;
            setRecyclerView(page);
        }
    }

    @Subscribe
    public void setLikesDate(LikesEvent event){
        // Updates the entry in place and redraws the whole list. The count is stored as text, so
        // "5" becomes "6" on a like and "4" on an unlike. A count that is not a number makes
        // Integer.valueOf throw NumberFormatException, and event.getPosition() must be a valid
        // index into list.
        if (event.isIslikes()){
            list.get(event.getPosition()).setIs_praise(1);
            list.get(event.getPosition()).setClick_like_num(""+
                (Integer.valueOf(list.get(event.getPosition()).getClick_like_num())+1));
        }else{
            list.get(event.getPosition()).setIs_praise(0);
            list.get(event.getPosition()).setClick_like_num(""+
                (Integer.valueOf(list.get(event.getPosition()).getClick_like_num())-1));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any refresh or load-more still in progress when the activity is destroyed; the
        // outer check covers a ptr_frame that has already been cleared.
        if(ptr_frame!=null) {
            if (ptr_frame.isRefreshing()){
                ptr_frame.refreshComplete();
            }
            if (ptr_frame.isLoadingMore()){
                ptr_frame.loadMoreComplete(true);
            }
        }
    }
}
