/*
 * Fetches the introduction entries for a wedding type id passed in the intent and shows them
 * either as one list or as tabbed pages. initData reads the id and calls getData. When there are
 * several entries, getData's onNext shows the pager container, builds one tab per title and then
 * calls initViewPager. Otherwise it shows the single list, filled from the first entry.
 * initViewPager makes one ListView per entry, wraps them in MyViewPagerAdapter and keeps tab
 * selection and page selection in step through two listeners.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.WeddingIntroValueModel;
import com.selbedex.administrator.dongproject.model.WeddingIntroduceModel;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingIntraduceAdapter;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:婚礼介绍
 */
public class WeddingIntroduceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the caller passes the type id read in initData.
     */
    public static final String PRAMA_TYPE_ID = "type_id";
    @Bind(R.id.title_text)
    TextView title;
    @Bind(R.id.title_fish)
    TextView finishTv;
    @Bind(R.id.rlyt_no_pager)
    RelativeLayout nopagerRlyt;
    @Bind(R.id.rlyt_view_pager)
    RelativeLayout pagerRlyt;
    @Bind(R.id.pager_layout)
    CommonTabLayout tabLayout;//ViewPager title
    @Bind(R.id.pager_vp)
    ViewPager viewPager;
    @Bind(R.id.lv_no_pager)
    ListView nopagerLv;
    private ArrayList<String> titleList = new ArrayList<>();
    private WeddingIntraduceAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Replaced in initData by the extra's value, which is null if the extra was not set.
     */
    private String caseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wedding_introduce;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        caseId = getIntent().getStringExtra(PRAMA_TYPE_ID);
        title.setVisibility(View.VISIBLE);

        finishTv.setVisibility(View.VISIBLE);
        finishTv.setOnClickListener(this);

        getData();
    }

    //设置ViewPager
    private void initViewPager(final BaseListModel<WeddingIntroduceModel> baseDataModel) {
        // Each page gets its own adapter; the adapter field is overwritten on each pass and ends
        // up referring to the last page's adapter.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < baseDataModel.getData().size(); i++) {
            ListView listView = new ListView(this);
            listView.setDivider(null);
            WeddingIntroduceModel introduceModel = baseDataModel.getData().get(i);
            List<WeddingIntroValueModel> modelList = introduceModel.getList();
            adapter = new WeddingIntraduceAdapter(this, modelList);
            listView.setAdapter(adapter);
            views.add(listView);
        }
        // The views list is built in entry order, so page i shows entry i and matches tab i built
        // in getData.
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(this, views);
        viewPager.setAdapter(pagerAdapter);

        //标签与页面联动
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // setOnPageChangeListener replaces any earlier listener rather than adding one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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

    private void getData() {
        ApiService.Factory.createApiService().weddingIntraduce(caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<WeddingIntroduceModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseListModel<WeddingIntroduceModel> baseDataModel) {
                        if (null != baseDataModel.getData()) {
                            // More than one entry switches to the tabbed pager with the fixed
                            // title 室内婚礼. One tab is made per entry.
                            if (baseDataModel.getData().size() > 1) {
                                pagerRlyt.setVisibility(View.VISIBLE);
                                nopagerRlyt.setVisibility(View.GONE);
                                title.setText("室内婚礼");
                                // titleList and mTabEntities are fields that only grow; with the
                                // single call from initData they hold one title per entry.
                                // setTabData runs before initViewPager, so the tabs exist when the
                                // page listener selects them.
                                for (int i = 0; i < baseDataModel.getData().size(); i++) {
                                    titleList.add(baseDataModel.getData().get(i).getTitle());
                                }

                                for (int i = 0; i < titleList.size(); i++) {
                                    mTabEntities.add(new TabEntity(titleList.get(i).toString()));
                                }
                                tabLayout.setTabData(mTabEntities);
                                initViewPager(baseDataModel);
                            } else {
                                // Otherwise the plain list is shown and filled from the first
                                // entry, whose title becomes the screen title.
                                nopagerRlyt.setVisibility(View.VISIBLE);
                                pagerRlyt.setVisibility(View.GONE);
                                title.setText(baseDataModel.getData().get(0).getTitle());
                                List<WeddingIntroValueModel> modelList = baseDataModel.getData().get(0).getList();
                                adapter = new WeddingIntraduceAdapter(WeddingIntroduceActivity.this, modelList);
                                nopagerLv.setAdapter(adapter);

                            }
                        }
                    }
                });


    }

    /**
     * Pages are prebuilt ListViews kept in viewList for the pager's lifetime; the adapter only
     * attaches and detaches them.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private Context context;
        private List<View> viewList;

        public MyViewPagerAdapter(Context context, List<View> viewList) {
            this.context = context;
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        /**
         * Only detaches the view; it stays in viewList and is reattached when the page is needed
         * again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A View can have only one parent, so a page still attached elsewhere is removed from
            // that parent first; adding it directly would throw.
            if (viewList.get(position).getParent() == null) {
                ((ViewPager) container).addView(viewList.get(position), 0);
            } else {
                ((ViewGroup) viewList.get(position).getParent()).removeView(viewList.get(position));
                ((ViewPager) container).addView(viewList.get(position), 0);
            }
            return viewList.get(position);
        }
    }


}
