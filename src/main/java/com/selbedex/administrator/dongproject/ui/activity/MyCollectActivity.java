/*
 * Shows the user's collections as three tabs, each backed by a fragment in a paging view, plus a
 * back button and a network-error panel. initData builds titles, tab entities and fragments in
 * matching order, and two listeners keep the tab strip and the pager on the same index. notwork
 * swaps the content for the error panel, and its retry button only swaps back once connectivity is
 * available. onResume and onPause report page start and end to the analytics SDK under the same
 * page name.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.adapter.FragmentAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.CollectBestieFragment;
import com.selbedex.administrator.dongproject.ui.fragment.CollectStoryFragment;
import com.selbedex.administrator.dongproject.ui.fragment.WeddingCaseFragment;
import com.selbedex.administrator.dongproject.ui.view.CustomViewPager;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 类描述：我的收藏页
 */

public class MyCollectActivity extends BaseActivity  implements View.OnClickListener {

    /**
     * The bound fields are package-private rather than private because the generated binder in the
     * same package assigns them directly.
     */
    @Bind(R.id.mycollect_tab_layout)
    CommonTabLayout tabLayout;
    @Bind(R.id.mycollect_tab_vp)
    CustomViewPager tabvp;
    @Bind(R.id.ib_left_back)
    ImageButton ibBack;
    private FragmentAdapter adapter;
    @Bind(R.id.networke_layout)
    RelativeLayout networke_layout;
    @Bind(R.id.mycollect_content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so that the analytics
        // start and end pair up.
        MobclickAgent.onPageStart("MyCollectActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyCollectActivity");
    }

    @Override
    protected void notwork() {
        // Only visibility changes here and on retry; no data is reloaded when the content
        // reappears.
        networke_layout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MyApplication.isNetworkAvailable(context)) {
                    networke_layout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    // On failure the error panel stays visible and only a snackbar is shown.
                    UtilsApp.setSnackbar(context,"重试失败，请检查您的网络");
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mycollect;
    }

    /**
     * The three lists are index-aligned: title i, tab i and fragment i describe the same page, so
     * a new page must be appended to all three at the same position.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initData() {
        mTitles.add(getString(R.string.my_collect_case_title));
        mTitles.add(getString(R.string.my_collect_bestie_title));
        mTitles.add("文章");

        // Creates one tab entity per title, so the tab count always equals the title count.
        for (int i = 0; i <mTitles.size(); i ++ ) {
            mTabEntities.add( new TabEntity(mTitles.get(i)));
        }
        tabLayout.setTabData(mTabEntities);

        mFragments.add(new WeddingCaseFragment());
        mFragments.add(new CollectBestieFragment());
        mFragments.add(new CollectStoryFragment());

        // The adapter receives fragments and titles in the same order, so page 1 is
        // CollectBestieFragment with the second title.
        adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        tabvp.setAdapter(adapter);
        tabvp.setScanScroll(false);
        // Passing true asks ViewPager to draw pages in reverse order while the transformer
        // animates them.
        tabvp.setPageTransformer(true, new TabletTransformer());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to page: tapping tab 2 shows page 2, the CollectStoryFragment.
                tabvp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //viewpager滑动监听
        tabvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page to tab: mirrors the tab listener, so a page change made any other way still
                // highlights the matching tab.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void setListener() {
        ibBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button's ID is handled; clicks from any other view fall through and are
        // ignored.
        switch (v.getId()) {
            //返回
            case R.id.ib_left_back:
                finish();
                break;
        }
    }
}
