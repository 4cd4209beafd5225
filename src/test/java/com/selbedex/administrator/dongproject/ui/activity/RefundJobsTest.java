/*
 * Exercises refunds on seeded orders: a paid case order from OrderJobsTest.paid, a merchant order
 * created and marked paid through the API, or an appointed order. Each flow opens an order list
 * page, starts the refund or withdrawal form, and fills it through fill and chooseAlipay. Results
 * are checked by toast and by reading the order or refund list back from the backend.
 * BackendServer.refundDecision gives the answer to a refund so the tracking screens can be
 * reached.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.CASE;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.dialog;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.info;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.openOrders;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.page;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.paid;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.OrderJobsTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** Refund a paid order / cancel a reservation / withdraw the balance, track a refund; the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {

    @Before
    public void setUp() throws Exception {
        // Isolation runs only before each test; every test starts from a fresh state.
        TestHost.isolate();
    }

    @Test
    public void cancelAPaidOrderAndAskForTheDepositBack() {
        String id = paid(CaseJobsTest.logIn());
        Activity orders = openOrders();
        waitText(page(orders, 1), "取消订单").performClick();
        // The cancel button opens the "close" dialog; its right button confirms and starts the
        // refund form.
        dialog(orders, "close").findViewById(R.id.tv_right_click).performClick();
        Activity refund = nextStarted(orders);
        assertEquals(RefundActivity.class, refund.getClass());
        waitText(decor(refund), "退定金");
        waitText(decor(refund), "￥：1200");
        fill(refund, R.id.et_get_money_name, "小懂", R.id.et_get_money_phone, "13912345678", R.id.et_get_money_info, "婚期改了");
        chooseAlipay(refund, "pay@example.com");
        refund.findViewById(R.id.refund_btn_commit).performClick();
        toasted("退款申请成功");
        // After submitting, the app opens the order list; page 4 holds refunds.
        View refunds = page(nextStarted(refund), 4);
        waitText(refunds, "退款中");
        waitText(refunds, "查看详情");
        // The backend must now report order status "257" for the order.
        assertEquals("257", info(id).getAsJsonObject("order_info").get("order_status").getAsString());
    }

    @Test
    public void refundFormFromTheOrderDetailsChecksEachFieldBeforeAnyRequest() {
        String id = paid(CaseJobsTest.logIn());
        Activity orders = openOrders();
        CaseJobsTest.tapRow(page(orders, 1), CASE);
        Activity details = nextStarted(orders);
        waitText(decor(details), "预约商家");
        details.findViewById(R.id.toolbar_ib_right).performClick();
        dialog(details, "topRightDialog").findViewById(R.id.tv_refund).performClick();
        Activity refund = nextStarted(details);
        waitText(decor(refund), "退定金");
        View commit = refund.findViewById(R.id.refund_btn_commit);
        // Each tap fixes only the previous problem, so the messages appear in the order the form
        // checks them: payee info, a full phone number (seven digits are refused), payout way,
        // then reason.
        commit.performClick();
        toasted("请输入收款人信息");
        fill(refund, R.id.et_get_money_name, "小懂", R.id.et_get_money_phone, "1391234");
        commit.performClick();
        toasted("请输入正确的手机号");
        fill(refund, R.id.et_get_money_phone, "13912345678");
        commit.performClick();
        toasted("请选择您的收款方式");
        chooseAlipay(refund, "pay@example.com");
        commit.performClick();
        toasted("请输入退款原因");
        // No refund request may exist yet, showing the checks run before any request.
        assertFalse(call("Orders/getRefundList", "order_id", id).toString().contains("提交退款申请"));

        fill(refund, R.id.et_get_money_info, "不办了");
        commit.performClick();
        toasted("退款申请成功");
        assertTrue(call("Orders/getRefundList", "order_id", id).toString().contains("不办了"));
    }

    @Test
    public void cancellingTheOnlyReservedMerchantRefundsTheDeposit() {
        String phone = CaseJobsTest.logIn();
        // A merchant order is created directly through the API and marked paid, so the only
        // reserved merchant carries a 500 deposit.
        String id = call("Orders/createOrder", "type", "2", "user_phone", phone, "merchant_id", "1",
                "merchant_phone", "13800000001", "pay_type", "1").getAsJsonObject("data").get("order_id").getAsString();
        assertTrue(BackendServer.markPaid(id));
        Activity orders = openOrders();
        waitText(page(orders, 1), "取消预约").performClick();
        dialog(orders, "close").findViewById(R.id.tv_right_click).performClick();
        Activity refund = nextStarted(orders);
        // The amount shown on the form is the merchant deposit.
        waitText(decor(refund), "￥：500");
        fill(refund, R.id.et_get_money_name, "小懂", R.id.et_get_money_phone, "13912345678", R.id.et_get_money_info, "换商家");
        chooseAlipay(refund, "pay@example.com");
        refund.findViewById(R.id.refund_btn_commit).performClick();
        toasted("退款申请成功");
        assertEquals("257", info(id).getAsJsonObject("order_info").get("order_status").getAsString());
    }

    @Test
    public void withdrawTheBalanceToAnAlipayAccount() {
        String id = OrderJobsTest.appointed(CaseJobsTest.logIn());
        Activity orders = openOrders();
        NavigatManager.gotoBalanceRefund(orders, id);
        Activity balance = nextStarted(orders);
        // With nothing filled, the amount is the first field checked.
        balance.findViewById(R.id.refund_btn_commit).performClick();
        toasted("请输入差额提现金额");
        fill(balance, R.id.et_refund_number, "200", R.id.et_get_money_name, "小懂", R.id.et_get_money_phone, "13912345678",
                R.id.et_get_money_info, "差价");
        chooseAlipay(balance, "pay@example.com");
        balance.findViewById(R.id.refund_btn_commit).performClick();
        toasted("差额提现申请成功");
        // The refund list reports the withdrawn amount as "￥200".
        assertTrue(call("Orders/getRefundList", "order_id", id).toString().contains("￥200"));
    }

    @Test
    public void trackARefundAskThePlatformToStepInAndSeeItRefunded() {
        String id = refused();
        Activity orders = openOrders();
        waitText(page(orders, 4), "查看详情").performClick();
        Activity track = nextStarted(orders);
        TextView ask = row(waitText(decor(track), "商家不同意退款")).findViewById(R.id.btn_selbedex);
        assertEquals("申请懂懂介入", ask.getText().toString());
        // The click is repeated until the button disables, since it only takes effect once the
        // tracking data has loaded.
        TestHost.waitFor(() -> {
            ask.performClick();
            return !ask.isEnabled();
        });
        toasted("懂懂介入成功!");

        // The backend now reports a positive refund decision, which the refreshed list below shows
        // as complete.
        assertTrue(BackendServer.refundDecision(id, true));
        // A new order list is opened so the refund page is loaded again with the new state.
        Activity again = openOrders();
        View refunds = page(again, 4);
        waitText(refunds, "退款完成");
        waitText(refunds, "查看详情").performClick();
        Activity done = nextStarted(again);
        waitText(decor(done), "平台同意退款");
        waitText(decor(done), "￥1200 已退回");
        done.findViewById(R.id.toolbar_ib_right).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Once the refund is complete, the menu hides the withdraw item.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_refund_cancel).getVisibility());
    }

    @Test
    public void withdrawingARefundPutsTheOrderBackAmongThePaidOnes() {
        String id = refused();
        Activity orders = openOrders();
        waitText(page(orders, 4), "查看详情").performClick();
        Activity track = nextStarted(orders);
        waitText(decor(track), "提交退款申请");
        track.findViewById(R.id.toolbar_ib_right).performClick();
        // The withdraw item lives in the tracking screen's top-right popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_refund_cancel).performClick();
        toasted("撤回成功");
        // Withdrawing sets the order status back to "1", which the paid page then shows again.
        assertEquals("1", info(id).getAsJsonObject("order_info").get("order_status").getAsString());
        waitText(page(openOrders(), 1), "已支付，待预约");
    }

    @Test
    public void refundNoticeCallsCustomerService() {
        // Call permission is granted so the dial intent is started rather than refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity splash = TestHost.start(TestHost.launcherIntent());
        NavigatManager.gotoRefundKnow(splash);
        Activity notice = TestHost.next(splash);
        notice.findViewById(R.id.refund_notice_btn_contact).performClick();
        dialog(notice, "fragment_tooltip").findViewById(R.id.fragment_tooltip_btn_left).performClick();
        // The left button of the tooltip dialog starts a dial intent with the service number.
        assertEquals("tel:01234567890", shadowOf(notice).getNextStartedActivity().getDataString());
    }

    // ---- helpers ----

    /** A paid order whose refund (asked for as RefundActivity does) the merchant refused. */
    private static String refused() {
        String id = paid(CaseJobsTest.logIn());
        // The same fields RefundActivity sends, posted directly so the test does not go through
        // the form.
        call("Orders/cancleOrder", "order_id", id, "reason", "退定金", "username", "小懂", "phone", "13912345678",
                "apply_money", "1200", "describe", "婚期改了", "type", "3", "pay_type", "1", "card", "pay@example.com");
        // A refusal from the backend puts the refund in the state the tracking tests start from.
        assertTrue(BackendServer.refundDecision(id, false));
        return id;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Types into the fields: id, text, id, text... */
    private static void fill(Activity a, Object... idText) {
        // Pairs are read two at a time; an odd count fails with an index error, and a wrong type
        // fails the casts.
        for (int i = 0; i < idText.length; i += 2) {
            ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    /** The payout way screen, answered back to the form as Android would. */
    private static void chooseAlipay(Activity form, String account) {
        form.findViewById(R.id.lay_chose_way).performClick();
        // The click is recorded both as a started activity and as one started for result; the
        // plain entry is discarded so later next-started lookups do not see it.
        shadowOf(form).getNextStartedActivity();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The payout screen is started for real so its own save code sets the result.
        Activity way = TestHost.start(asked.intent);
        ((EditText) way.findViewById(R.id.et_alipay_number)).setText(account);
        way.findViewById(R.id.bt_save_info).performClick();
        // The screen's result code and intent are handed back to the form, as the system would
        // deliver them.
        shadowOf(form).receiveResult(asked.intent, shadowOf(way).getResultCode(), shadowOf(way).getResultIntent());
    }
}
