/*
 * Robolectric tests that drive the case detail screen against the test backend, plus static
 * helpers that the other discover test classes import. logIn registers a fresh phone number
 * through the backend API and writes the session into the PrUtils cache and MyApplication the way
 * the app reads it. openMain then starts the launcher intent and follows the splash into
 * MainActivity, so it must run after logIn. The lookup helpers find views by visible text, follow
 * the intents the app fires, and read the latest toast. Tests share the PHONES counter, the
 * PrUtils cache, the static Constants.ORDER_TYPE and the ShadowToast record.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/** A case's detail and what the user does on it. Also holds the helpers of the discover tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CaseJobsTest {
    /**
     * Seeded from nanoTime so that each run starts at its own block of numbers, and incremented
     * once per logIn so no two logIns in one JVM share a number. For example, nanoTime % 1000 =
     * 437 gives a seed of 4,370,000, so the first phone is 13704370001. The largest seed,
     * 9,990,000, still fits the eight digits that logIn pads to.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    @Before
    public void setUp() {
        // Runs before every test so the backend is in place before the app or the API helpers call
        // it.
        TestHost.backend();
    }

    @Test
    public void caseDetailShowsTheCaseAndActsOnIt() {
        // logIn must come before openMain, because the splash reads the cached session to decide
        // on MainActivity; openMain asserts that it did.
        logIn();
        Activity main = openMain();
        // tapRow waits until the home list has loaded this case from the backend before clicking
        // its row.
        tapRow(main.getWindow().getDecorView(), "林间之约 Forest Vow");
        Activity detail = TestHost.next(main);
        View root = detail.getWindow().getDecorView();
        // The price appears only once the detail reply has been rendered, so waiting for it first
        // makes the snapshot of texts below complete.
        waitText(root, "12000");
        List<String> shown = TestHost.texts(detail);
        // The match is exact, so the tag line has to keep its trailing space to be found.
        for (String s : new String[]{"林间之约 Forest Vow", "#森系 #白色 #草坪 ", "3000", "迎宾区：鲜花拱门与签到台", "购买服务"}) {
            assertTrue(s, shown.contains(s));
        }

        // collect from the popup; the popup then offers to uncollect
        detail.findViewById(R.id.iv_right).performClick();
        // popup() returns the latest popup window, so it is only valid after the iv_right click
        // has opened it.
        popup().findViewById(R.id.tv_collection).performClick();
        waitToast("收藏成功");
        // This checks the collection on the server side, not just the toast: case "1" is now first
        // in the user's collected list.
        assertEquals("1", firstListed("User/userCaseCollect"));
        // The popup is opened again so its label is rebuilt from the new collected state.
        detail.findViewById(R.id.iv_right).performClick();
        assertEquals("取消收藏", ((TextView) popup().findViewById(R.id.tv_collection)).getText().toString());

        detail.findViewById(R.id.ll_wx).performClick();
        waitToast("分享成功");

        // With the permission already granted, the click starts ACTION_CALL directly instead of
        // asking for permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.ib_call_phone).performClick();
        // getNextStartedActivity consumes the intent, so later checks on this activity see only
        // intents started after it.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        detail.findViewById(R.id.ib_im_rongyun).performClick();
        // The chat screen is reached through an intent that has to be resolved to the app's own
        // activity, so openChat waits for it rather than reading the next intent directly.
        Activity chat = openChat(detail);
        assertEquals("YOUR_CUSTOMER_SERVICE_ID", chat.getIntent().getData().getQueryParameter("targetId"));
        assertTrue(TestHost.texts(chat).contains("懂懂客服"));

        detail.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_report).performClick();
        Activity report = TestHost.next(detail);
        assertEquals(Report2Activity.class, report.getClass());
        // Both the report screen and the booking screen carry the case id as the "case_id" string
        // extra.
        assertEquals("1", report.getIntent().getStringExtra("case_id"));

        detail.findViewById(R.id.bt_order_business).performClick();
        Activity book = TestHost.next(detail);
        assertEquals(AppointmentBusinessActivity.class, book.getClass());
        assertEquals("1", book.getIntent().getStringExtra("case_id"));
        // In the ordinary flow there is no customised-wedding request to pass on; the next test
        // covers the case where there is one.
        assertNull(book.getIntent().getSerializableExtra("weddingMessage"));
    }

    /** In the customised-wedding flow the button opens the service merchants with case and price. */
    @Test
    public void customisedWeddingButtonOpensTheServiceMerchants() {
        logIn();
        Activity main = openMain();
        // This static flag is read by the detail screen; with 1, the button reads as the
        // merchant-list button and forwards the request message.
        Constants.ORDER_TYPE = 1;
        // This goes straight to case "2" with an empty request message, which the detail screen
        // fills from its reply.
        NavigatManager.gotoCaseDetail(main, "2", new CustomizeWeddingRequestMessage());
        Activity detail = TestHost.next(main);
        Button button = detail.findViewById(R.id.bt_order_business);
        assertEquals("查看服务商家", button.getText().toString());
        // The click has to wait for the price to be shown, so that the message it forwards already
        // holds the loaded case price checked below.
        waitText(detail.getWindow().getDecorView(), "18800");
        button.performClick();
        Activity merchants = TestHost.next(detail);
        assertEquals(BusinessListActivity.class, merchants.getClass());
        CustomizeWeddingRequestMessage m = (CustomizeWeddingRequestMessage) merchants.getIntent().getSerializableExtra("weddingMessage");
        assertEquals("2", m.getCase_id());
        assertEquals("18800", m.getCase_price());
    }

    /** A case the server does not have: its message, and every action is refused. */
    @Test
    public void unknownCaseRefusesTheActions() {
        logIn();
        Activity main = openMain();
        // Each test sets ORDER_TYPE itself, because it is a static that earlier tests may have
        // changed.
        Constants.ORDER_TYPE = 3;
        // Id "999" is a case the backend has no record of.
        NavigatManager.gotoCaseDetail(main, "999", null);
        Activity detail = TestHost.next(main);
        waitToast("该方案不存在");
        for (int id : new int[]{R.id.bt_order_business, R.id.ll_qq, R.id.ib_call_phone}) {
            // The reset makes each button prove its own toast; otherwise the previous iteration's
            // identical toast would satisfy the check.
            ShadowToast.reset();
            detail.findViewById(id).performClick();
            assertEquals("方案信息不完整，请刷新重试", toast());
        }
    }

    // ---- helpers, also used by the other discover test classes ----

    public static View popup() {
        // This reads the latest popup window shown in the application; if none has been shown,
        // getContentView is called on null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The chat screen that RongIM's stand-in opened by its rong:// intent, started. */
    public static Activity openChat(Activity from) {
        // nextStarted waits past stale intents and then starts the resolved screen, so the chat
        // activity comes back fully created.
        Activity chat = nextStarted(from);
        assertEquals(ConversationActivity.class, chat.getClass());
        return chat;
    }

    /**
     * A fresh user, registered and logged in through the backend's endpoints and cached as
     * LoginActivity caches it; returns the phone number.
     */
    public static String logIn() {
        // The backend is ensured here too, because other classes call logIn from their own setups.
        TestHost.backend();
        String phone = String.format("137%08d", PHONES.incrementAndGet());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is md5ForPhp applied twice to timestamp + phone + key, with the timestamp in
        // seconds. The reply is ignored, because the code that was sent is read back through
        // BackendServer.lastCode.
        api("User/getCode", "phone", phone, "timestamp", ts,
                "sign", EncryptUtils.md5ForPhp(EncryptUtils.md5ForPhp(ts + phone + "YOUR_SIGN_KEY")));
        api("User/register", "phone", phone, "password", "secret1", "code", BackendServer.lastCode(phone));
        // The login reply's "data" object holds every session field cached below.
        JsonObject d = api("User/login", "phone", phone, "password", "secret1").getAsJsonObject("data");
        Context app = RuntimeEnvironment.getApplication();
        // Every key listed here must be present in the login data, otherwise d.get(key) is null
        // and getAsString throws.
        for (String key : new String[]{"token", "id", "name", "head_img", "rongyun_img", "rongyun_token", "rongyun_user_id"}) {
            PrUtils.cacheData(key, d.get(key).getAsString(), app);
        }
        PrUtils.cacheData("phone_num", phone, app);
        // The token is also handed to MyApplication, not only the cache, because the app holds it
        // there as well.
        MyApplication.setUserToken(d.get("token").getAsString());
        return phone;
    }

    /** The app started again by a logged-in user: splash, then the main screen on the home tab. */
    public static Activity openMain() {
        Context app = RuntimeEnvironment.getApplication();
        // These two cached flags mark the first run and the guide as already done, which is what
        // lets the splash lead to MainActivity as asserted below.
        PrUtils.cacheData("ran", true, app);
        PrUtils.cacheData("isGuide", "isGuide", app);
        Activity splash = TestHost.start(TestHost.launcherIntent());
        // The 2000 ms of idling lets the splash's delayed hand-off run before the next activity is
        // taken.
        TestHost.idle(2000);
        Activity main = TestHost.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** POSTs a form as the signed-in user (cached id and token) and returns the reply. */
    public static JsonObject call(String path, String... kv) {
        Context app = RuntimeEnvironment.getApplication();
        // The array is built as user_id, id, token, token, then the caller's pairs. For example,
        // call(p, "page", "1") sends [user_id, <id>, token, <token>, page, 1], so callers pass
        // only their own fields.
        String[] all = new String[kv.length + 4];
        System.arraycopy(kv, 0, all, 4, kv.length);
        all[0] = "user_id";
        all[1] = PrUtils.getCacheData("id", app);
        all[2] = "token";
        all[3] = PrUtils.getCacheData("token", app);
        return api(path, all);
    }

    public static JsonObject api(String path, String... kv) {
        // The reply has to be a JSON object; any other top-level value makes getAsJsonObject
        // throw.
        return new JsonParser().parse(TestHost.api(path, kv)).getAsJsonObject();
    }

    /** Waits until the screen shows the text, then returns the (first) view showing it. */
    public static TextView waitText(View root, String text) {
        try {
            // A timeout is rethrown with every text on the screen, hidden ones included, so a
            // failure shows what was there instead.
            TestHost.waitFor(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // The search is run again because waitFor only reports that a match appeared, not which
        // view it was.
        return find(root, text);
    }

    /**
     * Each view's own visibility is tagged with "(hidden)"; a visible child of a hidden parent is
     * not tagged.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString() + (view.getVisibility() == View.VISIBLE ? "" : "(hidden)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The search is depth-first in child order and skips any subtree whose root is not VISIBLE, so
     * text under a GONE or INVISIBLE parent is never returned.
     */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    public static View row(View root, String text) {
        View v = waitText(root, text);
        // The climb goes up to the item view whose parent is the RecyclerView. Text outside any
        // RecyclerView eventually reaches a parent that is not a View, and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static void tapRow(View root, String text) {
        row(root, text).performClick();
    }

    /** Whether the screen shows both texts, the first above the second. */
    public static boolean before(Activity a, String first, String second) {
        List<String> t = TestHost.texts(a);
        // If second is missing, indexOf returns -1 and the comparison is false, so both texts must
        // be present; only first occurrences are compared.
        return t.contains(first) && t.indexOf(first) < t.indexOf(second);
    }

    /** The id of the first item of the signed-in user's list (page 1) from the backend. */
    public static String firstListed(String path) {
        // The reply must have data.lists with at least one entry; an empty array makes get(0)
        // throw.
        return call(path, "page", "1").getAsJsonObject("data").getAsJsonArray("lists").get(0)
                .getAsJsonObject().get("id").getAsString();
    }

    /** The main screen's "my" tab. */
    public static void openMyTab(Activity main) {
        ((android.widget.LinearLayout) main.findViewById(R.id.home_tab)).getChildAt(3).performClick();
        // The fourth child of home_tab is the "my" tab; the short idle lets its fragment switch
        // run before callers look for its views.
        TestHost.idle(100);
    }

    /** Waits until the screen has started one of the app's screens, then starts that one as Android would. */
    public static Activity nextStarted(Activity from) {
        // The intent from nextScreen is already pointed at a concrete class, so it can be started
        // even if the app fired it implicitly.
        return TestHost.start(nextScreen(from));
    }

    /**
     * Waits until the newest started intent names or resolves to one of the app's screens, and takes it
     * with that screen set. An intent left over from an earlier screen (Main's permission request, say)
     * is newest until the tap's reply starts its screen, so it is waited past, not taken.
     */
    public static Intent nextScreen(Activity from) {
        // peekNextStartedActivity only looks without consuming, so intents that resolve to another
        // package or to nothing are waited past; only the first one that resolves into the app is
        // taken.
        TestHost.waitFor(() -> screen(from, shadowOf(from).peekNextStartedActivity()) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ResolveInfo info = screen(from, intent);
        // The intent is given the resolved component explicitly, so a data-only intent, such as
        // the one that opens chat, starts the matching activity.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private static ResolveInfo screen(Activity from, Intent intent) {
        // Resolution uses flags 0. Returning null both for no match and for another package makes
        // the wait above ignore foreign intents.
        ResolveInfo info = intent == null ? null : from.getPackageManager().resolveActivity(intent, 0);
        return info == null || !from.getPackageName().equals(info.activityInfo.packageName) ? null : info;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    public static String toast() {
        // There are three kinds of toast: a plain toast without a view uses the shadow's recorded
        // text; a view that is itself a TextView gives its text; otherwise the app's layout is
        // read through view_toast_msg.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        if (t.getView() instanceof TextView) {
            return ((TextView) t.getView()).getText().toString();
        }
        return ((TextView) t.getView().findViewById(R.id.view_toast_msg)).getText().toString();
    }

    public static void waitToast(String text) {
        // This matches the latest toast exactly, so a newer toast with other text keeps the wait
        // going.
        TestHost.waitFor(() -> text.equals(toast()));
    }
}
