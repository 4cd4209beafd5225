package com.selbedex.administrator.dongproject.ui.fragment;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.ui.activity.CardActivity;
import com.selbedex.administrator.dongproject.ui.activity.ConversationListActivity;
import com.selbedex.administrator.dongproject.ui.activity.ManualActivity;
import com.selbedex.administrator.dongproject.ui.activity.MyCollectActivity;
import com.selbedex.administrator.dongproject.ui.activity.OpinionActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrderByTypeActivity;
import com.selbedex.administrator.dongproject.ui.activity.QuestionSurveyActivity;
import com.selbedex.administrator.dongproject.ui.activity.SettingActivity;
import com.selbedex.administrator.dongproject.ui.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab: the user's name (a default while none is set) and a row for each of the user's screens (the inbox too). */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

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
    public void myTabShowsTheUserAndReachesEachScreen() {
        logIn();
        Activity main = openMain();
        View tab = openMyTab(main);
        assertEquals("懂懂用户", ((TextView) tab.findViewById(R.id.persondata_name_tv)).getText().toString());
        Object[][] rows = {
                {R.id.lay_user, UserInfoActivity.class}, {R.id.fragment_rl_my_order, OrderByTypeActivity.class},
                {R.id.fragment_rl_my_collect, MyCollectActivity.class}, {R.id.my_view_card, CardActivity.class},
                {R.id.my_view_manual, ManualActivity.class}, {R.id.my_view_question, QuestionSurveyActivity.class},
                {R.id.my_view_suggestion, OpinionActivity.class}, {R.id.my_view_setting, SettingActivity.class}};
        for (Object[] row : rows) {
            tab.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tab.findViewById(R.id.fragment_rl_my_loan).performClick();
        assertEquals("敬请期待！", toast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        tab.findViewById(R.id.my_view_inbox).performClick();
        Activity inbox = nextStarted(main);
        assertEquals(ConversationListActivity.class, inbox.getClass());
        inbox.findViewById(R.id.toolbar_ib_left).performClick();
        assertEquals(true, inbox.isFinishing());
    }

    /** Clicks the "my" tab (the fourth) and returns its view. */
    static View openMyTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.home_tab)).getChildAt(3).performClick();
        TestHost.idle(100);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the permission request of the start
        }
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("MyInfoFragment").getView();
    }

    /** Opens the screen of the row (by its id) on the "my" tab. */
    public static Activity openRow(Activity main, int row) {
        openMyTab(main).findViewById(row).performClick();
        return nextStarted(main);
    }
}
