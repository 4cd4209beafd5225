/*
 * Exercises the wedding booking flows on top of AccountJobsTest's helpers: a new user is
 * registered and logged in, then the tests walk customised-wedding selection, merchant lists,
 * visit booking and the deposit page, and reserve or assign merchants for an order that a
 * BackendServer hook marks paid. Some steps go through the UI and others post straight to the API
 * with the user id and token cached by login, so UI state and server state are checked side by
 * side. Constants.ORDER_TYPE is a shared static that each test opening a merchant page sets
 * itself, and isolate also clears AliPayUtils' static instance. The static helpers are reused by
 * PaymentJobsTest.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.utils.AliPayUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Customised wedding, choosing merchants, booking a visit, reserving and assigning. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * Same before-and-after isolation as the account tests, plus the AliPayUtils reset.
     */
    @Before
    @After
    public void isolateEachTest() throws Exception {
        isolate();
    }

    @Test
    public void customisedWeddingFromStyleToCase() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity detail = customisedCase(loggedIn(phone), phone);
        assertEquals(CaseDetail2Activity.class, detail.getClass());
        assertEquals("查看服务商家", text(detail, R.id.bt_order_business));
        assertEquals("红妆 Red Ceremony", text(detail, R.id.case_list_tv_name));
        String saved = get(detail, "User/userWeddingInfo");
        // Reading the saved wedding info back from the API checks the form reached the server: the
        // first area is stored comma-joined and the first budget option as a range.
        assertTrue(saved, saved.contains("\"person\":\"张三\"") && saved.contains("\"contact\":\"" + phone + "\""));
        assertTrue(saved, saved.contains("\"address\":\"四川省,成都市,锦江区\"") && saved.contains("\"budget\":\"5000,10000\""));
    }

    /** The form's rules stop a bad submit with a toast before any request; unpicked fields count as empty. */
    @Test
    public void weddingInfoFormRejectsBadPhoneMissingFieldsAndToday() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity main = loggedIn(phone);
        // Opens MyNeed directly through NavigatManager, skipping the style screen, since only the
        // form's checks are under test.
        NavigatManager.gotoMyNeed(main, "2", "");
        Activity need = TestHost.next(main);
        AccountJobsTest.type(need, R.id.my_need_name, "张三");
        AccountJobsTest.type(need, R.id.my_need_phone_number, "12345678901");
        need.findViewById(R.id.my_need_finish).performClick();
        assertEquals("请输入正确的手机号！", AccountJobsTest.toast());
        AccountJobsTest.type(need, R.id.my_need_phone_number, phone);
        need.findViewById(R.id.my_need_finish).performClick();
        assertEquals("请选择你的结婚日期！", AccountJobsTest.toast());
        // Zero steps leaves the date picker on the value it opened with, which is refused as not
        // after now; one step forward passes.
        pick(need, R.id.my_need_wedding_time, 0);
        need.findViewById(R.id.my_need_finish).performClick();
        assertEquals("选择的结婚日期必须大于当前时间！", AccountJobsTest.toast());
        pick(need, R.id.my_need_wedding_time, 1);
        need.findViewById(R.id.my_need_finish).performClick();
        assertEquals("请选择你的结婚地址！", AccountJobsTest.toast());
        // Idling, then finding no started activity and no person field on the server, shows none
        // of the rejected submits sent anything.
        TestHost.idle(500);
        assertNull(shadowOf(need).peekNextStartedActivity());
        assertFalse(get(need, "User/userWeddingInfo").contains("person"));
    }

    @Test
    public void customisedMerchantListThenDepositPage() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity detail = customisedCase(loggedIn(phone), phone);
        detail.findViewById(R.id.bt_order_business).performClick();
        Activity list = TestHost.next(detail);
        assertEquals(BusinessListActivity.class, list.getClass());
        RecyclerView rows = waitForRows(list, R.id.business_list_rlv);
        assertTrue(TestHost.texts(list).contains("该方案由该商家提供"));
        // The first row is the merchant the list marks as the plan's provider.
        rows.getChildAt(0).performClick();
        Activity pay = book(TestHost.next(list));
        assertEquals(OrderWeddingServiceActivity.class, pay.getClass());
        // The deposit page joins area and street with spaces, unlike the comma-joined value stored
        // on the server.
        assertEquals("四川省 成都市 锦江区 人民南路1号", text(pay, R.id.tv_order_address));
        assertEquals(phone, text(pay, R.id.tv_order_phone));
    }

    @Test
    public void bookAMerchantVisitThenDepositPage() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity pay = merchantDepositPage(loggedIn(phone), phone);
        assertEquals(OrderWeddingServiceActivity.class, pay.getClass());
        assertEquals(phone, text(pay, R.id.tv_order_phone));
        String saved = get(pay, "User/userWeddingInfo");
        // Booking a visit never opens the budget picker, so the stored budget is an empty string.
        assertTrue(saved, saved.contains("\"person\":\"张三\"") && saved.contains("\"budget\":\"\""));
    }

    /** With an unfinished order the visit page offers "完成" and the server's 207 text stops the booking. */
    @Test
    public void openOrderBlocksAnotherBooking() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity main = loggedIn(phone);
        paidCaseOrder(main, phone);
        // Set before navigating, because the merchant page reads this static.
        Constants.ORDER_TYPE = 2;
        NavigatManager.gotoBusinessDetails(main, null, "2", null);
        Activity appoint = book(TestHost.next(main));
        // With an open order the visit button reads 完成 instead of the 下一步 a new booking shows.
        TestHost.waitFor(() -> "完成".equals(text(appoint, R.id.btn_order_pay)));
        fillWeddingInfo(appoint, phone, 1);
        appoint.findViewById(R.id.btn_order_pay).performClick();
        TestHost.waitFor(() -> "您尚有未完成订单，请在我的订单里查看".equals(AccountJobsTest.toast()));
        assertNull(shadowOf(appoint).peekNextStartedActivity());
    }

    @Test
    public void reserveThenAssignAMerchantForAPaidOrder() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity main = loggedIn(phone);
        String orderId = paidCaseOrder(main, phone);
        Activity list = merchantsForOrder(main, orderId);
        // The history link must be visible here; it is used at the end to open the history screen.
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_history).getVisibility());

        // The same row is opened twice: the first visit reserves the merchant, and a freshly
        // opened page then offers assigning instead.
        Activity details = merchantOfList(list, 1);
        TestHost.waitFor(() -> "预约商家".equals(text(details, R.id.bt_order_business)));
        details.findViewById(R.id.bt_order_business).performClick();
        dialogClick(details, "sureOrderThisBusiness", R.id.tv_right_click);
        // Confirming a reservation finishes the detail page; the test waits for that before
        // reading the toast.
        TestHost.waitFor(details::isFinishing);
        assertEquals("预约商家成功", AccountJobsTest.toast());

        Activity again = merchantOfList(list, 1);
        TestHost.waitFor(() -> "指派商家".equals(text(again, R.id.bt_order_business)));
        again.findViewById(R.id.bt_order_business).performClick();
        dialogClick(again, "sureOrderThisBusiness", R.id.tv_right_click);
        // Assigning starts the orders screen; its intent must target OrderByTypeActivity with
        // showType 2.
        android.content.Intent orders = CaseJobsTest.nextScreen(again);
        assertEquals("指派商家成功!", AccountJobsTest.toast());
        assertEquals(OrderByTypeActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("showType", -1));
        String store = text(again, R.id.tv_store_name);

        list.findViewById(R.id.tv_history).performClick();
        Activity history = TestHost.next(list);
        assertEquals(HistoryBusinessActivity.class, history.getClass());
        waitForRows(history, R.id.business_list_rlv);
        assertTrue(TestHost.texts(history).contains(store));
    }

    /** Once a merchant is assigned, reserving another one meets the server's 210 and its own message. */
    @Test
    public void assignedOrderRefusesAnotherReservation() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity main = loggedIn(phone);
        String orderId = paidCaseOrder(main, phone);
        // Reserving and assigning merchant 1 through the API reaches the assigned state directly;
        // the UI then tries to reserve from the list's second row.
        post(main, "Orders/createReserveMerchant", "order_id", orderId, "merchant_ids", "1", "merchant_phones", "");
        post(main, "Orders/appointedMerchant", "order_id", orderId, "merchant_id", "1");
        Activity details = merchantOfList(merchantsForOrder(main, orderId), 1);
        TestHost.waitFor(() -> "预约商家".equals(text(details, R.id.bt_order_business)));
        details.findViewById(R.id.bt_order_business).performClick();
        dialogClick(details, "sureOrderThisBusiness", R.id.tv_right_click);
        TestHost.waitFor(() -> "该订单已指派商家，不能预约其他商家".equals(AccountJobsTest.toast()));
        // The refused page stays open, unlike a successful reservation.
        assertFalse(details.isFinishing());
    }

    // ---- helpers, also used by PaymentJobsTest ----

    /** TestHost.isolate(), and no pay helper bound to an earlier test's screen. */
    static void isolate() throws ReflectiveOperationException {
        TestHost.isolate();
        // Reflection nulls the static instence field so no AliPayUtils object from an earlier test
        // survives into the next.
        java.lang.reflect.Field pay = AliPayUtils.class.getDeclaredField("instence");
        pay.setAccessible(true);
        pay.set(null, null);
    }

    /** Logs the user in through the login screen; the main screen, with its start-up intents consumed. */
    static Activity loggedIn(String phone) {
        // Only works for users created with the password secret1, which is fixed here.
        Activity main = AccountJobsTest.logIn(phone, "secret1");
        // Drains every activity the main screen started on its own, so later next() or nextStarted
        // calls see only what the test causes.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** From the main screen's customised-wedding button to the chosen case (style 中式). */
    static Activity customisedCase(Activity main, String phone) {
        main.findViewById(R.id.btn_home_wedding_customized).performClick();
        Activity chose = TestHost.next(main);
        RecyclerView styles = waitForRows(chose, R.id.rlv_types);
        View next = chose.findViewById(R.id.next_bt);
        // Next stays disabled until a style row is clicked; row 1 is the one chosen.
        assertFalse(next.isEnabled());
        styles.getChildAt(1).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        Activity need = TestHost.next(chose);
        assertEquals(MyNeedActivity.class, need.getClass());
        fillWeddingInfo(need, phone, 1);
        // Budget left at the picker's first option, which the server later shows as 5000,10000.
        pick(need, R.id.my_need_money_text, 0);
        need.findViewById(R.id.my_need_finish).performClick();
        Activity cases = CaseJobsTest.nextStarted(need);
        assertEquals(CustomizeListActivity.class, cases.getClass());
        // The first case of the list is opened, and the detail waits until its name has loaded.
        waitForRows(cases, R.id.rl_screenlist).getChildAt(0).performClick();
        Activity detail = TestHost.next(cases);
        TestHost.waitFor(() -> text(detail, R.id.case_list_tv_name).length() > 0);
        return detail;
    }

    /** Booking a visit for a merchant (ORDER_TYPE 2, as the merchant list sets it): the visit form, then the deposit page. */
    static Activity merchantDepositPage(Activity main, String phone) {
        Constants.ORDER_TYPE = 2;
        NavigatManager.gotoBusinessDetails(main, null, "2", null);
        Activity appoint = book(TestHost.next(main));
        assertEquals(AppointmentBusinessActivity.class, appoint.getClass());
        assertEquals("预约到店", text(appoint, R.id.tv_big));
        // 下一步 marks the page ready for a new booking, in contrast to 完成 when an order is open.
        TestHost.waitFor(() -> "下一步".equals(text(appoint, R.id.btn_order_pay)));
        fillWeddingInfo(appoint, phone, 1);
        appoint.findViewById(R.id.btn_order_pay).performClick();
        return CaseJobsTest.nextStarted(appoint);
    }

    /** Taps "预约商家" on a merchant's page once it has loaded; the screen that follows. */
    static Activity book(Activity details) {
        // Waiting for the store name ensures the page's data has loaded before the button is
        // clicked.
        TestHost.waitFor(() -> text(details, R.id.tv_store_name).length() > 0);
        details.findViewById(R.id.bt_order_business).performClick();
        return CaseJobsTest.nextStarted(details);
    }

    /** Name, phone, a date the given years ahead, the first area, a street: the fields MyNeed and AppointmentBusiness share. */
    static void fillWeddingInfo(Activity a, String phone, int yearsAhead) {
        AccountJobsTest.type(a, R.id.my_need_name, "张三");
        AccountJobsTest.type(a, R.id.my_need_phone_number, phone);
        // The date picker's first column moves by yearsAhead; the address picker is confirmed at
        // its first entry.
        pick(a, R.id.my_need_wedding_time, yearsAhead);
        pick(a, R.id.my_need_wedding_address, 0);
        AccountJobsTest.type(a, R.id.et_address_detail, "人民南路1号");
    }

    /** Opens the picker behind the view, moves its first column on by the given steps and confirms. */
    static void pick(Activity a, int id, int steps) {
        a.findViewById(id).performClick();
        // The picker is taken as the latest AlertDialog, so the click must open exactly one
        // dialog.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker first = firstPicker(d.getWindow().getDecorView());
        // The move is relative to whatever value the picker opened on.
        first.setValue(first.getValue() + steps);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs work posted by the positive button so the field shows the choice before the
        // caller continues.
        TestHost.idle(0);
    }

    /**
     * Depth-first search of the view tree with children in order; returns the first NumberPicker
     * found, or null when there is none.
     */
    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** A case-package order paid by deposit: created and paid as the provider would (backend hook). */
    static String paidCaseOrder(Activity main, String phone) {
        // type 3 with case_id 1 and is_full_payment 0 creates a deposit order for case 1 through
        // the API.
        String reply = post(main, "Orders/createOrder", "type", "3", "user_phone", phone, "is_full_payment", "0",
                "case_id", "1", "pay_type", "2");
        // order_id is expected as a quoted digit string in the JSON reply; the reply becomes the
        // assertion message when it is missing.
        Matcher m = Pattern.compile("\"order_id\":\"(\\d+)\"").matcher(reply);
        assertTrue(reply, m.find());
        // markPaid sets the order paid on the server side in place of a real payment and must
        // return true.
        assertTrue(BackendServer.markPaid(m.group(1)));
        return m.group(1);
    }

    /** The merchant list for an order, opened as the order screens open it ("预约商家"). */
    static Activity merchantsForOrder(Activity main, String orderId) {
        // Only case_id is set on the message passed to the list.
        CustomizeWeddingRequestMessage message = new CustomizeWeddingRequestMessage();
        message.setCase_id("1");
        NavigatManager.gotoBusinessList(main, orderId, message);
        Activity list = TestHost.next(main);
        waitForRows(list, R.id.business_list_rlv);
        return list;
    }

    static Activity merchantOfList(Activity list, int row) {
        ((RecyclerView) list.findViewById(R.id.business_list_rlv)).getChildAt(row).performClick();
        Activity details = TestHost.next(list);
        TestHost.waitFor(() -> text(details, R.id.tv_store_name).length() > 0);
        return details;
    }

    static RecyclerView waitForRows(Activity a, int id) {
        RecyclerView rows = a.findViewById(id);
        // Polls until rows are laid out; an empty list never satisfies the wait.
        TestHost.waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** Clicks a view of the dialog fragment the screen shows under the tag. */
    static void dialogClick(Activity a, String tag, int id) {
        // idle(0) lets the dialog fragment be committed before it is looked up by tag.
        TestHost.idle(0);
        DialogFragment f = (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        f.getDialog().findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** POSTs to the backend as the logged-in user of the screen. */
    static String post(Activity a, String path, String... kv) {
        // Appends user_id and token after the caller's pairs: for four entries the array grows to
        // eight, with the id at index 5 and the token at 7.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + 4);
        System.arraycopy(new String[]{"user_id", PrUtils.getCacheData("id", a), "token", PrUtils.getCacheData("token", a)},
                0, all, kv.length, 4);
        return TestHost.api(path, all);
    }

    /** GETs from the backend as the logged-in user of the screen. */
    static String get(Activity a, String path, String... kv) {
        try {
            // Credentials go first and unencoded; the caller's values are URL-encoded as UTF-8
            // while keys are appended raw.
            StringBuilder q = new StringBuilder("?user_id=" + PrUtils.getCacheData("id", a) + "&token=" + PrUtils.getCacheData("token", a));
            // The bound i + 1 < length drops a trailing key that has no value.
            for (int i = 0; i + 1 < kv.length; i += 2) {
                q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            return TestHost.read(new URL(TestHost.backend().apiUrl() + path + q).openStream());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
