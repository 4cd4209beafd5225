/*
 * Robolectric tests of the order screens: OrderByTypeActivity's status tabs, the pay dialog with
 * vouchers, OrderDetailsActivity, ServiceTextActivity and WriteEvaluateActivity. Orders are built
 * without the UI through a chain of static helpers, caseOrder, paid, appointed and serviced. Each
 * calls the one before it and advances the order one step with backend calls or BackendServer
 * hooks. Screen helpers open the orders screen from the main activity, select a tab and return its
 * fragment view, find a dialog fragment by its tag, and scan the toasts shown. Assertions read the
 * UI and then confirm results with direct backend queries such as info(id).
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** My orders by status, pay an existing order with vouchers, order details, service log, review. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The name every order row shows for case_id 1, the case that caseOrder orders.
     */
    static final String CASE = "林间之约 Forest Vow";

    @Before
    public void setUp() throws Exception {
        // testPayHook is a static field, so it is cleared before each test to keep one test's
        // setting from reaching the next.
        TestHost.isolate();
        WXAPIFactory.testPayHook = null;
    }

    @Test
    public void myOrdersListsAnUnpaidOrderWhichCanBeClosed() {
        // Passing full as 0 makes a deposit order, which shows on unpaid tab 0 with the deposit
        // button.
        String id = caseOrder(CaseJobsTest.logIn(), "0");
        Activity orders = openOrders();
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.order_by_type_tbl);
        assertEquals("待付款", tabs.getTabAt(0).getText().toString());
        assertEquals("已完成", tabs.getTabAt(3).getText().toString());
        View unpaid = page(orders, 0);
        waitText(unpaid, CASE);
        waitText(unpaid, "待支付");
        waitText(unpaid, "付定金");
        waitText(unpaid, "关闭订单").performClick();
        // tv_left_click confirms the close in the closeOrder dialog; the unpaid list must then
        // reload empty and show its no-data layout.
        dialog(orders, "closeOrder").findViewById(R.id.tv_left_click).performClick();
        toasted("关闭订单成功!");
        TestHost.waitFor(() -> unpaid.findViewById(R.id.order_by_type_rl_no_have).getVisibility() == View.VISIBLE);
        assertEquals("128", info(id).getAsJsonObject("order_info").get("order_status").getAsString());
    }

    @Test
    public void payAnOrderInFullWithNoMoreVouchersThanOwned() {
        // Passing full as 1 makes a full-payment order: pay_price 12000 instead of the 1200
        // deposit.
        String id = caseOrder(CaseJobsTest.logIn(), "1");
        Activity orders = openOrders();
        waitText(page(orders, 0), "付款").performClick();
        View pay = dialog(orders, "payDialog");
        waitText(pay, "您当前代金券数量为3张");
        waitText(pay, "￥12000.0");
        // Four taps on add with only three vouchers owned must stop at 3. The due amount falls
        // from 12000.0 to 11700.0, a reduction of 100 per voucher.
        for (int i = 0; i < 4; i++) {
            pay.findViewById(R.id.indent_ticket_add).performClick();
        }
        assertEquals("3", text(pay, R.id.indent_ticket_number));
        assertEquals("￥11700.0", text(pay, R.id.tv_need_pay));
        pay.findViewById(R.id.bt_pay).performClick();
        dialog(orders, "ChosePayWay").findViewById(R.id.chose_wx).performClick();
        // Choosing WeChat sends the order's price with coupon_num 3. The order still reads status
        // 0 until BackendServer.markPaid runs.
        TestHost.waitFor(() -> call("Orders/getOrderPrice", "order_id", id, "type", "2").getAsJsonObject("data").get("coupon_num").getAsInt() == 3);
        assertEquals("0", info(id).getAsJsonObject("order_info").get("order_status").getAsString());

        // markPaid settles the order on the server. The price detail then shows 11700 paid and 300
        // from vouchers, and tab 1 lists the order as paid and waiting for a merchant booking.
        assertTrue(BackendServer.markPaid(id));
        JsonObject price = info(id).getAsJsonObject("price_detail");
        assertEquals("11700", price.get("total_paid_money").getAsString());
        assertEquals("300", price.get("coupon_price").getAsString());
        View paid = page(openOrders(), 1);
        waitText(paid, "已支付，待预约");
        waitText(paid, "预约商家");
    }

    @Test
    public void orderDetailsShowTheOrderAndConfirmTheService() {
        String id = serviced(CaseJobsTest.logIn());
        Activity orders = openOrders();
        CaseJobsTest.tapRow(page(orders, 3), CASE);
        Activity details = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class, details.getClass());
        View root = details.getWindow().getDecorView();
        waitText(root, "确认服务");
        assertEquals(info(id).getAsJsonObject("order_info").get("order_no").getAsString(), text(root, R.id.tv_order_num));
        assertEquals("商家服务已结束", text(root, R.id.tv_order_status));
        assertEquals(CASE, text(root, R.id.tv_case_name));
        assertEquals("花间婚礼策划", text(root, R.id.rm_tv_merchant_name));
        // Deposit arithmetic: a product price of 12000 and a deposit of 1200 leave 12000 - 1200 =
        // 10800 to pay.
        assertEquals("12000", text(root, R.id.tv_product_money));
        assertEquals("1200", text(root, R.id.tv_pay_money));
        assertEquals("10800", text(root, R.id.tv_pay_price));
        waitText(root, "服务完成");

        // bt_order_status reads 确认服务 until the confirm reply, after which it reads 评价服务 and the
        // status line changes.
        details.findViewById(R.id.bt_order_status).performClick();
        toasted("确认服务成功!");
        waitText(root, "评价服务");
        assertEquals("已确认商家服务", text(root, R.id.tv_order_status));
    }

    @Test
    public void theServiceLogShowsWhatTheMerchantWrote() {
        String id = appointed(CaseJobsTest.logIn());
        Activity orders = openOrders();
        // Appointed orders sit on tab 2. With no log entry yet, tapping the log button leads to
        // the toast 商家还未添加服务日志.
        View serving = page(orders, 2);
        waitText(serving, "支付尾款");
        waitText(serving, "服务日志").performClick();
        nextStarted(orders);
        toasted("商家还未添加服务日志");

        assertTrue(BackendServer.addServiceLog(id, "布置场地", "鲜花拱门已搭好"));
        waitText(serving, "服务日志").performClick();
        Activity log = nextStarted(orders);
        assertEquals(ServiceTextActivity.class, log.getClass());
        // Each log item's iv_status_src expands it to show the text written for that step.
        row(waitText(log.getWindow().getDecorView(), "布置场地")).findViewById(R.id.iv_status_src).performClick();
        waitText(log.getWindow().getDecorView(), "鲜花拱门已搭好");
    }

    @Test
    public void reviewTheMerchantAfterConfirmingTheService() {
        serviced(CaseJobsTest.logIn());
        Activity orders = openOrders();
        View over = page(orders, 3);
        waitText(over, "确认服务").performClick();
        toasted("确认服务成功!");
        waitText(over, "评价服务").performClick();
        Activity write = nextStarted(orders);
        assertEquals(WriteEvaluateActivity.class, write.getClass());
        for (int rating : new int[]{R.id.rb_avg_start, R.id.rb_server_start, R.id.rb_contact_start, R.id.rb_case_start}) {
            ((RatingBar) write.findViewById(rating)).setRating(4);
        }
        // nanoTime makes the review text unique, so the search of the merchant's reviews cannot
        // match an earlier review.
        String content = "布置得很用心 " + System.nanoTime();
        ((EditText) write.findViewById(R.id.et_content)).setText(content);
        write.findViewById(R.id.btn_order_pay).performClick();
        // The write screen finishes after a successful submit; the order row's button then reads
        // 已完成 and is disabled.
        TestHost.waitFor(write::isFinishing);
        assertTrue(call("Business/getBusinessComment", "merchant_id", "1", "page", "1").toString().contains(content));
        assertFalse(waitText(over, "已完成").isEnabled());
    }

    // ---- helpers, also used by RefundJobsTest ----

    /** A case-package deposit order as the booking screens make it: wedding info saved, payment started, not paid. */
    static String caseOrder(String phone, String full) {
        // Saves the wedding info first, as the booking screens do. The wedding date is 200 days
        // ahead: the current time in seconds plus 200 × 86400.
        call("User/userWeddingInfo", "person", "小懂", "contact", phone, "address", "四川省,成都市,武侯区",
                "address_detail", "锦城酒店", "date", String.valueOf(System.currentTimeMillis() / 1000 + 200 * 86400L), "budget", "");
        // pay_price follows full: 1 gives the whole 12000, and any other value gives the 1200
        // deposit. The new order id is read from data.order_id.
        return call("Orders/createOrder", "type", "3", "user_phone", phone, "is_full_payment", full, "case_id", "1",
                "coupon_id", "1", "case_price", "12000", "coupon_num", "0", "pay_price", "1".equals(full) ? "12000" : "1200", "pay_type", "1")
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    static String paid(String phone) {
        String id = caseOrder(phone, "0");
        // markPaid must report success, so a failed step stops the test here rather than in a
        // later assertion.
        assertTrue(BackendServer.markPaid(id));
        return id;
    }

    /** Paid, the case's merchant reserved and assigned, as BusinessDetailsActivity does it. */
    static String appointed(String phone) {
        String id = paid(phone);
        call("Orders/createReserveMerchant", "order_id", id, "merchant_ids", "1", "merchant_phones", "13800000001");
        call("Orders/appointedMerchant", "order_id", id, "merchant_id", "1");
        return id;
    }

    static String serviced(String phone) {
        String id = appointed(phone);
        // Adds one service log entry before marking the order serviced, so the serviced order also
        // has a log.
        assertTrue(BackendServer.addServiceLog(id, "布置场地", "完成"));
        assertTrue(BackendServer.markServiced(id));
        return id;
    }

    static JsonObject info(String id) {
        // Reads the order as the server holds it; every lookup here passes reserve_id 0.
        return call("Orders/getOrderInfo", "order_id", id, "reserve_id", "0").getAsJsonObject("data");
    }

    /** "我的订单" on the main screen's 我的 tab. */
    static Activity openOrders() {
        Activity main = CaseJobsTest.openMain();
        ((ViewGroup) main.findViewById(R.id.home_tab)).getChildAt(3).performClick();
        TestHost.idle(100);
        main.findViewById(R.id.fragment_rl_my_order).performClick();
        Activity orders = TestHost.next(main);
        assertEquals(OrderByTypeActivity.class, orders.getClass());
        return orders;
    }

    /** Selects the tab and returns its list once shown. */
    static View page(Activity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.order_by_type_tbl)).getTabAt(tab).select();
        // Takes the tab's fragment from the pager's adapter and waits until that fragment has a
        // view.
        ViewPager pager = (ViewPager) orders.findViewById(R.id.order_by_type_vp);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        TestHost.waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /** The content of the dialog fragment shown under the tag. */
    static View dialog(Activity a, String tag) {
        // Polls until the tagged fragment exists and its dialog is showing, then looks the
        // fragment up again to return the dialog window's decor view.
        TestHost.waitFor(() -> {
            DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Waits until a toast with the text has been shown (later list reloads may show others after it). */
    static void toasted(String text) {
        TestHost.waitFor(() -> {
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                View v = t.getView();
                // A toast's view is either a TextView itself or a custom layout holding
                // view_toast_msg; toasts with no view are skipped.
                TextView tv = v instanceof TextView ? (TextView) v : v == null ? null : (TextView) v.findViewById(R.id.view_toast_msg);
                if (tv != null && text.contentEquals(tv.getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The list row that holds the view. */
    static View row(View v) {
        // Climbs parents until it reaches the direct child of a RecyclerView. A view outside any
        // RecyclerView fails with an exception once the climb leaves the view tree.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
