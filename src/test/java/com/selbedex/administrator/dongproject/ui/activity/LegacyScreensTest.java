package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountIncomeFragment;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/**
 * The older screens that nothing in the running app starts, started as the host would: merchant
 * sign-up, push notifications, the account book's income page and empty state, the nickname editor,
 * the report notice, wedding classifications and introductions, platform services, an order's
 * follow-up stages, the refund notice, the wedding guide, the help page and the older detail and story pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {
    /**
     * Each logIn takes the next value, so no two phones in one run repeat; the start is a multiple
     * of 10000 picked from the clock, e.g. 437 gives 4370000, and the first number becomes "137"
     * plus the eight padded digits 04370001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    /**
     * Only the backend is started here; unlike the account book tests, the EventBus, tap latch and
     * token are not reset between these tests.
     */
    @Before
    public void setUp() {
        TestHost.backend();
    }

    /**
     * An explicit intent from the application context, as a launcher or notification would send
     * it.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void merchantSignUpOpensTheMerchantAppPage() {
        Activity join = TestHost.start(intent(MerchantJoinActivity.class));
        join.findViewById(R.id.merchant_join_tv_copy).performClick();
        // Only after this idle is the next activity recorded and the click latch reset.
        TestHost.idle(50); // ButterKnife takes clicks again once its posted reset has run
        // getNextStartedActivity pops the intent the copy tap sent: a VIEW intent on a fixed page.
        Intent web = shadowOf(join).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.dongdongkeji.dongdongweddingBusness", web.getDataString());
    }

    /** The list shows the pushed notices newest first; a tap shows the text and marks it read. */
    @Test
    public void pushNotificationsShowAndGetRead() {
        String[] user = logIn();
        // Pushed in this order, the second notice comes first in the list, which is how
        // newest-first is checked.
        assertTrue(BackendServer.push(user[0], "订单提醒", "您的订单已支付成功"));
        assertTrue(BackendServer.push(user[0], "活动通知", "婚礼大赛开始投票啦"));
        Intent intent = intent(NotifyOrMessageActivity.class).putExtra("from_where", "notify").putExtra("number", "2");
        Activity notify = TestHost.start(intent);
        RecyclerView list = notify.findViewById(R.id.notify_recycleview);
        TestHost.waitFor(() -> row(list, 1) != null);
        // The header count comes from the "number" extra passed in the intent.
        assertTrue(TestHost.texts(notify).contains("通知(2)"));
        TextView first = row(list, 0).findViewById(R.id.notify_tv_content);
        assertEquals("活动通知", first.getText().toString());
        // The end (right-hand) compound drawable is the unread dot; it is present before the
        // notice is opened.
        assertNotNull(first.getCompoundDrawables()[2]);

        row(list, 0).performClick();
        TestHost.idle(50);
        // The tap shows the notice text in a dialog fragment added under the tag "notifyContent";
        // the idle after lets its dialog be created before it is read.
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) notify).getSupportFragmentManager().findFragmentByTag("notifyContent");
        TestHost.idle(50);
        assertEquals("婚礼大赛开始投票啦", ((TextView) dialog.getDialog().findViewById(R.id.tv_notify_content)).getText().toString());
        // Marking as read goes to the backend asynchronously, so the list reply is polled until
        // this notice reports is_read "1"; the other must still be "0".
        TestHost.waitFor(() -> call("JPush/getMyNotify", "page", "1").contains("\"title\":\"活动通知\",\"content\":\"婚礼大赛开始投票啦\",\"is_read\":\"1\""));
        assertTrue(call("JPush/getMyNotify", "page", "1").contains("\"title\":\"订单提醒\",\"content\":\"您的订单已支付成功\",\"is_read\":\"0\""));
        // A read notice keeps no red dot when the list redraws (e.g. after loading more).
        TestHost.idle(50);
        // Rebinding every row checks that the read state is kept by the adapter rather than left
        // on the old view.
        list.getAdapter().notifyDataSetChanged();
        TestHost.idle(50);
        assertNull(((TextView) row(list, 0).findViewById(R.id.notify_tv_content)).getCompoundDrawables()[2]);
    }

    @Test
    public void incomePageShowsTheYearsGiftMoney() {
        logIn();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        call("Tools/addNote", "type", "0", "username", "张三", "money", "600", "remark", "礼金", "created_at", now);
        call("Tools/addNote", "type", "0", "username", "李四", "money", "400", "remark", "礼金", "created_at", now);
        // Type 1 is an expense, so its 900 must not count toward the income total.
        call("Tools/addNote", "type", "1", "username", "婚车", "money", "900", "remark", "", "created_at", now);
        // type 0 and the current year select this year's gift money page.
        Intent intent = intent(IncomeAndExpanseActivity.class).putExtra("type", 0).putExtra("year", year);
        Activity income = TestHost.start(intent);
        TestHost.waitFor(() -> {
            TestHost.idle(200);
            TextView total = income.findViewById(R.id.tv_income_yuan);
            // 600 plus 400 gift money, shown with two decimals once the counting animation ends.
            return total != null && "1000.00".equals(total.getText().toString());
        });
        // Two gift entries were added and this field expects 2.
        assertEquals("2", ((TextView) income.findViewById(R.id.tv_expanse_yuan)).getText().toString());
        assertTrue(TestHost.texts(income).contains("张三"));
    }

    /** The empty account book's add button opens the editor; the first entry opens the book. */
    @Test
    public void emptyAccountBookAddsTheFirstEntry() {
        logIn();
        Activity empty = TestHost.start(intent(NoAccountActivity.class));
        empty.findViewById(R.id.iv_add).performClick();
        // The add button closes the empty screen as it starts the editor.
        assertTrue(empty.isFinishing());
        Activity editor = TestHost.next(empty);
        assertEquals(EditAccountActivity.class, editor.getClass());
        View form = null;
        for (Fragment f : ((AppCompatActivity) editor).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditAccountIncomeFragment) {
                form = f.getView();
            }
        }
        form.findViewById(R.id.rlyt_date).performClick();
        TestHost.idle(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(50);
        ((EditText) form.findViewById(R.id.et_account_case)).setText("王五");
        ((EditText) form.findViewById(R.id.et_account_money)).setText("500");
        ((EditText) form.findViewById(R.id.et_account_remark)).setText("礼金");
        form.findViewById(R.id.btn_save).performClick();
        // The save reply comes back on the main looper; waiting for any toast then checking its
        // text separates a late reply from a wrong message.
        TestHost.waitFor(() -> toast() != null);
        assertEquals("添加成功！", toast());
        // After the first entry the editor starts the account book screen itself.
        assertEquals(AccountBookActivity.class, nextStarted(editor).getClass());
        assertTrue(call("tools/getNoteList").contains("\"username\":\"王五\",\"money\":\"500\""));
    }

    /** The older order page's menu waits for the order; a tap before it has loaded does nothing. */
    @Test
    public void orderPageMenuWaitsForTheOrder() {
        logIn();
        Activity order = TestHost.start(intent(IndentDetailActivity.class).putExtra(IndentDetailActivity.PARAM_ORDER_ID, "1"));
        View menu = order.findViewById(R.id.toolbar_ib_right);
        assertTrue(menu.isShown());
        menu.performClick();
        // The menu is shown at once, but tapping it before the order has loaded must neither crash
        // nor close the page.
        assertFalse(order.isFinishing());
    }

    @Test
    public void nicknameEditorReturnsTheTrimmedName() {
        Activity editor = TestHost.start(intent(PersonDataNameActivity.class).putExtra("nickName", "小懂"));
        EditText name = editor.findViewById(R.id.persondataname_et);
        assertEquals("小懂", name.getText().toString());
        // At most 16, a Chinese character counting two.
        name.setText(" 新的昵称是一个很长的名字 ");
        assertEquals(" 新的昵称是一个", name.getText().toString());
        editor.findViewById(R.id.title_add).performClick();
        // Save finishes with result code 101 and the name trimmed of its leading space.
        assertEquals(101, shadowOf(editor).getResultCode());
        assertEquals("新的昵称是一个", shadowOf(editor).getResultIntent().getStringExtra("name"));
        assertTrue(editor.isFinishing());
    }

    /** Fixed pages: the report notice and the wedding guide; their back buttons close them. */
    @Test
    public void reportNoticeAndGuideShowAndClose() {
        Activity report = TestHost.start(intent(ReportDetailActivity.class));
        assertTrue(TestHost.texts(report).contains("感谢您的举报，我们会尽快处理。"));
        report.findViewById(R.id.toolbar_ib_left).performClick();
        assertTrue(report.isFinishing());
        Activity guide = TestHost.start(intent(StrategyActivity.class));
        guide.findViewById(R.id.strategy_ib_return).performClick();
        // The guide's back button acts only once the main looper has run, so it is idled before
        // the check.
        TestHost.idle(50);
        assertTrue(guide.isFinishing());
    }

    /** Classifications open their case list; an introduction shows tabs (two pages) or one list. */
    @Test
    public void weddingClassesAndTheirIntroductions() {
        Activity classes = TestHost.start(intent(WeddingClassifyActivity.class));
        ListView list = classes.findViewById(R.id.lv_wedding_classify);
        // The list is filled from a backend reply, so the test waits for an adapter and then idles
        // for the rows to lay out.
        TestHost.waitFor(() -> list.getAdapter() != null);
        TestHost.idle(50);
        assertTrue(TestHost.texts(classes).contains("户外婚礼"));
        // The row at position 1 is expected to carry class id "2", which the started case list
        // receives as its "id" extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent type = shadowOf(classes).getNextStartedActivity();
        assertEquals(WeddingTypeListActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("2", type.getStringExtra("id"));

        Activity indoor = TestHost.start(intent(WeddingIntroduceActivity.class).putExtra(WeddingIntroduceActivity.PRAMA_TYPE_ID, "1"));
        assertTrue(shows(indoor, "室内婚礼"));
        // Type "1" uses the layout with the view pager, type "2" the one without.
        assertEquals(View.VISIBLE, indoor.findViewById(R.id.rlyt_view_pager).getVisibility());
        assertTrue(TestHost.texts(indoor).toString(), TestHost.texts(indoor).containsAll(java.util.Arrays.asList("室内婚礼", "酒店婚礼", "主题餐厅婚礼")));
        Activity outdoor = TestHost.start(intent(WeddingIntroduceActivity.class).putExtra(WeddingIntroduceActivity.PRAMA_TYPE_ID, "2"));
        assertTrue(shows(outdoor, "草坪婚礼"));
        assertEquals(View.VISIBLE, outdoor.findViewById(R.id.rlyt_no_pager).getVisibility());
        // Introduction text is matched whole, so both languages of the entry must be shown in one
        // text view.
        assertTrue(shows(outdoor, "草坪仪式与自然光，需准备雨天方案。A lawn ceremony in daylight; plan for rain."));
    }

    @Test
    public void platformServicesAreListed() {
        Activity services = TestHost.start(intent(PlatformServiceActivity.class));
        assertTrue(shows(services, "资金托管"));
        assertTrue(TestHost.texts(services).contains("服务跟踪"));
    }

    /** Stages the merchant reported light up; accepting one marks it, refusing one dims it again. */
    @Test
    public void orderFollowUpStagesAreAcceptedOrRefused() {
        String[] user = logIn();
        // The order has to be paid and have a merchant assigned before stages can be logged
        // against it.
        String order = appointedOrder(user[0]);
        assertTrue(BackendServer.addServiceLog(order, "人员调配", "司仪与摄影已确定"));
        assertTrue(BackendServer.addServiceLog(order, "道具准备", "拱门与花艺道具已备好"));
        // Each stage lands in its own fixed slot of the screen: staffing in of_fil_objectives,
        // props in of_fil_tools.
        Activity follow = TestHost.start(OrderFollowActivity.getIntent(RuntimeEnvironment.getApplication(), order));
        assertTrue(shows(follow, "司仪与摄影已确定"));
        View staff = follow.findViewById(R.id.of_fil_objectives);
        View props = follow.findViewById(R.id.of_fil_tools);
        staff.findViewById(R.id.follow_item_tvb_accept).performClick();
        // Accepting sends a request; once its reply is drawn the button is disabled and reads
        // "已接受".
        TestHost.waitFor(() -> !staff.findViewById(R.id.follow_item_tvb_accept).isEnabled());
        assertEquals("已接受", ((TextView) staff.findViewById(R.id.follow_item_tvb_accept)).getText().toString());
        props.findViewById(R.id.follow_item_tvb_reject).performClick();
        // Refusing hides the stage's content container once its reply arrives.
        TestHost.waitFor(() -> props.findViewById(R.id.follow_item_ll_container).getVisibility() != View.VISIBLE);
        String steps = call("Order/getFollowSteps", "user_token", user[1], "order_id", order);
        assertTrue(steps, steps.contains("\"type\":\"人员调配\",\"readyInfo\":\"司仪与摄影已确定\""));
        // Stages come back in order, staffing then props, with isChecked 1 for the accepted one
        // and 0 for the refused one.
        assertTrue(steps, steps.matches(".*人员调配.*\"isChecked\":1.*道具准备.*\"isChecked\":0.*"));
    }

    @Test
    public void refundNoticeCallsCustomerService() {
        // With CALL_PHONE granted, confirming the dialog starts the call right away instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity notice = TestHost.start(intent(RefundNoticeActivity.class));
        notice.findViewById(R.id.refund_notice_btn_contact).performClick();
        TestHost.idle(50);
        DialogFragment ask = (DialogFragment) ((AppCompatActivity) notice).getSupportFragmentManager().findFragmentByTag("fragment_tooltip");
        // The tooltip's left button confirms, and the screen then starts a call intent whose data
        // is a tel: URI.
        ask.getDialog().findViewById(R.id.fragment_tooltip_btn_left).performClick();
        Intent call = shadowOf(notice).getNextStartedActivity();
        assertEquals("tel:01234567890", call.getDataString());
    }

    @Test
    public void helpPageLoadsTheRefundQuestions() {
        Activity help = TestHost.start(intent(ProblemActivity.class));
        WebView page = help.findViewById(R.id.problem_wv);
        // The help page loads a fixed address into its WebView, read back from the shadow.
        assertEquals("http://help.example/index.php/Home/share/tuikuan.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The older server's detail page of a home-feed entry (code "100" fills it). */
    @Test
    public void olderDetailPageShowsTheEntry() {
        Activity detail = TestHost.start(intent(HomeDetails.class).putExtra("id", "1"));
        assertTrue(shows(detail, "花间婚礼策划"));
        assertTrue(TestHost.texts(detail).containsAll(java.util.Arrays.asList("四川省成都市武侯区示例路1号", "02800000001", "09:00-18:00")));
    }

    @Test
    public void olderMerchantPageShowsItsTabs() {
        Activity merchant = TestHost.start(MerchantActivity.getIntent(RuntimeEnvironment.getApplication(), "1"));
        // 100 ms lets the tabs and their pages attach before the list view and the info tab's
        // label are looked for.
        TestHost.idle(100);
        assertNotNull(merchant.findViewById(R.id.merchant_case_list_rlv));
        assertTrue(TestHost.texts(merchant).contains(merchant.getString(R.string.pay_merchant_info)));
    }

    /** The older case page settles once laid out: nothing asks for a new layout on every frame. */
    @Test
    public void olderCasePageSettles() {
        // Paused frames run only as the clock moves, so a page that never settles can't hang the
        // test.
        ShadowChoreographer.setPaused(true); // frames run only as the clock moves, so a page that never settles can't hang the test
        Activity kase = TestHost.start(intent(CaseDetailActivity.class).putExtra(CaseDetailActivity.PARAM_CASE_ID, "1"));
        // The spinner fragment is added under its class name as tag, so its disappearance marks
        // the end of loading.
        TestHost.waitFor(() -> {
            TestHost.idle(50);
            return ((AppCompatActivity) kase).getSupportFragmentManager().findFragmentByTag(LoadingFragment.class.getName()) == null;
        });
        assertTrue(TestHost.texts(kase).contains(kase.getString(R.string.case_content)));
        TestHost.idle(500);
        // After another half second with the page drawn, no view should have asked for a new
        // layout.
        assertFalse(kase.getWindow().getDecorView().isLayoutRequested());
    }

    /** The older story page opens with its comment list and header; its calls get no answer here. */
    @Test
    public void olderStoryPageOpens() {
        Activity story = TestHost.start(intent(ChannerlDetailsActivity.class)
                .putExtra(ChannerlDetailsActivity.PARAM_TALKE_ID, "1").putExtra(ChannerlDetailsActivity.PARAM_CHANNEL_ID, "1"));
        // With no reply expected, 200 ms is enough for the header and comment list to lay out; the
        // page must stay open.
        TestHost.idle(200);
        assertTrue(TestHost.texts(story).containsAll(java.util.Arrays.asList("详情", "全部评论")));
        assertFalse(story.isFinishing());
    }

    // ---- helpers, also used by MatchJobsTest and MyBestieJobsTest ----

    /** A fresh account, logged in as the login screen leaves it: {phone, token, id}. */
    static String[] logIn() {
        String phone = String.format("137%08d", PHONES.incrementAndGet());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The code request is signed with md5ForPhp applied twice to the timestamp, the phone and
        // a fixed key joined as text; the timestamp is in seconds.
        TestHost.api("User/getCode", "phone", phone, "timestamp", ts,
                "sign", EncryptUtils.md5ForPhp(EncryptUtils.md5ForPhp(ts + phone + "YOUR_SIGN_KEY")));
        TestHost.api("User/register", "phone", phone, "password", "secret1", "code", BackendServer.lastCode(phone));
        JsonObject data = JsonParser.parseString(TestHost.api("User/login", "phone", phone, "password", "secret1"))
                .getAsJsonObject().getAsJsonObject("data");
        Context app = RuntimeEnvironment.getApplication();
        String token = data.get("token").getAsString();
        // The same keys the app reads back: token, id and phone_num, plus the in-memory token that
        // isolate clears in the job tests.
        PrUtils.cacheData("token", token, app);
        PrUtils.cacheData("id", data.get("id").getAsString(), app);
        PrUtils.cacheData("phone_num", phone, app);
        MyApplication.setUserToken(token);
        // Returns {phone, token, id} in that order; callers index by position.
        return new String[]{phone, token, data.get("id").getAsString()};
    }

    /** A paid case order whose merchant is assigned, as the booking screens leave it. */
    private static String appointedOrder(String phone) {
        // The wedding date is sent in seconds, 200 days from now.
        call("User/userWeddingInfo", "person", "小懂", "contact", phone, "address", "四川省,成都市,武侯区",
                "address_detail", "锦城酒店", "date", String.valueOf(System.currentTimeMillis() / 1000 + 200 * 86400L), "budget", "");
        call("Orders/createOrder", "type", "3", "user_phone", phone, "is_full_payment", "0", "case_id", "1", "coupon_id", "1",
                "case_price", "12000", "coupon_num", "0", "pay_price", "1200", "pay_type", "1");
        String order = BackendServer.lastOrderId(phone);
        assertTrue(BackendServer.markPaid(order));
        // The merchant is first reserved and then appointed from that reserve, matching the order
        // the booking screens use.
        call("Orders/createReserveMerchant", "order_id", order, "merchant_ids", "1", "merchant_phones", "13800000001");
        call("Orders/appointedMerchant", "order_id", order, "merchant_id", "1");
        return order;
    }

    /** An API call as the logged-in user (user_id and token from the cache). */
    static String call(String path, String... kv) {
        Context app = RuntimeEnvironment.getApplication();
        // The first four slots hold user_id and token from the cache, and copyOf pads the array to
        // 4 + kv.length; e.g. two arguments give six, with kv copied into slots 4 and 5.
        String[] all = java.util.Arrays.copyOf(new String[]{"user_id", PrUtils.getCacheData("id", app),
                "token", PrUtils.getCacheData("token", app)}, 4 + kv.length);
        System.arraycopy(kv, 0, all, 4, kv.length);
        return TestHost.api(path, all);
    }

    /** Waits until the screen shows the text; true then. */
    static boolean shows(Activity a, String text) {
        // Each poll idles 50 ms and scans all visible texts; if the text never shows, waitFor
        // fails with its timeout after 15 seconds, so the true return only lets callers put it in
        // assertTrue.
        TestHost.waitFor(() -> {
            TestHost.idle(50);
            return TestHost.texts(a).contains(text);
        });
        return true;
    }

    /** The row at the adapter position once laid out, else null. */
    static View row(RecyclerView list, int position) {
        // 20 ms lets pending layout run; a position not yet laid out has no holder and gives null.
        TestHost.idle(20);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The text of the last toast, or null (the app's toasts may carry their own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A custom view is read through its view_toast_msg text view; without one, the toast's own
        // text is used.
        View v = t.getView() == null ? null : t.getView().findViewById(R.id.view_toast_msg);
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v).getText().toString();
    }
}
