/*
 * Tests the Settings screen: changing the password with a verification code, the about,
 * clear-cache and rate rows, and logging out. Each test makes a fresh user with newUser, logs in
 * through the app, and reaches SettingActivity with openSettings. confirm handles the rows that
 * open a bottom sheet, which it finds as a DialogFragment by tag. Results are checked in the UI
 * (toasts, started activities, finishing) and against the backend through api calls. For example,
 * the test logs in with the new password or calls an endpoint with the old token.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.TestHost.api;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.focusAndType;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.icon;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.newUser;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.type;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

/** Change the password from Settings, the settings rows and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    @After
    public void isolateEachTest() throws Exception {
        // Runs both before and after every test, so each test starts and ends isolated.
        TestHost.isolate();
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        // Creates a user whose password is secret1 and returns its phone.
        String phone = newUser("secret1");
        Activity settings = openSettings(phone);
        settings.findViewById(R.id.setting_change_pass).performClick();
        Activity change = TestHost.next(settings);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        // Its click sends without checking: only the field watchers may enable the button.
        assertFalse(change.findViewById(R.id.change_password_sure).isEnabled());
        type(change, R.id.change_password_phonenumber, phone);
        // Waits until the getcode button turns disabled before reading the code the backend issued
        // for this phone.
        change.findViewById(R.id.change_password_getcode).performClick();
        TestHost.waitFor(() -> !change.findViewById(R.id.change_password_getcode).isEnabled());
        focusAndType(change, R.id.change_password_code, BackendServer.lastCode(phone));
        // Moving focus off the code field lets the app check the code, and the icon changing to
        // the correct mark shows the check passed.
        change.findViewById(R.id.change_password_password).requestFocus();
        TestHost.waitFor(() -> icon(change) == R.mipmap.yanzhengmadenglu_zhengque3x);
        type(change, R.id.change_password_password, "changed1");
        // Only once phone, checked code and password are all filled is the sure button enabled.
        assertTrue(change.findViewById(R.id.change_password_sure).isEnabled());
        change.findViewById(R.id.change_password_sure).performClick();
        TestHost.waitFor(change::isFinishing);
        assertEquals("密码修改成功", toast());
        // The backend accepts the new password, so the change was stored and not only shown.
        assertTrue(api("User/login", "phone", phone, "password", "changed1").contains("\"code\":200"));
    }

    @Test
    public void aboutClearCacheAndRateTheApp() throws Exception {
        Activity settings = openSettings(newUser("secret1"));
        settings.findViewById(R.id.setting_aboutus).performClick();
        assertEquals(AboutUsActivity.class, TestHost.next(settings).getClass());

        // A file placed in the cache directory must be gone after the clear action.
        File cached = new File(settings.getCacheDir(), "img.cache");
        assertTrue(cached.createNewFile());
        // The clean row opens the sheet tagged "clear", and its tv_clear button clears the cache.
        confirm(settings, R.id.setting_clean, R.id.tv_clear, "clear");
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());

        settings.findViewById(R.id.setting_encourage).performClick();
        // Rating starts a VIEW intent for the app's market page, and the test reads it without
        // resolving any activity.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.selbedex.administrator.dongproject", rate.getDataString());
    }

    /** The server ends the session; the app clears the login and returns to the login screen. */
    @Test
    public void logOutClearsTheUserAndReturnsToLogin() {
        Activity settings = openSettings(newUser("secret1"));
        // The id and token are kept before logout so the old session can be tried on the backend
        // afterwards.
        String id = PrUtils.getCacheData("id", settings);
        String token = MyApplication.getUserToken();
        confirm(settings, R.id.setting_logout, R.id.tv_logout, "logout");
        assertEquals(LoginActivity.class, nextStarted(settings).getClass());
        assertTrue(settings.isFinishing());
        // Logout leaves the cached token and id empty.
        assertEquals("", PrUtils.getCacheData("token", settings));
        assertEquals("", PrUtils.getCacheData("id", settings));
        assertEquals("", MyApplication.getUserToken());
        // The old token now gets code 108 from tools/countdown, so the server has ended that
        // session.
        assertTrue(api("tools/countdown", "user_id", id, "token", token).contains("\"code\":108"));
    }

    /** Logs in, then Main's fourth tab ("我的") and its settings row. */
    private static Activity openSettings(String phone) {
        // Logs in with the shared password, then taps home_tab's child 3, the fourth tab.
        Activity main = logIn(phone, "secret1");
        ((ViewGroup) main.findViewById(R.id.home_tab)).getChildAt(3).performClick();
        // Lets the tab switch settle before its settings row is looked up.
        TestHost.idle(100);
        main.findViewById(R.id.my_view_setting).performClick();
        Activity settings = TestHost.next(main);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    /** Taps a settings row, then the matching button of the bottom sheet it opens. */
    private static void confirm(Activity settings, int row, int button, String tag) {
        settings.findViewById(row).performClick();
        // Runs pending main-thread work so the sheet fragment is added and can be found by tag.
        TestHost.idle(0);
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) settings).getSupportFragmentManager().findFragmentByTag(tag);
        View view = sheet.getDialog().findViewById(button);
        // The button must also be visible, not just present in the sheet.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
    }
}
