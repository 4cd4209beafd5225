/*
 * Drives the app's account screens end to end under Robolectric against BackendServer: each test
 * walks from the launcher through splash and guidance to the login screen, types into fields,
 * clicks, and checks the next started activity, toasts, data cached through PrUtils and replies
 * from the backend's API. Accounts are made straight through backend endpoints by newUser, which
 * sends a signed code request and registers with the code BackendServer recorded. The static
 * helpers are shared with the other account and booking tests, so their order of steps (open,
 * type, click, then take the next activity) is what those callers rely on. TestHost.isolate runs
 * around every test, while the PHONES counter lives on across tests.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/** Log in with a password, register, log in with an SMS code, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Static counter behind newPhone: every call gets the next value, so generated phones never
     * repeat within one run, which keeps one test's registrations and per-phone SMS counts out of
     * the next.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * Running isolation both before and after each test means a test starts from a reset state
     * even when the previous one stopped midway.
     */
    @Before
    @After
    public void isolateEachTest() throws Exception {
        TestHost.isolate();
    }

    /**
     * An account is created first so the login has a real user; after the click the login screen
     * must have set RESULT_CODE_SUCCESS and started MainActivity, and the phone, id and token
     * cached through PrUtils must match what MyApplication holds.
     */
    @Test
    public void logInWithPasswordCachesTheUserAndOpensMain() {
        String phone = newUser("secret1");
        Activity login = openLogin();
        type(login, R.id.login_phone_number, phone);
        type(login, R.id.login_pass, "secret1");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        login.findViewById(R.id.login_btn).performClick();
        Activity main = nextStarted(login);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(NavigatManager.RESULT_CODE_SUCCESS, shadowOf(login).getResultCode());
        assertEquals(phone, PrUtils.getCacheData("phone_num", main));
        assertFalse(PrUtils.getCacheData("id", main).isEmpty());
        // Cached and in-memory tokens must agree; the next assertion rules out both simply being
        // empty.
        assertEquals(PrUtils.getCacheData("token", main), MyApplication.getUserToken());
        assertFalse(MyApplication.getUserToken().isEmpty());
    }

    /** The button follows the rules: 11 digits passing MatcherUtil, then a password of 6-13. */
    @Test
    public void loginFormRulesEnableTheButton() {
        // Worked cases for MatcherUtil: prefix 138 with 11 digits passes, prefix 128 fails, and 10
        // digits fail, the contrast the form steps below use.
        assertTrue(MatcherUtil.checkPhoneNum("13812345678"));
        assertFalse(MatcherUtil.checkPhoneNum("12812345678"));
        assertFalse(MatcherUtil.checkPhoneNum("1381234567"));
        Activity login = openLogin();
        View button = login.findViewById(R.id.login_btn);
        type(login, R.id.login_phone_number, "12812345678");
        type(login, R.id.login_pass, "secret1");
        assertFalse(button.isEnabled());
        type(login, R.id.login_phone_number, "13812345678");
        // Password length edges: 5 and 14 characters keep the button disabled and 13 enables it,
        // bracketing the 6-13 range.
        type(login, R.id.login_pass, "12345");
        assertFalse(button.isEnabled());
        type(login, R.id.login_pass, "12345678901234");
        assertFalse(button.isEnabled());
        type(login, R.id.login_pass, "1234567890123");
        assertTrue(button.isEnabled());
        // Typed in the other order the phone watcher only counts digits; the click checks again.
        type(login, R.id.login_phone_number, "12812345678");
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals("手机号格式不正确", toast());
        // No LoadingFragment under its class-name tag shows the click stopped at the toast and
        // never reached the request stage.
        assertNull(((AppCompatActivity) login).getSupportFragmentManager().findFragmentByTag(LoadingFragment.class.getName()));
    }

    /** The server's 118 becomes an ApiException (converter) and the subscriber shows its text. */
    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() {
        String phone = newUser("secret1");
        Activity login = openLogin();
        type(login, R.id.login_phone_number, phone);
        type(login, R.id.login_pass, "secret2");
        login.findViewById(R.id.login_btn).performClick();
        // The error arrives asynchronously, so the test polls until the latest toast carries the
        // server's text; the null check guards polls made before any toast exists, since toast()
        // dereferences it.
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null && "用户名或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty cached token shows the failed login stored nothing.
        assertEquals("", PrUtils.getCacheData("token", login));
    }

    @Test
    public void registerWithSmsCodeThenBackToLogin() {
        // A phone from the counter that no earlier test has registered.
        String phone = newPhone();
        Activity login = openLogin();
        login.findViewById(R.id.tv_register).performClick();
        Activity register = TestHost.next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        type(register, R.id.register_phone, phone);
        TextView getCode = register.findViewById(R.id.register_getcode);
        getCode.performClick();
        // The backend only answers a request signed md5(md5(seconds + phone + key)) with 200.
        TestHost.waitFor(() -> !getCode.isEnabled());
        // While counting down the button text ends with the register_showtime string, which proves
        // a countdown and not just a disabled button.
        assertTrue(getCode.getText().toString().endsWith(register.getString(R.string.register_showtime)));
        // The code is read from BackendServer's record for this phone, so it matches whatever the
        // server generated.
        String code = BackendServer.lastCode(phone);
        focusAndType(register, R.id.activity_register_inputcode, code);
        // The check icon is awaited only after focus moves off the code field onto the password
        // field.
        register.findViewById(R.id.register_password).requestFocus();
        TestHost.waitFor(() -> icon(register) == R.mipmap.yanzhengmadenglu_zhengque3x);
        type(register, R.id.register_password, "newpass1");
        type(register, R.id.register_password2, "newpass1");
        assertTrue(register.findViewById(R.id.register_register_btn).isEnabled());
        register.findViewById(R.id.register_register_btn).performClick();
        Activity back = nextStarted(register);
        assertEquals(LoginActivity.class, back.getClass());
        assertEquals("注册成功，请登录", toast());
        // Logging in straight through the API with the new password confirms the account exists on
        // the server, not just that the UI moved on.
        assertTrue(TestHost.api("User/login", "phone", phone, "password", "newpass1").contains("\"code\":200"));
    }

    /** A wrong code gets the ✗ icon; the sign is the documented double md5 (PHP style). */
    @Test
    public void registerWithWrongCodeShowsTheWrongIcon() {
        // Pins md5ForPhp to a known lower-case hex digest, which the sign built in sendCode
        // depends on.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5ForPhp("abc"));
        String phone = newPhone();
        // Requesting a code through the API first makes sure a real code exists, so the typed one
        // is wrong rather than absent.
        sendCode("User/getCode", phone);
        // Chooses a code sure to differ from the real one: if the real code is 0000 it types 1111,
        // otherwise 0000.
        String wrong = BackendServer.lastCode(phone).equals("0000") ? "1111" : "0000";
        Activity register = openFromLogin(R.id.tv_register);
        type(register, R.id.register_phone, phone);
        focusAndType(register, R.id.activity_register_inputcode, wrong);
        register.findViewById(R.id.register_password).requestFocus();
        TestHost.waitFor(() -> icon(register) == R.mipmap.yanzhengmadenglu_cuowu3x);
        assertFalse(register.findViewById(R.id.register_register_btn).isEnabled());
    }

    /** Past the hourly limit the server answers 192: its text shows and no countdown starts. */
    @Test
    public void smsLimitShowsTheServersTextAndNoCountdown() {
        String phone = newPhone();
        // Ten direct requests use up the phone's allowance, so the app's request that follows is
        // the one refused.
        for (int i = 0; i < 10; i++) {
            sendCode("User/getCode", phone);
        }
        Activity register = openFromLogin(R.id.tv_register);
        type(register, R.id.register_phone, phone);
        TextView getCode = register.findViewById(R.id.register_getcode);
        getCode.performClick();
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null && "短信发送次数超限，请稍后再试".equals(toast()));
        // The button still enabled shows no countdown began.
        assertTrue(getCode.isEnabled());
    }

    /**
     * SMS login for an existing account leads to OldUserSetPassActivity with the token already
     * stored; then a mismatched pair keeps the set button disabled, and a matching pair goes
     * through to MainActivity and becomes the account's login password.
     */
    @Test
    public void smsLoginThenSetPassword() {
        String phone = newUser("secret1");
        Activity sms = openFromLogin(R.id.tv_smslogin);
        assertEquals(SMSLoginActivity.class, sms.getClass());
        type(sms, R.id.smslogin_phone_number, phone);
        sms.findViewById(R.id.smslogin_getcode).performClick();
        TestHost.waitFor(() -> !sms.findViewById(R.id.smslogin_getcode).isEnabled());
        type(sms, R.id.smslogin_inputcode, BackendServer.lastCode(phone));
        assertTrue(sms.findViewById(R.id.smslogin_bt_next).isEnabled());
        sms.findViewById(R.id.smslogin_bt_next).performClick();
        Activity setPass = nextStarted(sms);
        assertEquals(OldUserSetPassActivity.class, setPass.getClass());
        assertEquals(PrUtils.getCacheData("token", sms), MyApplication.getUserToken());
        assertFalse(MyApplication.getUserToken().isEmpty());

        type(setPass, R.id.et_input_passworld, "another1");
        type(setPass, R.id.et_input_passworld2, "another2");
        assertFalse(setPass.findViewById(R.id.bt_set_passworld).isEnabled());
        type(setPass, R.id.et_input_passworld2, "another1");
        assertTrue(setPass.findViewById(R.id.bt_set_passworld).isEnabled());
        setPass.findViewById(R.id.bt_set_passworld).performClick();
        assertEquals(MainActivity.class, nextStarted(setPass).getClass());
        assertTrue(TestHost.api("User/login", "phone", phone, "password", "another1").contains("\"code\":200"));
    }

    /**
     * Reset needs an existing account: code request, code from the backend's record, matching new
     * passwords, then the screen returns to login and the new password works on the API.
     */
    @Test
    public void resetForgottenPassword() {
        String phone = newUser("secret1");
        Activity forget = openFromLogin(R.id.tv_forget_pass);
        assertEquals(ForgetPassworldActivity.class, forget.getClass());
        type(forget, R.id.forgetpassword_phonenumber, phone);
        forget.findViewById(R.id.forgetpassword_getcode).performClick();
        TestHost.waitFor(() -> !forget.findViewById(R.id.forgetpassword_getcode).isEnabled());
        type(forget, R.id.forgetpassword_code, BackendServer.lastCode(phone));
        type(forget, R.id.activity_forgetpassword_password, "resetpw1");
        type(forget, R.id.activity_forgetpassword_password2, "resetpw1");
        assertTrue(forget.findViewById(R.id.forgetpassword_sure).isEnabled());
        forget.findViewById(R.id.forgetpassword_sure).performClick();
        assertEquals(LoginActivity.class, nextStarted(forget).getClass());
        assertEquals("密码修改成功", toast());
        assertTrue(TestHost.api("User/login", "phone", phone, "password", "resetpw1").contains("\"code\":200"));
    }

    /** An unknown number: the server's own message (code 112) is shown, no countdown. */
    @Test
    public void forgetPasswordForUnknownPhoneShowsTheServersMessage() {
        Activity forget = openFromLogin(R.id.tv_forget_pass);
        // A number from newPhone that no newUser call has registered, so the server treats it as
        // unknown.
        type(forget, R.id.forgetpassword_phonenumber, newPhone());
        forget.findViewById(R.id.forgetpassword_getcode).performClick();
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null && "用户不存在".equals(toast()));
        // Still enabled, so no countdown started.
        assertTrue(forget.findViewById(R.id.forgetpassword_getcode).isEnabled());
    }

    // ---- helpers, also used by the other account test classes ----

    /** The app's first start: splash, guidance, then its button opens the login screen. */
    static Activity openLogin() {
        // idle(2000) runs two seconds of pending work so the splash has moved on to guidance by
        // the time next() reads it.
        Activity splash = TestHost.start(TestHost.launcherIntent());
        TestHost.idle(2000);
        Activity guidance = TestHost.next(splash);
        guidance.findViewById(R.id.guidance_tvb_sup).performClick();
        return TestHost.next(guidance);
    }

    /**
     * Opens login, clicks the given link view (register, SMS login or forgot password) and returns
     * the activity it starts.
     */
    static Activity openFromLogin(int link) {
        Activity login = openLogin();
        login.findViewById(link).performClick();
        return TestHost.next(login);
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    static Activity logIn(String phone, String password) {
        // Unlike the first test this does not check the button's enabled state, so callers must
        // pass a phone and a 6-13 character password that meet the form's rules.
        Activity login = openLogin();
        type(login, R.id.login_phone_number, phone);
        type(login, R.id.login_pass, password);
        login.findViewById(R.id.login_btn).performClick();
        return nextStarted(login);
    }

    /**
     * setText replaces the whole text and fires the field's text watchers, so calling it again
     * with a shorter value overwrites rather than appends.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void focusAndType(Activity a, int id, String text) {
        // Focus is given first so that a later focus move to another field is a real focus loss
        // for this one.
        a.findViewById(id).requestFocus();
        type(a, id, text);
    }

    /**
     * Returns the resource id the check icon's drawable was created from, or 0 while it is hidden
     * or has no drawable, so waits can compare it directly with a mipmap id.
     */
    static int icon(Activity a) {
        ImageView icon = a.findViewById(R.id.img_check_icon);
        return icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null
                ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        // The latest toast must exist here; callers either follow a toast shown synchronously or
        // test for null first, as the wait conditions do.
        Toast t = ShadowToast.getLatestToast();
        // A toast with no custom view falls back to Robolectric's recorded text; a custom view is
        // either the TextView itself or a layout holding view_toast_msg.
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View text = t.getView() instanceof TextView ? t.getView() : t.getView().findViewById(R.id.view_toast_msg);
        return ((TextView) text).getText().toString();
    }

    static String newPhone() {
        // 139 followed by the counter padded to eight digits: the third call gives 13900000003, 11
        // digits in all.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** A fresh account, registered through the backend's endpoints. */
    static String newUser(String password) {
        String phone = newPhone();
        sendCode("User/getCode", phone);
        // The reply of the register call is not checked, so a failure here surfaces only when a
        // later step logs in.
        TestHost.api("User/register", "phone", phone, "password", password, "code", BackendServer.lastCode(phone));
        return phone;
    }

    static void sendCode(String path, String phone) {
        // Timestamp in whole seconds; the sign is md5ForPhp applied twice to the seconds, phone
        // and key concatenated in that order.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = EncryptUtils.md5ForPhp(EncryptUtils.md5ForPhp(ts + phone + "YOUR_SIGN_KEY"));
        TestHost.api(path, "phone", phone, "sign", sign, "timestamp", ts);
    }
}
