/*
 * Shows a user's orders split by status across five tabs, and each tab is a pager page holding one
 * order-list fragment. initData builds the fragment list and a matching title list in the same
 * order. It hands both lists to a pager adapter, ties the tab bar to the pager and then opens the
 * page named by the launching intent. That page index is kept in showType and selected again
 * whenever an order change event of type orderMerchant arrives on the main thread.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.ui.adapter.OrdersFragmentPagerAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.OrdersByTypeFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

import java.util.ArrayList;

/**
 * 各种类型订单显示
 */
public class OrderByTypeActivity extends BaseActivity {
    @Bind(R.id.order_by_type_toolbar)
    CToolBar orderByTypeToolbar;
    @Bind(R.id.order_by_type_tbl)
    TabLayout orderByTypeTbl;
    @Bind(R.id.order_by_type_vp)
    ViewPager orderByTypeVp;
    OrdersFragmentPagerAdapter mPagerAdapter;
    ArrayList<Fragment> mFragments;
    ArrayList<String> mTitles;
    /**
     * Zero-based index of the tab to open. It is read once, in initData.
     */
    private int showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_by_type;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, the first tab. For example, showType 2 opens the third
        // page, whose fragment was made with status "3".
        showType = getIntent().getIntExtra("showType", 0);
        mFragments = new ArrayList<>();
        mTitles=new ArrayList<>() ;
        // Fragments and titles are added in the same order, so position n of each list describes
        // the same tab. The status strings run from "1" to "5".
        mFragments.add(OrdersByTypeFragment.newInstance("1"));//待支付
        mFragments.add(OrdersByTypeFragment.newInstance("2"));//已支付，待抢单（预约/指派）
        mFragments.add(OrdersByTypeFragment.newInstance("3"));//服务中
        mFragments.add(OrdersByTypeFragment.newInstance("4"));//已完成
        mFragments.add(OrdersByTypeFragment.newInstance("5"));//退款

        mTitles.add(getResources().getString(R.string.pay_order_type_unpay));
        mTitles.add(getResources().getString(R.string.pay_order_type_grab));
        mTitles.add(getResources().getString(R.string.pay_order_type_inserver));
        mTitles.add(getResources().getString(R.string.pay_order_type_complete));
        mTitles.add(getResources().getString(R.string.pay_order_type_refund));
        mPagerAdapter = new OrdersFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        orderByTypeVp.setAdapter(mPagerAdapter);
        orderByTypeTbl.setupWithViewPager(orderByTypeVp);
        // getTabAt returns null for an index with no tab, such as a showType of 7, so the tab is
        // selected only when it exists.
        if (orderByTypeTbl.getTabAt(showType) != null) {
            orderByTypeTbl.getTabAt(showType).select();
        }
        orderByTypeVp.setCurrentItem(showType);
    }

    @Override
    protected void setListener() {
        orderByTypeToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        if (baseEvent instanceof OrderChangeEvent) {
            // Only events whose type is orderMerchant move the screen back to the page it was
            // opened on. All other events leave the pager where it is.
            if ("orderMerchant".equals(((OrderChangeEvent) baseEvent).getType())) {
                if (orderByTypeTbl.getTabAt(showType) != null) {
                    orderByTypeTbl.getTabAt(showType).select();
                }
                orderByTypeVp.setCurrentItem(showType);
            }
        }
    }

}
