/*
 * Checks the main screen's home tab against the test backend. It covers the city the tab shows and
 * caches, the sections and cases listed for that city, and the featured merchants tab. It also
 * covers both ways the city changes: the prompt shown when the located city differs from the
 * cached one, and the city picker. Cities are told apart by the cached cityId, 1 for 成都市 and 2 for
 * 北京市, and content of the other city must be absent. Opening a case or a merchant also sets
 * Constants.ORDER_TYPE, to 3 and 2 respectively.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.find;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.firstListed;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.tapRow;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.ProvinceModel;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.selectcity.Activity01;
import com.selbedex.administrator.dongproject.ui.activity.BusinessDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.CaseDetail2Activity;
import com.selbedex.administrator.dongproject.ui.activity.MainActivity;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab's sections for my city; the city follows the location, or the city picker; featured merchants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    @Test
    public void homeShowsMyCitysSectionsAndOpensACase() {
        logIn();
        Activity main = openMain();
        View root = main.getWindow().getDecorView();
        // The home sections load asynchronously, and each waitText runs the looper until its text
        // appears.
        waitText(root, "森系");
        waitText(root, "中式");
        waitText(root, "海风蓝 Ocean Blue");
        // 京韵 Beijing Court is Beijing content, so it must not appear while the city is Chengdu.
        assertNull(find(root, "京韵 Beijing Court"));
        assertEquals("成都市", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
        // the location stand-in has no fix: the app falls back to Chengdu and caches it
        assertEquals("1", PrUtils.getCacheData("cityId", main));
        assertEquals("您当前位于成都市", toast());

        tapRow(root, "林间之约 Forest Vow");
        Activity detail = TestHost.next(main);
        assertEquals(CaseDetail2Activity.class, detail.getClass());
        // The case row passes its id as the string extra caseId and starts the case-package order
        // flow.
        assertEquals("1", detail.getIntent().getStringExtra("caseId"));
        assertEquals(3, Constants.ORDER_TYPE);
    }

    /** Recreated, as after a rotation, the main screen holds the home tab's fragment once. */
    @Test
    public void recreatedMainHoldsTheHomeTabOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity from its saved state. If a restored home fragment and a
        // newly added one both sat in main_realtabcontent, the count would be two.
        main.recreate();
        int tabs = 0;
        for (android.support.v4.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            tabs += f.getId() == R.id.main_realtabcontent ? 1 : 0;
        }
        assertEquals(1, tabs);
    }

    /** A cached city other than the located one: the prompt's left button switches the home tab. */
    @Test
    public void locatedCityPromptSwitchesTheHomeCity() {
        logIn();
        // A cached Beijing (id 2) while location resolves to Chengdu makes the app first load
        // Beijing, then offer the located city.
        PrUtils.cacheData("cityId", "2", org.robolectric.RuntimeEnvironment.getApplication());
        PrUtils.cacheData("cityName", "北京市", org.robolectric.RuntimeEnvironment.getApplication());
        AppCompatActivity main = (AppCompatActivity) openMain();
        View root = main.getWindow().getDecorView();
        waitText(root, "京韵 Beijing Court");
        // The prompt is a DialogFragment added later on the main looper, so the test waits for its
        // tag before reading its dialog.
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fragment_tooltip") != null);
        Dialog prompt = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tooltip")).getDialog();
        // The left button takes the located city: the tab reloads Chengdu content, caches id 1 and
        // closes the prompt.
        prompt.findViewById(R.id.fragment_tooltip_btn_left).performClick();

        waitText(root, "林间之约 Forest Vow");
        assertNull(find(root, "京韵 Beijing Court"));
        assertEquals("成都市", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("1", PrUtils.getCacheData("cityId", main));
        assertFalse(prompt.isShowing());
    }

    /** The city label opens the picker; a served city is cached, the home tab reloads, the picker closes. */
    @Test
    public void cityPickerSwitchesTheHomeCity() {
        logIn();
        Activity main = openMain();
        View root = main.getWindow().getDecorView();
        waitText(root, "林间之约 Forest Vow");
        main.findViewById(R.id.ll_wedding_city).performClick();
        Activity picker = TestHost.next(main);
        assertEquals(Activity01.class, picker.getClass());

        // Choosing a served city closes the picker, and the home tab reloads with Beijing content
        // and cached id 2.
        pick(picker, "北京市", "北京市");
        TestHost.waitFor(picker::isFinishing);
        waitText(root, "京韵 Beijing Court");
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("2", PrUtils.getCacheData("cityId", main));
    }

    /** A city the service does not cover: the server's message, the picker stays, the city stays. */
    @Test
    public void cityPickerKeepsTheCityWhenTheCityIsNotServed() {
        logIn();
        Activity main = openMain();
        waitText(main.getWindow().getDecorView(), "林间之约 Forest Vow");
        main.findViewById(R.id.ll_wedding_city).performClick();
        Activity picker = TestHost.next(main);
        pick(picker, "广东省", "广州市");
        // Guangzhou is not served, so the server's message shows as a toast. The picker stays
        // open, and the cached id 1 and the label are unchanged.
        waitToast("该城市暂未开通服务");
        assertFalse(picker.isFinishing());
        assertEquals("1", PrUtils.getCacheData("cityId", main));
        assertEquals("成都市", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
    }

    /** The featured merchants of my city; a heart collects one, a tap opens it as a booking. */
    @Test
    public void featuredMerchantsOfMyCity() {
        logIn();
        Activity main = openMain();
        ((TabLayout) main.findViewById(R.id.tl_wedding_home)).getTabAt(1).select();
        View root = main.getWindow().getDecorView();
        waitText(root, "花间婚礼策划");
        waitText(root, "小确幸婚礼");
        assertNull(find(root, "京城喜事"));

        row(root, "蓝调婚礼工作室").findViewById(R.id.iv_store_commented).performClick();
        waitToast("收藏成功");
        // firstListed reads back the merchant id the backend got for User/userMerchantCollect: 2,
        // the id of 蓝调婚礼工作室.
        assertEquals("2", firstListed("User/userMerchantCollect"));
        // The heart turns to icon_collection_red once the reply is handled. The row is looked up
        // on every poll, since the list can give it a new view when it refreshes.
        TestHost.waitFor(() -> shadowOf(((ImageView) row(root, "蓝调婚礼工作室").findViewById(R.id.iv_store_commented))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_collection_red);

        tapRow(root, "蓝调婚礼工作室");
        Activity page = TestHost.next(main);
        assertEquals(BusinessDetailsActivity.class, page.getClass());
        // The merchant page gets the id as the string extra "id", and the merchant order flow is
        // set.
        assertEquals("2", page.getIntent().getStringExtra("id"));
        assertEquals(2, Constants.ORDER_TYPE);
    }

    /**
     * Clicks a city in Activity01's expandable province list the way a user would. Provinces load
     * after the picker starts, so it first waits for groups. The province is expanded because a
     * child has a flat list position only while its group is open, and performItemClick takes that
     * flat position. The assert requires a click listener to handle the click. It fails when the
     * province or city is not listed.
     */
    private static void pick(Activity picker, String province, String city) {
        ExpandableListView list = picker.findViewById(R.id.select_city_elv);
        TestHost.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            if (!((ProvinceModel) a.getGroup(g)).getName().equals(province)) {
                continue;
            }
            list.expandGroup(g);
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                if (city.equals(((com.bigkoo.pickerview.model.CityNameModel) a.getChild(g, c)).getName())) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    assertTrue(list.performItemClick(null, flat, 0));
                    return;
                }
            }
        }
        throw new AssertionError("no " + city);
    }
}
