/*
 * Drives payment end to end under Robolectric. Each test builds a logged-in user and an order page
 * through the booking helpers, taps a pay button, and picks WeChat or Alipay in the "chosePayWay"
 * dialog. It then checks the result screen and what the backend reports for the order. WeChat's
 * answer comes from the static WXAPIFactory.testPayHook, which a test either sets to a lambda
 * returning an error code or fills through weChatPays, so the hook is shared state that every test
 * must reset.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.BookingJobsTest.dialogClick;
import static com.selbedex.administrator.dongproject.ui.activity.BookingJobsTest.get;
import static com.selbedex.administrator.dongproject.ui.activity.BookingJobsTest.post;
import static com.selbedex.administrator.dongproject.ui.activity.BookingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Paying a deposit or a case package by WeChat or Alipay, and the result screens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @Before
    @After
    public void isolateEachTest() throws Exception {
        // When the hook is null, the shown tests expect WeChat to answer as a user cancel, as
        // depositIsATenthAndWeChatWithoutTheHookIsCancelled checks.
        WXAPIFactory.testPayHook = null;
        BookingJobsTest.isolate();
    }

    /** Alipay (placeholder keys) does not pay: the app says so and shows the failure screen; the order stays unpaid. */
    @Test
    public void customisedDepositByAlipayEndsUnpaid() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity detail = BookingJobsTest.customisedCase(BookingJobsTest.loggedIn(phone), phone);
        // Path to the pay page: case detail, then the merchant list, then the first merchant row,
        // then booking, which returns the page that carries the pay button.
        detail.findViewById(R.id.bt_order_business).performClick();
        Activity list = TestHost.next(detail);
        BookingJobsTest.waitForRows(list, R.id.business_list_rlv).getChildAt(0).performClick();
        Activity pay = BookingJobsTest.book(TestHost.next(list));

        // Alipay does not pass through the WeChat entry screen, so payWith returns the first
        // screen the pay page starts.
        Activity result = payWith(pay, R.id.order_wedding_service_bt_sure, R.id.chose_alipay);
        assertEquals(PayStatusErrorActivity.class, result.getClass());
        assertEquals("支付取消!", AccountJobsTest.toast());
        String orderId = BackendServer.lastOrderId(phone);
        // Matching id and type as one JSON fragment ties the type to this order rather than to
        // some other row in the list.
        assertTrue(post(pay, "Orders/getMyOrderList", "type", "1", "page", "1").contains("\"id\":\"" + orderId + "\",\"type\":\"1\""));
        // The pay-info call for the same order must answer with code 1009 after the failed Alipay
        // attempt.
        assertTrue(get(pay, "Orders/getPayOrderInfo", "order_id", orderId).contains("\"code\":1009"));

        result.findViewById(R.id.tv_order_details).performClick();
        // The failure screen's order-details link only records an intent; it is read back instead
        // of being run.
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderByTypeActivity.class.getName(), orders.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check. The failure screen asks for
        // showType 0, while the success screen in the next test asks for 1.
        assertEquals(0, orders.getIntExtra("showType", -1));
    }

    /** WeChat pays only through the test's hook, which answers as WeChat would; the success screen shows the payment. */
    @Test
    public void merchantDepositByWeChatPaidThroughTheHook() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity pay = BookingJobsTest.merchantDepositPage(BookingJobsTest.loggedIn(phone), phone);
        // The hook must be in place before payWith, because the app calls WeChat while handling
        // the tap.
        AtomicReference<PayReq> sent = weChatPays(phone);

        Activity result = payWith(pay, R.id.order_wedding_service_bt_sure, R.id.chose_wx);
        assertEquals(PayStatusSuccessActivity.class, result.getClass());
        // The captured request shows what the app built from the backend's answer: the fixed
        // package value and a prepay id that starts with "wx".
        assertEquals("Sign=WXPay", sent.get().packageValue);
        assertTrue(sent.get().prepayId.startsWith("wx"));
        // The success screen fills its fields asynchronously, so amount and way are only read once
        // the title ends in the deposit suffix.
        TestHost.waitFor(() -> text(result, R.id.tv_pay_what).endsWith("-定金"));
        assertEquals("500", text(result, R.id.tv_pay_number));
        assertEquals("微信", text(result, R.id.tv_pay_way));
        String orderId = BackendServer.lastOrderId(phone);
        assertTrue(post(pay, "Orders/getMyOrderList", "type", "2", "page", "1").contains("\"id\":\"" + orderId + "\",\"type\":\"2\""));

        result.findViewById(R.id.refund_btn_commit).performClick();
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderByTypeActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("showType", -1));
    }

    /** A WeChat error other than the user's cancel ends on the failure screen without the cancel toast. */
    @Test
    public void weChatErrorShowsTheFailureScreen() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity pay = BookingJobsTest.merchantDepositPage(BookingJobsTest.loggedIn(phone), phone);
        // -1 is neither ERR_OK nor the user-cancel code, so the app must take the generic error
        // path; the following assertNotEquals confirms the cancel toast is absent.
        WXAPIFactory.testPayHook = req -> -1;

        Activity result = payWith(pay, R.id.order_wedding_service_bt_sure, R.id.chose_wx);
        assertEquals(PayStatusErrorActivity.class, result.getClass());
        assertNotEquals("支付取消!", AccountJobsTest.toast());
    }

    /** Full payment: vouchers (a new user owns 3) up to those owned, ¥100 each, taken off the price and used up on payment. */
    @Test
    public void caseInFullWithVouchersPaidThroughTheHook() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity pay = caseOrderPage(BookingJobsTest.loggedIn(phone), phone);
        assertEquals("您当前代金券数量为3张", text(pay, R.id.tv_coupon_num));
        assertEquals("应付金额：12000", text(pay, R.id.tv_all_price));
        // Four taps against three owned vouchers: the counter stops at 3, so the price becomes
        // 12000 - 3 × 100 = 11700.
        for (int i = 0; i < 4; i++) {
            pay.findViewById(R.id.indent_ticket_add).performClick();
        }
        assertEquals("3", text(pay, R.id.indent_ticket_number));
        assertEquals("应付金额：11700", text(pay, R.id.tv_all_price));
        // The returned reference is not needed here; only the hook's side effect of marking the
        // order paid matters.
        weChatPays(phone);

        Activity result = payWith(pay, R.id.bt_pay_all, R.id.chose_wx);
        assertEquals(PayStatusSuccessActivity.class, result.getClass());
        // Polled because the amount arrives after the screen opens.
        TestHost.waitFor(() -> "11700".equals(text(result, R.id.tv_pay_number)));
        String order = post(pay, "Orders/getOrderInfo", "order_id", BackendServer.lastOrderId(phone), "reserve_id", "0");
        // The response is passed as the assert message so a failure shows the whole order.
        // coupon_price 300 is the 3 vouchers × 100 taken off.
        assertTrue(order, order.contains("\"is_full_payment\":\"1\"") && order.contains("\"coupon_price\":\"300\""));
    }

    /** The deposit is a tenth of the price and drops the vouchers; without the test's hook WeChat answers the user's cancel. */
    @Test
    public void depositIsATenthAndWeChatWithoutTheHookIsCancelled() {
        String phone = AccountJobsTest.newUser("secret1");
        Activity pay = caseOrderPage(BookingJobsTest.loggedIn(phone), phone);
        // A voucher is added first so the test can show that switching to the deposit resets the
        // count to 0.
        pay.findViewById(R.id.indent_ticket_add).performClick();
        pay.findViewById(R.id.lay_pay_earnest).performClick();
        assertEquals("0", text(pay, R.id.indent_ticket_number));
        // 12000 / 10 = 1200, shown with two decimals, unlike the full price shown above.
        assertEquals("应付金额：1200.00", text(pay, R.id.tv_all_price));

        // No hook is set, so WeChat answers with the user cancel.
        Activity result = payWith(pay, R.id.bt_pay_all, R.id.chose_wx);
        assertEquals(PayStatusErrorActivity.class, result.getClass());
        assertEquals("支付取消!", AccountJobsTest.toast());
        String orders = post(pay, "Orders/getMyOrderList", "type", "1", "page", "1");
        // The order keeps type 3 from Constants.ORDER_TYPE and is recorded as not paid in full.
        assertTrue(orders, orders.contains("\"type\":\"3\"") && orders.contains("\"is_full_payment\":\"0\""));
    }

    // ---- helpers ----

    /** Booking a case (ORDER_TYPE 3, as the case lists set it): the wedding-info form, then the order page. */
    private static Activity caseOrderPage(Activity main, String phone) {
        // ORDER_TYPE is a static global read during booking, so it must be set before navigating,
        // since this test does not come through a case list.
        Constants.ORDER_TYPE = 3;
        NavigatManager.gotoCaseDetail(main, "1", null);
        Activity detail = TestHost.next(main);
        // The detail screen loads asynchronously; its button label is only reliable once the name
        // is filled.
        TestHost.waitFor(() -> text(detail, R.id.case_list_tv_name).length() > 0);
        assertEquals("购买服务", text(detail, R.id.bt_order_business));
        detail.findViewById(R.id.bt_order_business).performClick();
        Activity info = TestHost.next(detail);
        assertEquals("婚礼信息", text(info, R.id.tv_big));
        BookingJobsTest.fillWeddingInfo(info, phone, 1);
        info.findViewById(R.id.btn_order_pay).performClick();
        Activity pay = CaseJobsTest.nextStarted(info);
        assertEquals(CaseOrderPayActivity.class, pay.getClass());
        // The order page is only returned once its price has loaded, so callers can read the
        // amounts at once.
        TestHost.waitFor(() -> text(pay, R.id.tv_all_price).length() > 0);
        return pay;
    }

    /** Taps the pay button, picks the way in the dialog, and starts the result screen the app opens (for WeChat, through the screen WeChat answers to). */
    private static Activity payWith(Activity pay, int button, int way) {
        pay.findViewById(button).performClick();
        dialogClick(pay, "chosePayWay", way);
        Activity result = CaseJobsTest.nextStarted(pay);
        // For WeChat, the app first starts WXPayEntryActivity, which is already finishing after it
        // handles the response; the result screen is the next activity the pay page starts.
        if (way == R.id.chose_wx) {
            assertEquals(WXPayEntryActivity.class, result.getClass());
            assertTrue(result.isFinishing());
            result = CaseJobsTest.nextStarted(pay);
        }
        // Runs the work that is still queued, so the result screen's first callbacks have run
        // before the caller asserts.
        TestHost.idle(0);
        return result;
    }

    /** The test's hook: WeChat takes the request, the provider confirms the order paid, WeChat answers paid. */
    private static AtomicReference<PayReq> weChatPays(String phone) {
        // An AtomicReference gives the lambda an effectively final holder it can write the request
        // into.
        AtomicReference<PayReq> sent = new AtomicReference<>();
        WXAPIFactory.testPayHook = req -> {
            sent.set((PayReq) req);
            assertNotNull(BackendServer.lastOrderId(phone));
            // Marking the latest order paid on the backend before answering ERR_OK means the app's
            // follow-up queries see a paid order.
            assertTrue(BackendServer.markPaid(BackendServer.lastOrderId(phone)));
            return BaseResp.ErrCode.ERR_OK;
        };
        return sent;
    }
}
