package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.find;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountExpanseFragment;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountIncomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The account book; gift money and expenses are added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.isolate();
    }

    @After
    public void tearDown() {
        // Isolating again afterwards keeps this test's screens off the static bus and its token
        // out of whichever test runs next in the same JVM.
        TestHost.isolate();
    }

    @Test
    public void addEditAndDeleteEntries() throws InterruptedException {
        logIn();
        Activity main = openMain();
        // The book is built through an ActivityController rather than TestHost.start, so the test
        // can later pause, stop, start and destroy it by hand.
        ActivityController<AccountBookActivity> book = Robolectric.buildActivity(AccountBookActivity.class,
                new Intent(main, AccountBookActivity.class)).setup();
        View bookRoot = book.get().getWindow().getDecorView();
        // Runs 50 ms of queued work so the toolbar is laid out and its title has a text layout;
        // the check below adds the first line's offset to the view's left edge and compares that
        // with the back button's right edge.
        TestHost.idle(50);
        TextView title = book.get().findViewById(R.id.toolbar_tv_title);
        // The toolbar's title is drawn whole, clear of its back button.
        assertTrue(title.getLeft() + title.getLayout().getLineLeft(0) >= book.get().findViewById(R.id.toolbar_ibtn_left).getRight());

        click(book.get().findViewById(R.id.iv_add));
        Activity add = nextStarted(book.get());
        assertEquals(EditAccountActivity.class, add.getClass());
        // Tab 0 is the income form; fill picks today's date, types name, amount and remark in that
        // order, then taps save.
        fill(page(add, 0), "王五", "500", "礼金");
        waitToast("添加成功！");
        assertTrue(add.isFinishing());
        // The list is reloaded by passing the book through pause and resume again after the editor
        // closes; the new gift then shows as a "+500元" row.
        book.pause().resume();
        waitText(bookRoot, "+500元");
        assertTrue(find(bookRoot, "王五") != null);
        // The header counts up to its total by animation, so the text is polled until it reads the
        // two-decimal form of the sum.
        waitNumber(book.get(), R.id.tv_income_yuan, "500.00");

        // Tapping the detail area of the row that holds the name opens the single-entry editor for
        // that entry.
        tapParent(find(bookRoot, "王五"), R.id.rlyt_detail);
        Activity edit = nextStarted(book.get());
        assertEquals(EditAccountOneActivity.class, edit.getClass());
        View form = edit.getWindow().getDecorView();
        assertEquals(today(), ((TextView) form.findViewById(R.id.tv_account_date)).getText().toString());
        ((EditText) form.findViewById(R.id.et_account_money)).setText("800");
        click(form.findViewById(R.id.btn_save));
        // The save reply arrives on the main looper, which waitFor keeps running until the editor
        // finishes itself.
        TestHost.waitFor(edit::isFinishing);
        book.pause().resume();
        waitText(bookRoot, "+800元");

        // The delete's reply comes while the screen is stopped: the list reloads all the same.
        ExpandableListView list = ((PullToRefreshExpandableListView) book.get().findViewById(R.id.ptr_account_book)).getRefreshableView();
        // The adapter is kept by identity: a reload sets a new adapter, so a change proves the
        // list reloaded even though the screen was stopped when the delete's reply arrived.
        ExpandableListAdapter shown = list.getExpandableListAdapter();
        rowOf(find(bookRoot, "王五")).findViewById(R.id.llyt_delete).performClick();
        // The screen is stopped before any looper time passes, so the delete's reply can only land
        // while it is stopped.
        book.pause().stop();
        TestHost.waitFor(() -> list.getExpandableListAdapter() != shown);
        book.start().resume();
        TestHost.waitFor(() -> find(bookRoot, "+800元") == null);
        // With the only entry deleted, the backend's year income reads "0".
        assertEquals("0", yearData().get("income_money").getAsString());

        // Leaving while a load is out: its reply finds no screen to fill.
        book.pause().resume();
        // The resume above sends a load; destroying right after, sleeping 500 ms of real time for
        // the reply to come back and then idling 50 ms delivers it with no screen left, and the
        // test fails if that delivery throws.
        book.pause().stop().destroy();
        Thread.sleep(500);
        TestHost.idle(50);
    }

    /** Pulling up shows the year before, pulling down the year after. */
    @Test
    public void pullsPageThroughTheYears() {
        logIn();
        Calendar lastYear = Calendar.getInstance();
        // The note is dated exactly one year back; created_at is sent in whole seconds, hence the
        // division by 1000.
        lastYear.add(Calendar.YEAR, -1);
        call("Tools/addNote", "username", "张姨", "money", "200", "remark", "礼金", "type", "0",
                "created_at", String.valueOf(lastYear.getTimeInMillis() / 1000));
        Activity main = openMain();
        NavigatManager.gotoAccountBook(main);
        Activity book = nextStarted(main);
        View root = book.getWindow().getDecorView();
        // Half a second lets the current year's list load, which must not include last year's
        // note.
        TestHost.idle(500);
        assertNull(find(root, "+200元"));
        // A negative distance drags upward, which pages to the previous year.
        pull(book, -300);
        waitText(root, "+200元");
        // Calendar.MONTH counts from 0, so the header for a note dated in March expects "3月"
        // followed by a line break and the four-digit year with "年".
        assertNotNull(find(root, (lastYear.get(Calendar.MONTH) + 1) + "月\n" + lastYear.get(Calendar.YEAR) + "年"));
        // Dragging down by the same distance returns to this year, and the note leaves the list.
        pull(book, 300);
        TestHost.waitFor(() -> find(root, "+200元") == null);
    }

    /** Drags the list by dy pixels (negative = up) and lets go. */
    private static void pull(Activity a, float dy) {
        View list = a.findViewById(R.id.ptr_account_book);
        long t = android.os.SystemClock.uptimeMillis();
        // An upward drag starts low and a downward one high, so both stay on screen: -300 runs
        // from 400 to 100, +300 from 50 to 350.
        float y = dy < 0 ? 400 : 50;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // One down, a move halfway, a move to the end and the release there; for -300 the y values
        // are 400, 250, 100, 100.
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            // All events share the down time t and come 20 ms apart at x = 100.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    /** Each field is required, checked in order before any request; the expense tab asks for an item. */
    @Test
    public void formRejectsMissingFieldsBeforeSaving() {
        logIn();
        Activity main = openMain();
        // The last argument selects the tab; the assertion two lines down shows the editor opens
        // on the expense page at index 1.
        NavigatManager.gotoEditAccountBook(main, false, null, 0, 0, 1);
        Activity add = nextStarted(main);
        View expense = page(add, 1);
        assertEquals(1, ((ViewPager) add.findViewById(R.id.vp_edit_account)).getCurrentItem());
        // Each save with a field missing shows that field's toast, in the order date, item name,
        // amount, remark.
        click(expense.findViewById(R.id.btn_save));
        assertEquals("请选择日期", toast());
        pickToday(expense);
        click(expense.findViewById(R.id.btn_save));
        assertEquals("请输入项目名称", toast());
        ((EditText) expense.findViewById(R.id.et_account_case)).setText("婚纱");
        click(expense.findViewById(R.id.btn_save));
        assertEquals("请输入金额", toast());
        ((EditText) expense.findViewById(R.id.et_account_money)).setText("300");
        click(expense.findViewById(R.id.btn_save));
        assertEquals("请填写备注信息", toast());
        // After 300 ms the backend's year outlay is still "0", so none of the rejected saves sent
        // a request.
        TestHost.idle(300);
        assertEquals("0", yearData().get("outlay_money").getAsString());
        ((EditText) expense.findViewById(R.id.et_account_remark)).setText("定金");
        click(expense.findViewById(R.id.btn_save));
        waitToast("添加成功！");
        assertEquals("300", yearData().get("outlay_money").getAsString());
    }

    private static JsonObject yearData() {
        // getNoteList's data.year_data holds the year's totals as strings under income_money and
        // outlay_money.
        return call("tools/getNoteList").getAsJsonObject("data").getAsJsonObject("year_data");
    }

    /** The form of the tab (0 income, 1 expense). */
    private static View page(Activity a, int tab) {
        // Returns the view of the first fragment of the matching class, or null when none is
        // attached; any tab other than 0 is taken as the expense page.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if ((tab == 0 ? EditAccountIncomeFragment.class : EditAccountExpanseFragment.class).isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static void fill(View form, String name, String money, String remark) {
        pickToday(form);
        ((EditText) form.findViewById(R.id.et_account_case)).setText(name);
        ((EditText) form.findViewById(R.id.et_account_money)).setText(money);
        ((EditText) form.findViewById(R.id.et_account_remark)).setText(remark);
        click(form.findViewById(R.id.btn_save));
    }

    /** Opens the date picker and confirms the day it starts at (today). */
    private static void pickToday(View form) {
        click(form.findViewById(R.id.rlyt_date));
        // The dialog just opened is the latest one; its positive button keeps the date the picker
        // starts at.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(50);
        assertEquals(today(), ((TextView) form.findViewById(R.id.tv_account_date)).getText().toString());
    }

    private static String today() {
        // CHINA locale with zero-padded month and day, so 5 March renders with "03月05日" after the
        // year.
        return new java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View v) {
        // ButterKnife ignores a second tap until its reset posted on the main looper has run; the
        // 50 ms idle runs it.
        v.performClick();
        TestHost.idle(50);
    }

    /** Taps the view with the id in the list row that shows the text. */
    private static void tapParent(View v, int id) {
        click(rowOf(v).findViewById(id));
    }

    /** The list row that holds the view. */
    private static View rowOf(View v) {
        // Climbs parents until the parent is an AdapterView; the view must sit inside such a list,
        // and what comes back is its row.
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits until the header's counting animation ends at the number. */
    private static void waitNumber(Activity a, int id, String expected) {
        // Each poll moves the main looper's clock 200 ms so the counting animation advances, then
        // compares the exact text.
        TestHost.waitFor(() -> {
            TestHost.idle(200);
            TextView t = a.findViewById(id);
            return t != null && expected.equals(t.getText().toString());
        });
    }
}
