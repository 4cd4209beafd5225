/*
 * Hosts the wedding tab screen. A TabLayout is tied to a ViewPager whose two pages are
 * WeddingRecyclerFragment and WeddingBusinessFragment; the screen also has a city label, a header
 * image and three clickable controls. initData registers with EventBus, fills the city label from
 * the cache and wires the pager through WeddingTabAdapter on the child fragment manager.
 * setListener attaches the click and tab listeners. A CityChangeEvent refreshes the city label,
 * and a posted WeddingImage loads the header background.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.WeddingImage;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingTabAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介    绍:婚礼
 */
public class WeddingFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    @Bind(R.id.btn_wedding_customized)
    Button btn_wedding_customized;
    @Bind(R.id.iv_wedding_head_bg)
    ImageView iv_wedding_head_bg;
    @Bind(R.id.iv_home_wedding_right)
    ImageView iv_home_wedding_right;
    @Bind(R.id.tl_wedding_home)
    TabLayout tl_wedding_home;
    @Bind(R.id.ll_wedding_city)
    LinearLayout ll_wedding_city;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_city_name)
    TextView tv_city_name;
    /**
     * The titles and fragments are kept in the same order: index 0 goes with
     * WeddingRecyclerFragment and index 1 with WeddingBusinessFragment. Both arrays are handed to
     * WeddingTabAdapter.
     */
    private String[] mTitles = {"定制婚礼", "精选商家"};
    /**
     * Both child fragments are created once, when this WeddingFragment instance is constructed,
     * not on each initData.
     */
    private Fragment[] fragments = {WeddingRecyclerFragment.newInstance(),
            WeddingBusinessFragment.newInstance()};
    private WeddingTabAdapter adapter;
    /**
     * This is set in initData, and setHeadImage needs it to load the header picture.
     */
    private ImageManager imageManager;
    public static WeddingFragment newInstance() {
        Bundle args = new Bundle();
        WeddingFragment fragment = new WeddingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wedding;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void initData() {
        // From here until onDestroy, onEventMainThread and setHeadImage receive posted events.
        EventBus.getDefault().register(this);
        // An empty cached city name falls back to the fixed default city text.
        tv_city_name.setText(TextUtils.isEmpty(PrUtils.getCacheData("cityName", context)) ?
                "成都市" : PrUtils.getCacheData("cityName", context));
        imageManager = new ImageManager(context);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than in the activity.
        adapter = new WeddingTabAdapter(getChildFragmentManager(), mTitles, fragments);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager adapter, so tab labels come from the
        // titles given to WeddingTabAdapter.
        tl_wedding_home.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        btn_wedding_customized.setOnClickListener(this);
        iv_home_wedding_right.setOnClickListener(this);
        ll_wedding_city.setOnClickListener(this);
        tl_wedding_home.addOnTabSelectedListener(this);
        // Returning false leaves every touch unconsumed, so the pager still handles swipes itself.
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent param) {
        if (param instanceof CityChangeEvent) {
            // The new name is read from the cache rather than the event, with no default for an
            // empty value.
            tv_city_name.setText(PrUtils.getCacheData("cityName", context));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wedding_customized:
                // The customize button sets order type 1 and the filter icon sets 3 before
                // navigating; the city row leaves it unchanged.
                Constants.ORDER_TYPE = 1;
                NavigatManager.gotoChoseType(context);
                break;
            case R.id.ll_wedding_city:
                NavigatManager.gotoSelectCity(context);
                break;
            case R.id.iv_home_wedding_right:
                Constants.ORDER_TYPE = 3;
                NavigatManager.gotoScreen(context);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both branches are empty, so selecting a tab only switches the pager.
        switch (tab.getPosition()) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Being non-sticky, only WeddingImage events posted while this fragment is registered are
     * delivered.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void setHeadImage(WeddingImage image) {
        // The image URL is loaded into the header background view.
        imageManager.loadUrlImage(image.getImg(), iv_wedding_head_bg);
    }
}
