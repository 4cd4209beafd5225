/*
 * Shows two tabs, one per fragment, over a paging view, and keeps the tab strip and the pager at
 * the same position: selecting a tab moves the pager, and a page change moves the tab. initData
 * builds the titles, tab entries and fragments in matching order. The toolbar's left button closes
 * the screen. notwork swaps the content for a network-error panel whose reload button brings the
 * content back once a connection is found.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ToxicBakery.viewpager.transforms.ZoomOutTranformer;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.adapter.FragmentAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.MyBestieCommentFragment;
import com.selbedex.administrator.dongproject.ui.fragment.MyTalkFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.CustomViewPager;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyBestieActivity extends BaseActivity{

    @Bind(R.id.mybestie_tab_layout)
    CommonTabLayout tabLayout;
    @Bind(R.id.mybestie_tab_vp)
    CustomViewPager tabvp;
    /**
     * Raw list of tab titles. It is turned into tab entries and also handed to FragmentAdapter, so
     * its order must match mFragments.
     */
    private ArrayList mTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentAdapter adapter;
    @Bind(R.id.networke_layout)
    RelativeLayout networke_layout;
    @Bind(R.id.mybestie_content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;
    @Bind(R.id.my_bestie_toolbar)
    CToolBar mCToolBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_bestie;
    }

    @Override
    protected void initData() {
        mTitles.add("我的说说");
        mTitles.add("评论");
        // Creates one TabEntity per title, so the tab at position i labels the fragment added at
        // position i below.
        for (int i = 0; i  < mTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i).toString()));
        }
        tabLayout.setTabData(mTabEntities);
        //初始化fragment
        mFragments.add(new MyTalkFragment());
        // Order matters: MyTalkFragment becomes page 0 under the first title, and
        // MyBestieCommentFragment becomes page 1 under the second.
        mFragments.add(new MyBestieCommentFragment());
        adapter = new FragmentAdapter(getSupportFragmentManager(),mFragments,mTitles);
        tabvp.setAdapter(adapter);
        tabvp.setScanScroll(false);
        // The true argument makes ViewPager draw child pages in reverse order while the
        // transformer animates them.
        tabvp.setPageTransformer(true, new ZoomOutTranformer());//设置viewpager动画

        // Tab taps drive the pager, and re-selecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabvp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Mirror of the tab listener, so any page change keeps the highlighted tab in step with
        // the visible page.
        tabvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置当前tab
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void setListener() {
        mCToolBar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void notwork() {
        networke_layout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.isNetworkAvailable(context)){
                    networke_layout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }else{
                    UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
                }
            }
        });
    }
}
