/*
 * Tests reporting a case or a merchant on a 1200dp-tall screen. The report screen is reached
 * through the right-hand menu button of a case detail or merchant page and its popup. A test picks
 * a listed reason or types its own words, submits, and then checks the toast, that the screen
 * closes, and the fields the backend stored, read through BackendServer.lastReport. merchantReport
 * and other set up the merchant and free-text cases shared by two tests, and the navigation
 * helpers come from CaseJobsTest and MerchantJobsTest.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.popup;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.tapRow;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.BackendServer;

/** Report a case or a merchant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReportJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    @Test
    public void reportACaseWithAListedReason() {
        logIn();
        Activity main = openMain();
        tapRow(main.getWindow().getDecorView(), "林间之约 Forest Vow");
        Activity detail = TestHost.next(main);
        // The price text shows that the detail has loaded, so the menu opened next is for case 1.
        waitText(detail.getWindow().getDecorView(), "12000");
        detail.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_report).performClick();
        Activity report = TestHost.next(detail);

        tapRow(report.getWindow().getDecorView(), "价格不实");
        report.findViewById(R.id.btn_sumbit_report).performClick();
        waitToast("举报成功!");
        // A successful report closes the screen.
        assertTrue(report.isFinishing());
        Map<String, String> stored = BackendServer.lastReport();
        assertEquals("case", stored.get("kind"));
        assertEquals("1", stored.get("id"));
        assertEquals("价格不实", stored.get("content"));
        // The stored user_id must equal the id cached for the logged-in user, so the report is
        // tied to whoever is logged in.
        assertEquals(PrUtils.getCacheData("id", report), stored.get("user_id"));
    }

    @Test
    public void reportAMerchantInOwnWords() {
        Activity report = merchantReport();
        EditText box = other(report);
        // The keyboard comes up, and another tap in the box keeps it up.
        InputMethodManager keyboard = (InputMethodManager) report.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Selecting the free-text row in other() already raised the keyboard; a second tap in the
        // box must not toggle it off.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        box.performClick();
        TestHost.idle(100);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        box.setText("商家电话一直打不通");
        report.findViewById(R.id.btn_sumbit_report).performClick();
        waitToast("举报成功!");
        Map<String, String> stored = BackendServer.lastReport();
        assertEquals("merchant", stored.get("kind"));
        // The merchant reported here has id 2 and kind "merchant", compared with the case's "case"
        // and 1 in the test above.
        assertEquals("2", stored.get("id"));
        assertEquals("商家电话一直打不通", stored.get("content"));
    }

    /** "Other" chosen but nothing typed: refused before any request. */
    @Test
    public void otherReasonWithoutTextIsRefused() {
        Activity report = merchantReport();
        other(report);
        // The last stored report is taken before the tap; after 500 ms it must be unchanged
        // (equal, even if both are null), which shows that no request was sent.
        Map<String, String> before = BackendServer.lastReport();
        report.findViewById(R.id.btn_sumbit_report).performClick();
        assertEquals("请选择投诉内容！", toast());
        TestHost.idle(500);
        assertEquals(before, BackendServer.lastReport());
        assertFalse(report.isFinishing());
    }

    private static Activity merchantReport() {
        Activity page = MerchantJobsTest.merchant("蓝调婚礼工作室");
        waitText(page.getWindow().getDecorView(), "蓝调婚礼工作室");
        page.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_report).performClick();
        Activity report = TestHost.next(page);
        // The listed reasons load asynchronously; waiting for one of them shows that the screen is
        // ready.
        waitText(report.getWindow().getDecorView(), "虚假宣传");
        return report;
    }

    /** Taps the free-text row, which selects it, and returns its text box. */
    private static EditText other(Activity report) {
        // The free-text row is the EditText itself; tapping it must mark it selected, which is how
        // the screen records "other" as the chosen reason.
        report.findViewById(R.id.editText).performClick();
        TestHost.idle(100);
        EditText box = report.findViewById(R.id.editText);
        assertTrue(box.isSelected());
        return box;
    }
}
