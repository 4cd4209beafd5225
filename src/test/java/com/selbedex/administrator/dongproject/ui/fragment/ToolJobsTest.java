package com.selbedex.administrator.dongproject.ui.fragment;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.ui.activity.AccountBookActivity;
import com.selbedex.administrator.dongproject.ui.activity.ConversationListActivity;
import com.selbedex.administrator.dongproject.ui.activity.EditUserInfoActivity;
import com.selbedex.administrator.dongproject.ui.activity.LoginActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingTaskActivity;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools tab with the wedding countdown, and its entries; logged out it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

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
    public void toolTabShowsTheCountdownAndOpensTheTools() {
        logIn();
        long wedding = System.currentTimeMillis() / 1000 + 10 * 86400 - 100;
        call("User/addWeddingInfo", "groom", "张三", "bride", "李四", "date", String.valueOf(wedding),
                "address", "四川省,成都市,武侯区", "address_detail", "天府大道1号");
        Activity main = openMain();
        View tool = openToolTab(main);
        waitText(tool, "张三 & 李四");
        assertEquals("10", text(tool, R.id.tool_count_down));
        assertEquals("天", text(tool, R.id.tool_day));
        assertEquals("四川省,成都市,武侯区 天府大道1号", text(tool, R.id.tool_wedding_address));

        tool.findViewById(R.id.rlyt_invitation).performClick();
        assertEquals("敬请期待！", toast());
        TestHost.idle(100);
        tool.findViewById(R.id.tool_ib_goto_inbox).performClick();
        assertEquals(ConversationListActivity.class, nextStarted(main).getClass());
        TestHost.idle(100);
        tool.findViewById(R.id.rlyt_wedding_task).performClick();
        assertEquals(WeddingTaskActivity.class, nextStarted(main).getClass());
        tool.findViewById(R.id.rlyt_wedding_book).performClick();
        assertEquals(AccountBookActivity.class, nextStarted(main).getClass());
        tool.findViewById(R.id.tool_ib_goto_edit_info).performClick();
        Activity edit = nextStarted(main);
        assertEquals(EditUserInfoActivity.class, edit.getClass());
        assertTrue(edit.getIntent().hasExtra("person_model"));
    }

    /** A session the server has ended: the tab clears, and every entry asks to log in first. */
    @Test
    public void endedSessionClearsTheTabAndEntriesAskToLogIn() {
        logIn();
        call("User/addWeddingInfo", "groom", "张三", "bride", "李四");
        Activity main = openMain();
        View tool = openToolTab(main);
        waitText(tool, "张三 & 李四");
        call("User/logout");
        openToolTab(main);
        TestHost.waitFor(() -> text(tool, R.id.tool_wedding_person).isEmpty());
        assertEquals("", PrUtils.getCacheData("token", main));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the permission request of the start
        }
        tool.findViewById(R.id.rlyt_wedding_task).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        TestHost.idle(100);
        TooltipFragmentDialog dialog = (TooltipFragmentDialog) ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentByTag("login_dialog");
        dialog.getDialog().findViewById(R.id.fragment_tooltip_btn_left).performClick();
        assertEquals(LoginActivity.class, nextStarted(main).getClass());
    }

    /** Clicks the tools tab (the third) and returns the tab's view. */
    static View openToolTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.home_tab)).getChildAt(2).performClick();
        TestHost.idle(100);
        Fragment f = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("ToolFragment");
        return f.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
