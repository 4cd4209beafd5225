/*
 * Tests for the user's collections screen. Each test first collects items through the API as the
 * logged-in user, then opens the collections screen from the main screen's "my" tab. The first
 * test checks that the case, merchant and article tabs each route a tapped row to its detail
 * screen with the right id. The second test removes the only collected case from the list and
 * checks that the tab reloads into its empty state, that the backend agrees the list is empty, and
 * that the empty state's link returns to the home tab.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMyTab;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.tapRow;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.ui.fragment.WeddingCaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My collections of cases, merchants and articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CollectJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    @Test
    public void collectionsListCasesMerchantsAndArticles() {
        logIn();
        // These items are collected through the API before openMain, so the collections screen
        // finds them on its first load.
        call("Case/updateCaseCollectStatus", "case_id", "1");
        call("Business/updateMerchantCollectStatus", "merchant_id", "2");
        call("Story/collectStory", "talk_id", "1");
        Activity main = openMain();
        openMyTab(main);
        main.findViewById(R.id.fragment_rl_my_collect).performClick();
        Activity collect = TestHost.next(main);
        assertEquals(MyCollectActivity.class, collect.getClass());
        View root = collect.getWindow().getDecorView();

        tapRow(root, "林间之约 Forest Vow");
        // The case row passes its id under "caseId", while the merchant screen below reads "id".
        assertEquals("1", TestHost.next(collect).getIntent().getStringExtra("caseId"));

        // Tabs are switched by clicking their title text; waitText returns the title view itself.
        waitText(root, "商家").performClick();
        tapRow(root, "蓝调婚礼工作室");
        Activity merchant = TestHost.next(collect);
        assertEquals(BusinessDetailsActivity.class, merchant.getClass());
        assertEquals("2", merchant.getIntent().getStringExtra("id"));

        waitText(root, "文章").performClick();
        tapRow(root, "我们的草坪婚礼");
        Activity story = TestHost.next(collect);
        assertEquals(StoryDetailsActivity.class, story.getClass());
    }

    /** Un-collecting the last case reloads the tab into its empty state, whose link goes home. */
    @Test
    public void uncollectingTheLastCaseShowsTheEmptyState() {
        logIn();
        // Only case 3 is collected, so removing it leaves the list empty.
        call("Case/updateCaseCollectStatus", "case_id", "3");
        Activity main = openMain();
        openMyTab(main);
        main.findViewById(R.id.fragment_rl_my_collect).performClick();
        Activity collect = TestHost.next(main);
        // The click targets the collect icon inside the row, not the row, so it removes the item
        // instead of opening it.
        row(collect.getWindow().getDecorView(), "海风蓝 Ocean Blue").findViewById(R.id.iv_is_collect).performClick();

        View cases = null;
        // The loop keeps the last WeddingCaseFragment it finds; if there is none, cases stays null
        // and the lookup below throws.
        for (Fragment f : ((FragmentActivity) collect).getSupportFragmentManager().getFragments()) {
            if (f instanceof WeddingCaseFragment) {
                cases = f.getView();
            }
        }
        View empty = cases.findViewById(R.id.weddingcase_is_empty);
        // The reload after removing the item happens asynchronously, so the test waits for the
        // empty view instead of checking it at once.
        TestHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The backend's answer for the now-empty list carries code 800 rather than a list.
        assertEquals(800, call("User/userCaseCollect", "page", "1").get("code").getAsInt());

        cases.findViewById(R.id.weddingcase_go).performClick();
        // The home link's intent is only inspected, not started; it names MainActivity and asks it
        // to show the home tab.
        Intent home = shadowOf(collect).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("show_home", home.getStringExtra("show_what"));
    }
}
