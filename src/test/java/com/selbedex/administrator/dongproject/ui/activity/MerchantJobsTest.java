/*
 * Robolectric tests of BusinessDetailsActivity, reached from the home screen's second tab, and of
 * the two screens it opens: EvaluateListActivity for reviews and WorksExhibitionActivity for the
 * merchant's cases. merchant() logs in and opens the page. The other helpers come from
 * CaseJobsTest: waitText, row and tapRow find views by their text, popup returns the latest
 * popup's content, and firstListed reads the first id from a list endpoint so that a collect made
 * in the UI can be checked on the server. The h1200dp qualifier gives every test a 1200dp-tall
 * screen.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.before;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.firstListed;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openChat;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.popup;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.tapRow;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A merchant's page and what the user does on it; its reviews; its works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MerchantJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    @Test
    public void merchantPageShowsTheStoreAndActsOnIt() {
        // Once the page is open, the static Constants.ORDER_TYPE must read 2; a value left by
        // another screen would fail here.
        Activity page = merchant("花间婚礼策划");
        assertEquals(2, Constants.ORDER_TYPE);
        View root = page.getWindow().getDecorView();
        // Waiting for the address first gives the page's data time to bind before the remaining
        // texts are read in one pass.
        waitText(root, "四川省成都市武侯区示例路1号");
        List<String> shown = TestHost.texts(page);
        for (String s : new String[]{"花间婚礼策划", "2条评价", "专注森系与中式婚礼。Garden and Chinese-style weddings.", "红妆 Red Ceremony"}) {
            assertTrue(s, shown.contains(s));
        }

        // The top-right icon opens the popup menu, and it is opened again before each action so
        // that every item is tapped on a freshly shown popup.
        page.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_collection).performClick();
        waitToast("收藏成功");
        // Checks the server side: the first collected merchant id must be 1, the merchant this
        // page shows.
        assertEquals("1", firstListed("User/userMerchantCollect"));

        page.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_share).performClick();
        // Share first asks for a target in an AlertDialog; item 0 is chosen through the shadow of
        // its list view.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(pick.getListView()).performItemClick(0);
        waitToast("分享成功");

        // The permission is granted first so the call button's tap reaches the dial intent. The
        // tel: URI carries the store's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.ib_call_phone).performClick();
        assertEquals("tel:02800000001", shadowOf(page).getNextStartedActivity().getDataString());

        page.findViewById(R.id.ib_im_rongyun).performClick();
        Activity chat = openChat(page);
        // The chat opens with targetId m1 and must show the store's name.
        assertEquals("m1", chat.getIntent().getData().getQueryParameter("targetId"));
        assertTrue(TestHost.texts(chat).contains("花间婚礼策划"));

        page.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_report).performClick();
        Activity report = TestHost.next(page);
        assertEquals(Report2Activity.class, report.getClass());
        // The report screen receives the merchant id as a string extra, which is 1 here.
        assertEquals("1", report.getIntent().getStringExtra("merchant_id"));

        // The booking intent is inspected rather than started. Its serialized
        // CustomizeWeddingRequestMessage must carry one-element arrays holding this merchant's id
        // and phone.
        page.findViewById(R.id.bt_order_business).performClick();
        Intent book = shadowOf(page).getNextStartedActivity();
        assertEquals(AppointmentBusinessActivity.class.getName(), book.getComponent().getClassName());
        CustomizeWeddingRequestMessage m = (CustomizeWeddingRequestMessage) book.getSerializableExtra("weddingMessage");
        assertArrayEquals(new String[]{"1"}, m.getMerchant_ids());
        assertArrayEquals(new String[]{"02800000001"}, m.getMerchant_phones());
    }

    @Test
    public void reviewsListTheMerchantsReviews() {
        Activity page = merchant("花间婚礼策划");
        // The review count text shows that the page's data is bound before the review area is
        // tapped.
        waitText(page.getWindow().getDecorView(), "2条评价");
        page.findViewById(R.id.ll_evaluate).performClick();
        Activity reviews = TestHost.next(page);
        assertEquals(EvaluateListActivity.class, reviews.getClass());
        View root = reviews.getWindow().getDecorView();
        // row(...) returns the list row that holds the review text; its photo strip is searched
        // further below.
        View review = row(root, "布置很用心，现场很美。Lovely setting, very careful work.");
        waitText(root, "Lily");
        // tv_avg_start holds the average rating (4.5 for this merchant), and tv_add_time holds the
        // line giving the month the merchant joined.
        assertEquals("4.5", ((TextView) reviews.findViewById(R.id.tv_avg_start)).getText().toString());
        assertEquals("2017年07月加入懂懂", ((TextView) reviews.findViewById(R.id.tv_add_time)).getText().toString());
        assertEquals(View.GONE, reviews.findViewById(R.id.tv_nodata).getVisibility());

        // the review's photo opens in the image pager
        android.support.v7.widget.RecyclerView photos = review.findViewById(R.id.rl_image);
        // The photo list binds after the row, so its first child is waited for before the click.
        // The image pager shows as a popup window, not as an activity.
        TestHost.waitFor(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The works: sorted, collected, booked; a work opens as a merchant booking (ORDER_TYPE 2). */
    @Test
    public void worksListTheMerchantsCasesAndBookIt() {
        Activity page = merchant("花间婚礼策划");
        waitText(page.getWindow().getDecorView(), "红妆 Red Ceremony");
        page.findViewById(R.id.look_all).performClick();
        Activity works = TestHost.next(page);
        assertEquals(WorksExhibitionActivity.class, works.getClass());
        View root = works.getWindow().getDecorView();
        assertEquals("花间婚礼策划", ((TextView) works.findViewById(R.id.store_name)).getText().toString());
        waitText(root, "林间之约 Forest Vow");
        // before(...) tells whether the first text is placed ahead of the second. The default
        // order puts 红妆 Red Ceremony first, and the price-low sort must reverse it.
        assertTrue(before(works, "红妆 Red Ceremony", "林间之约 Forest Vow"));
        works.findViewById(R.id.ib_icon_right).performClick();
        popup().findViewById(R.id.tv_price_low).performClick();
        TestHost.waitFor(() -> before(works, "林间之约 Forest Vow", "红妆 Red Ceremony"));

        // Each work row has its own collect icon; collecting 红妆 Red Ceremony must store case id 2
        // on the server.
        row(root, "红妆 Red Ceremony").findViewById(R.id.iv_is_collect).performClick();
        waitToast("收藏成功");
        assertEquals("2", firstListed("User/userCaseCollect"));

        // The page-level booking button books the merchant itself and passes merchant_id 1.
        works.findViewById(R.id.bt_ordered).performClick();
        Activity book = TestHost.next(works);
        assertEquals(AppointmentBusinessActivity.class, book.getClass());
        assertEquals("1", book.getIntent().getStringExtra("merchant_id"));

        // Opening a work from this screen must leave ORDER_TYPE at 2. The detail page then labels
        // its button 预约商家, and its phone button dials the store.
        tapRow(root, "红妆 Red Ceremony");
        Activity detail = TestHost.next(works);
        assertEquals(CaseDetail2Activity.class, detail.getClass());
        assertEquals(2, Constants.ORDER_TYPE);
        waitText(detail.getWindow().getDecorView(), "18800");
        assertEquals("预约商家", ((TextView) detail.findViewById(R.id.bt_order_business)).getText().toString());
        // a merchant booking calls the store, not the platform
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.ib_call_phone).performClick();
        assertEquals("tel:02800000001", shadowOf(detail).getNextStartedActivity().getDataString());
        // The booking intent from a work carries that work's case id 2 together with the merchant
        // id.
        detail.findViewById(R.id.bt_order_business).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("case_id"));
        assertArrayEquals(new String[]{"1"}, ((CustomizeWeddingRequestMessage) next.getSerializableExtra("weddingMessage")).getMerchant_ids());
    }

    /** Logged in, the home tab's featured merchants page, then the merchant's row. */
    static Activity merchant(String name) {
        // Tab index 1 of tl_wedding_home lists the featured merchants; tapRow finds the merchant
        // by its shown name and taps its row.
        logIn();
        Activity main = openMain();
        ((TabLayout) main.findViewById(R.id.tl_wedding_home)).getTabAt(1).select();
        tapRow(main.getWindow().getDecorView(), name);
        Activity page = TestHost.next(main);
        assertEquals(BusinessDetailsActivity.class, page.getClass());
        return page;
    }
}
