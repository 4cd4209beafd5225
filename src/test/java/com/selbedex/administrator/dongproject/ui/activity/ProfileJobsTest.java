/*
 * Covers the profile screens. It opens user info from the main screen's fourth tab, reads the
 * wedding details the backend holds, and edits nickname, names, date, place and avatar in the
 * editor, then checks the toasts and the values shown after saving. It also checks how
 * BaseSubscriber reacts to session codes 108 and 113, by recording every EventBus post through an
 * Events subscriber registered in setUp. TestHost.isolate runs before and after each test to reset
 * the state the app shares.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.TestHost.api;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.newUser;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** View my profile, edit it; the subscribers' session codes 108 and 113. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /** Collects the session events the app posts. */
    public static class Events {
        /**
         * Only ever grows; a test that must ignore earlier posts, such as those from logging in,
         * clears it itself.
         */
        final List<Object> seen = new ArrayList<>();

        /**
         * A parameter type of Object matches every event posted on the default bus, with
         * greenrobot's default event inheritance.
         */
        @Subscribe
        public void on(Object event) {
            seen.add(event);
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test registers a fresh collector in setUp.
     */
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        TestHost.isolate();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        TestHost.isolate();
    }

    @Test
    public void viewMyProfileAndWeddingInfo() {
        String phone = newUser("secret1");
        Activity main = logIn(phone, "secret1");
        Calendar day = Calendar.getInstance();
        // One year ahead keeps the date in the future; the API takes seconds, so the milliseconds
        // are divided by 1000.
        day.add(Calendar.YEAR, 1);
        api("User/addWeddingInfo", "id", PrUtils.getCacheData("id", main), "token", MyApplication.getUserToken(),
                "username", "小懂", "groom", "张三", "bride", "李四", "date", String.valueOf(day.getTimeInMillis() / 1000),
                "address", "四川省-成都市-武侯区", "address_detail", "锦城酒店");
        Activity info = openUserInfo(main);
        TestHost.waitFor(() -> "小懂".equals(text(info, R.id.user_name_tv)));
        assertEquals("张三 & 李四", text(info, R.id.wedding_names_tv));
        // The expected text is formatted with the same yyyy-MM-dd pattern the screen is expected
        // to use.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()), text(info, R.id.tool_wedding_time));
        // The screen joins region and detail address with a single space.
        assertEquals("四川省-成都市-武侯区 锦城酒店", text(info, R.id.wedding_address_tv));
    }

    @Test
    public void editProfileAvatarDateAndPlaceIsSavedAndShownAgain() throws Exception {
        Activity info = openUserInfo(logIn(newUser("secret1"), "secret1"));
        Activity edit = openEdit(info);
        type(edit, R.id.et_user_likename, "新昵称");
        type(edit, R.id.et_person_name, "王五");
        type(edit, R.id.et_bride_name, "赵六");
        type(edit, R.id.et_detail_address, "婚礼堂");
        // One year forward keeps the chosen date after now, so the save is not refused.
        String date = pickDate(edit, 1);
        edit.findViewById(R.id.tv_wedding_address).performClick();
        // The place dialog is confirmed with its default selection. The resulting region text has
        // three parts joined by "-", which is checked next and reused in the expected address.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(0);
        String place = text(edit, R.id.tv_wedding_address);
        assertEquals(3, place.split("-").length);
        pickAvatar(edit);

        edit.findViewById(R.id.bt_title_right).performClick();
        // Saving is asynchronous; the editor only finishes once the request has answered.
        TestHost.waitFor(edit::isFinishing);
        assertEquals("修改信息成功", toast());
        TestHost.waitFor(() -> "新昵称".equals(text(info, R.id.user_name_tv)));
        assertEquals("王五 & 赵六", text(info, R.id.wedding_names_tv));
        assertEquals(date, text(info, R.id.tool_wedding_time));
        assertEquals(place + " 婚礼堂", text(info, R.id.wedding_address_tv));
        // The new nickname is also written to the local cache under "name".
        assertEquals("新昵称", PrUtils.getCacheData("name", info));
        // Polled because the avatar upload completes after the save; the countdown response then
        // carries an "/uploads/" path.
        TestHost.waitFor(() -> api("tools/countdown", "user_id", PrUtils.getCacheData("id", info),
                "token", MyApplication.getUserToken()).contains("/uploads/"));
    }

    /** Saved unchanged (no date, no place yet): nothing is sent and the screen closes. */
    @Test
    public void savingAnUnchangedProfileSendsNothing() {
        Activity edit = openEdit(openUserInfo(logIn(newUser("secret1"), "secret1")));
        edit.findViewById(R.id.bt_title_right).performClick();
        // A different toast from the one a real save shows ("修改信息成功"), which marks the path that
        // skips the request.
        assertEquals("保存成功！", toast());
        assertTrue(edit.isFinishing());
    }

    /** With no wedding date set, a new nickname is still saved. */
    @Test
    public void nicknameIsSavedWithoutAWeddingDate() {
        Activity edit = openEdit(openUserInfo(logIn(newUser("secret1"), "secret1")));
        type(edit, R.id.et_user_likename, "新昵称");
        edit.findViewById(R.id.bt_title_right).performClick();
        TestHost.waitFor(edit::isFinishing);
        assertEquals("修改信息成功", toast());
    }

    /** A wedding date that is not after now is refused before any request. */
    @Test
    public void weddingDateMustBeInTheFuture() {
        Activity edit = openEdit(openUserInfo(logIn(newUser("secret1"), "secret1")));
        // Zero years keeps the picker's current date, which is not after now.
        pickDate(edit, 0);
        edit.findViewById(R.id.bt_title_right).performClick();
        assertEquals("选择的结婚日期必须大于当前时间！", toast());
        assertFalse(edit.isFinishing());
    }

    /** 108 (token no longer valid) ends the session: login cleared, LogoutEvent posted. */
    @Test
    public void expiredLoginCode108LogsOut() {
        Activity main = logIn(newUser("secret1"), "secret1");
        // Logging out through the API invalidates the token on the server while the app still
        // holds it, so the next authenticated request fails.
        api("User/logout", "user_id", PrUtils.getCacheData("id", main), "token", MyApplication.getUserToken());
        // Opening user info makes that request; the 108 answer then flows through the subscriber's
        // error handling.
        openUserInfo(main);
        TestHost.waitFor(() -> hasEvent(LogoutEvent.class));
        assertEquals("登录已过期，请重新登录", toast());
        // Each cleared value reads back as an empty string, both in the cache and in the
        // application.
        assertEquals("", PrUtils.getCacheData("token", main));
        assertEquals("", PrUtils.getCacheData("id", main));
        assertEquals("", MyApplication.getUserToken());
    }

    /** 113 (chat token wrong) keeps the login, clears the chat token and asks for a reconnect. */
    @Test
    public void chatTokenCode113AsksForReconnect() {
        Activity main = logIn(newUser("secret1"), "secret1");
        String token = MyApplication.getUserToken();
        // Cleared so the LoginCompleteEvent from logging in cannot satisfy the check below.
        events.seen.clear();
        // onError is called directly with code 113, so no network request is involved.
        new BaseSubscriber<Object>(main).onError(new ApiException(113, "融云token错误"));
        assertTrue(hasEvent(LoginCompleteEvent.class));
        assertFalse(hasEvent(LogoutEvent.class));
        assertEquals("", PrUtils.getCacheData("rongyun_token", main));
        assertEquals(token, PrUtils.getCacheData("token", main));
    }

    /**
     * A linear scan with isInstance, so subclasses of the asked type also count.
     */
    private boolean hasEvent(Class<?> type) {
        for (Object e : events.seen) {
            if (type.isInstance(e)) {
                return true;
            }
        }
        return false;
    }

    /** Main's fourth tab ("我的"), then its profile row. */
    static Activity openUserInfo(Activity main) {
        ((ViewGroup) main.findViewById(R.id.home_tab)).getChildAt(3).performClick();
        // Gives the tab switch time to settle before its profile row is tapped.
        TestHost.idle(100);
        main.findViewById(R.id.bt_edit_user_info).performClick();
        Activity info = TestHost.next(main);
        assertEquals(UserInfoActivity.class, info.getClass());
        return info;
    }

    /** A new user's profile has loaded (default nickname); its edit button opens the editor. */
    private static Activity openEdit(Activity info) {
        // Waiting for the default nickname ensures the profile has loaded, so openEdit assumes a
        // user who has not set a nickname yet.
        TestHost.waitFor(() -> "懂懂用户".equals(text(info, R.id.user_name_tv)));
        info.findViewById(R.id.ib_edit_info).performClick();
        return TestHost.next(info);
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the date picker, moves the year on by the given count and confirms. */
    private static String pickDate(Activity edit, int years) {
        edit.findViewById(R.id.tv_wedding_time).performClick();
        // The date picker is taken to be the most recent AlertDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // The pickers are collected in view-tree order; the first one is treated as the year.
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(pickers.get(0).getValue() + years);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(0);
        // Returns the date as the editor shows it, so callers can compare it with the profile
        // screen.
        return text(edit, R.id.tv_wedding_time);
    }

    /**
     * Depth-first; a NumberPicker's own children are not searched.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Gallery, then the cropper, which writes the square into the file it was given. */
    private static void pickAvatar(Activity edit) throws Exception {
        // Storage permission is granted first so the app goes on to the photo chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.activity_chose_photo).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // This row of the popup chooses the gallery, which the next lines confirm by the
        // ACTION_PICK intent.
        pop.getContentView().findViewById(R.id.pop_photoway_choose_rl).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The image uri is never read here; it only gives the app a result to pass to the cropper.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap square = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The cropper normally writes to EXTRA_OUTPUT, so a 300×300 JPEG at quality 90 is written
        // to that path for the app to upload.
        Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The same bitmap also goes back in the "data" extra of the result.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", square));
    }
}
