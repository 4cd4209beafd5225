/*
 * Runs the wedding task checklist end to end against the test backend. A logged-in user opens it
 * from the main screen and taps task or group ticks; the test reads the header counters, then asks
 * the backend which tasks it holds as done. It polls with TestHost.waitFor because replies arrive
 * on the main looper. The checklist has seven tasks, and ticking the groups 婚前6个月, 婚前3个月 and 婚前1个月
 * ticks all of them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The wedding task checklist, ticking tasks and choosing which are listed. */
@RunWith(RobolectricTestRunner.class)
public class WeddingTaskJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
        // Before each test this clears the EventBus, the token and ButterKnife's tap lock; isolate
        // also makes sure the backend is up.
        TestHost.isolate();
    }

    @After
    public void tearDown() {
        // Cleared again, so the next test class starts without this test's login or screens on the
        // bus.
        TestHost.isolate();
    }

    @Test
    public void tickTasksThenChooseWhichAreListed() {
        logIn();
        Activity main = openMain();
        NavigatManager.gotoWeddingTask(main);
        Activity tasks = nextStarted(main);
        // 试妆 appearing means the list has loaded from the backend; 7 0 7 is seven tasks with none
        // finished.
        waitText(root(tasks), "试妆");
        assertEquals("7 0 7", counters(tasks));
        tap(tasks, "确定婚期");
        tap(tasks, "试妆");
        assertEquals("7 2 5", counters(tasks));
        tasks.findViewById(R.id.toolbar_ibtn_left).performClick();
        assertTrue(tasks.isFinishing());
        // Once the screen has closed, the backend reports 确定婚期 (id 1) and 试妆 (id 6) as done. The
        // comparison is order-sensitive, so the expected ids follow the backend's listing order.
        TestHost.waitFor(() -> done().equals(list("1", "6")));

        Activity list = reopen(main);
        // A new checklist screen reads the same counters back from the backend, so the ticks were
        // kept.
        assertEquals("7 2 5", counters(list));
        list.findViewById(R.id.toolbar_ibtn_right).performClick();
        // Peeking leaves the intent queued for nextStarted. It is kept here to hand the edit
        // screen's result back below, because Robolectric does not pass results between screens by
        // itself.
        Intent editIntent = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity edit = nextStarted(list);
        assertEquals(EditTaskActivity.class, edit.getClass());
        waitText(root(edit), "发送请柬");
        tap(edit, "发送请柬");
        tap(edit, "试妆");
        // The two tasks tapped on the edit screen are dropped from the listed set: 7 − 2 = 5.
        assertEquals("5", ((TextView) edit.findViewById(R.id.tv_task_num)).getText().toString());
        edit.findViewById(R.id.toolbar_tvb_right).performClick();
        TestHost.waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        TestHost.waitFor(() -> "5".equals(((TextView) list.findViewById(R.id.tv_task_num)).getText().toString()));
        // 试妆 is no longer listed, so only 确定婚期 stays finished (5 1 4), and the backend no longer
        // reports id 6 as done.
        assertEquals("5 1 4", counters(list));
        assertEquals(list("1"), done());
    }

    /** A group's tick ticks all its tasks, a second tap unticks them all. */
    @Test
    public void groupTickTogglesAllItsTasks() {
        logIn();
        Activity tasks = reopen(openMain());
        tap(tasks, "婚前6个月");
        // A group tick ticks its three tasks, which the final check shows are ids 1 to 3.
        assertEquals("7 3 4", counters(tasks));
        tap(tasks, "婚前1个月");
        // The second tap on the same group unticks what the first ticked, so the counters come
        // back unchanged.
        tap(tasks, "婚前1个月");
        assertEquals("7 3 4", counters(tasks));
        tasks.findViewById(R.id.toolbar_ibtn_left).performClick();
        TestHost.waitFor(() -> done().equals(list("1", "2", "3")));
    }

    /** With every task ticked, nothing is left unticked, and the ticks are still saved. */
    @Test
    public void allTasksTickedAreSaved() {
        logIn();
        Activity tasks = reopen(openMain());
        tap(tasks, "婚前6个月");
        tap(tasks, "婚前3个月");
        tap(tasks, "婚前1个月");
        assertEquals("7 7 0", counters(tasks));
        tasks.findViewById(R.id.toolbar_ibtn_left).performClick();
        TestHost.waitFor(() -> done().equals(list("1", "2", "3", "4", "5", "6", "7")));
    }

    private static Activity reopen(Activity main) {
        NavigatManager.gotoWeddingTask(main);
        Activity tasks = nextStarted(main);
        waitText(root(tasks), "试妆");
        return tasks;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Total, finished and unfinished as the header shows them. */
    private static String counters(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_task_num)).getText() + " "
                + ((TextView) a.findViewById(R.id.tv_finished_num)).getText() + " "
                + ((TextView) a.findViewById(R.id.tv_unfinish_num)).getText();
    }

    /** Taps the tick of the task or group row that shows the text. */
    private static void tap(Activity a, String text) {
        View v = waitText(root(a), text);
        // Climbs from the text to the row's tick container, rlyt_select_child on a task row or
        // rlyt_select on a group header, and clicks that container.
        while (v.getId() != R.id.rlyt_select_child && v.getId() != R.id.rlyt_select) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs due main-looper work so the counters are updated before the caller reads them.
        TestHost.idle(50);
    }

    /** The ids of the tasks the backend holds as done. */
    private static List<String> done() {
        List<String> ids = new ArrayList<>();
        // data.lists holds one entry per group, each with a content array of tasks; status "1"
        // marks a done task.
        JsonObject data = call("tools/taskListByUser").getAsJsonObject("data");
        for (JsonElement g : data.getAsJsonArray("lists")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("content")) {
                if ("1".equals(t.getAsJsonObject().get("status").getAsString())) {
                    ids.add(t.getAsJsonObject().get("task_user_id").getAsString());
                }
            }
        }
        return ids;
    }

    private static List<String> list(String... s) {
        return new ArrayList<>(java.util.Arrays.asList(s));
    }
}
