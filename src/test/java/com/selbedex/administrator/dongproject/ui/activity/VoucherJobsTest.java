/*
 * Robolectric tests for the voucher card screen: counts of earned and used vouchers, giving
 * vouchers to another phone, and inviting friends. Each test logs in through CaseJobsTest, opens
 * the card screen through NavigatManager.gotoCard and checks the texts shown. Giving goes through
 * SeedCardActivity; the result is checked on screen and also through the api helper as the
 * receiving user. waitShown is shared with other test classes that wait on toasts.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.api;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.find;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** My vouchers, giving vouchers to a phone, inviting friends and the invite history. */
@RunWith(RobolectricTestRunner.class)
public class VoucherJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.isolate();
    }

    @After
    public void tearDown() {
        TestHost.isolate();
    }

    @Test
    public void myVouchersSumEarnedAndUsed() {
        String phone = logIn();
        // A new user already holds 3 vouchers; adding 2 shows two tiles and an earned total of 5 =
        // 2 + 3, with 0 used.
        BackendServer.grantCoupons(phone, 2);
        Activity card = openCard();
        waitText(root(card), "已使用（0）");
        assertNotNull(find(root(card), "已赚取（5）"));
        assertNotNull(find(root(card), "2张"));
        assertNotNull(find(root(card), "3张"));
    }

    @Test
    public void giveVouchersToAFriendsPhone() {
        String friend = logIn();
        // The friend's token and id are captured here, while the friend is the signed-in user,
        // because the next logIn signs in the giver.
        String friendToken = PrUtils.getCacheData("token", RuntimeEnvironment.getApplication());
        String friendId = PrUtils.getCacheData("id", RuntimeEnvironment.getApplication());
        logIn();
        Activity card = openCard();
        // Waiting on the used count makes sure the voucher list has loaded before the give button
        // is used.
        waitText(root(card), "已使用（0）");
        Activity seed = give(card);
        // The amount starts at all 3 held; the minus button lowers it to 2.
        assertEquals("3张", text(seed, R.id.card_num));
        seed.findViewById(R.id.card_ib_less).performClick();
        assertEquals("2张", text(seed, R.id.card_num));
        ((EditText) seed.findViewById(R.id.card_et_input_tel)).setText(friend);
        assertTrue(seed.findViewById(R.id.card_bt_seed).isEnabled());
        seed.findViewById(R.id.card_bt_seed).performClick();
        waitShown("转赠成功！");
        assertTrue(seed.isFinishing());
        // Giving 2 of 3 leaves 1 earned, and the used tab then lists the 2 given, while the
        // friend's own list reports coupon_num "2".
        waitText(root(card), "已赚取（1）");
        assertNotNull(find(root(card), "1张"));
        waitText(root(card), "已使用（2）").performClick();
        TestHost.idle(100);
        assertNotNull(find(root(card), "2张"));
        assertNull(find(root(card), "1张"));
        assertEquals("2", api("coupon/getUserCouponList", "user_id", friendId, "token", friendToken)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("coupon_num").getAsString());
    }

    /** A bad number keeps the button off; an unknown one fails on the server; used-up vouchers can't be given. */
    @Test
    public void givingRules() {
        String friend = logIn();
        logIn();
        Activity card = openCard();
        waitText(root(card), "已使用（0）");
        Activity seed = give(card);
        EditText tel = seed.findViewById(R.id.card_et_input_tel);
        // This number fails the phone-format check, so the send button stays disabled and a toast
        // explains why.
        tel.setText("12345678901");
        assertFalse(seed.findViewById(R.id.card_bt_seed).isEnabled());
        assertEquals("手机号格式不正确", toast());
        // A well-formed number with no account fails on the server; the screen stays open so the
        // number can be changed.
        tel.setText("13900000000");
        seed.findViewById(R.id.card_bt_seed).performClick();
        waitShown("转赠失败，请稍后重试！");
        assertFalse(seed.isFinishing());

        tel.setText(friend);
        // The amount is left at the default of all 3, so the giver ends with 0 earned and the give
        // button only toasts.
        seed.findViewById(R.id.card_bt_seed).performClick();
        waitShown("转赠成功！");
        waitText(root(card), "已赚取（0）");
        card.findViewById(R.id.bt_given_card).performClick();
        assertEquals("还没有代金券，你可通过邀请好友获得代金券", toast());
    }

    @Test
    public void inviteFriendsAndSeeTheHistory() {
        logIn();
        String myId = PrUtils.getCacheData("id", RuntimeEnvironment.getApplication());
        Activity card = openCard();
        card.findViewById(R.id.bt_invite_other).performClick();
        TestHost.idle(100);
        DialogFragment invite = (DialogFragment) ((AppCompatActivity) card).getSupportFragmentManager()
                .findFragmentByTag("inviteDialog");
        // Picking the share option inside the invite dialog leads to the success toast.
        invite.getDialog().findViewById(R.id.chose_wx).performClick();
        waitShown("分享成功");

        // The friend signs up on the shared page, which records the invitation.
        api("coupon/inviteUser", "user_id", myId, "phone", "13911112222");
        // The title's right button opens the invite history, which lists the phone recorded by
        // inviteUser with its one voucher.
        card.findViewById(R.id.bt_title_right).performClick();
        Activity his = nextStarted(card);
        assertEquals(HisInviteActivity.class, his.getClass());
        waitText(root(his), "成功邀请好友13911112222获得代金券");
        assertNotNull(find(root(his), "1张"));
    }

    /**
     * Waits until the toast has been shown (screens left open by earlier tests still hear the app's
     * events and may toast after it).
     */
    static void waitShown(String text) {
        // Both kinds of toast count: the app's custom toast whose message view is view_toast_msg,
        // and a plain toast with the same text.
        TestHost.waitFor(() -> ShadowToast.showedCustomToast(text, R.id.view_toast_msg) || ShadowToast.showedToast(text));
    }

    private static Activity openCard() {
        Activity main = openMain();
        NavigatManager.gotoCard(main);
        return nextStarted(main);
    }

    /**
     * give also checks that the give button opened SeedCardActivity and not some other screen.
     */
    private static Activity give(Activity card) {
        card.findViewById(R.id.bt_given_card).performClick();
        Activity seed = nextStarted(card);
        assertEquals(SeedCardActivity.class, seed.getClass());
        return seed;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
