/*
 * Exercises the tag picker, the case list it opens and a home section's list, on a 1200dp-high
 * screen. matches() logs in, opens the picker from the home tab's filter icon, taps the given tags
 * and submits, then returns the list activity. tag, heartOf and pull are the small gestures and
 * readings the tests share. The tests check the comma-joined tag ids passed in the intent, the
 * order of rows, the collect heart's drawable, paging through the adapter's item count, and
 * pull-to-refresh driven by synthetic touch events. Constants.ORDER_TYPE is a static the app sets,
 * and it must read 3 on these paths.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.before;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.find;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.firstListed;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.tapRow;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Filter cases by tags, list a home section, sort, refresh, load more and collect. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ScreenJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    @Test
    public void filterByTagsListsTheMatchesAndCollectsOne() {
        // Tags 森系 and 蓝色 reach the list as the id string "1,7", as asserted two lines below.
        Activity list = matches("森系", "蓝色");
        assertEquals("匹配结果", ((android.support.v7.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        assertEquals("1,7", list.getIntent().getStringExtra("id"));
        View root = list.getWindow().getDecorView();
        waitText(root, "小而美 Simple Joy");
        waitText(root, "林间之约 Forest Vow");
        // Only matching cases are listed, so the red case is absent and find returns null for it.
        assertNull(find(root, "红妆 Red Ceremony"));
        // a tag search takes no sort
        assertEquals(View.GONE, list.findViewById(R.id.iv_right).getVisibility());

        // Collects straight from the list: row climbs from the title to its list row, which holds
        // the heart.
        row(root, "海风蓝 Ocean Blue").findViewById(R.id.iv_is_collect).performClick();
        waitToast("收藏成功");
        // The heart turns red only after the server replies, so it is polled instead of checked at
        // once.
        TestHost.waitFor(() -> heartOf(root) == R.mipmap.icon_collection_red);
        // The backend now lists case 3 for the collect endpoint.
        assertEquals("3", firstListed("User/userCaseCollect"));

        tapRow(root, "海风蓝 Ocean Blue");
        Activity detail = TestHost.next(list);
        assertEquals(CaseDetail2Activity.class, detail.getClass());
        // The detail receives the tapped case's id as "caseId", and ORDER_TYPE is still 3 after it
        // opens.
        assertEquals("3", detail.getIntent().getStringExtra("caseId"));
        assertEquals(3, Constants.ORDER_TYPE);
    }

    /** A home section's "all" lists its cases in my city, newest first; the sort popup reorders them. */
    @Test
    public void sectionListSortsByPrice() {
        logIn();
        Activity main = openMain();
        View home = main.getWindow().getDecorView();
        // Waits for the section title, then taps its 查看全部 view; waitText returns the matched view.
        waitText(home, "森系");
        waitText(home, "查看全部").performClick();
        Activity list = TestHost.next(main);
        assertEquals(ScreenListActivity.class, list.getClass());
        assertEquals("森系", ((android.support.v7.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        View root = list.getWindow().getDecorView();
        waitText(root, "林间之约 Forest Vow");
        // In the default order Simple Joy comes before Forest Vow.
        assertTrue(before(list, "小而美 Simple Joy", "林间之约 Forest Vow"));

        list.findViewById(R.id.iv_right).performClick();
        // Picks the price-high option in the latest popup window, which the iv_right tap opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_price_high).performClick();
        // The reorder arrives asynchronously and puts Forest Vow first; afterwards the popup must
        // have been dismissed.
        TestHost.waitFor(() -> before(list, "林间之约 Forest Vow", "小而美 Simple Joy"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** No tag chosen: the button is off. At five tags a sixth is refused with the limit dialog. */
    @Test
    public void tagPickerAllowsOneToFiveTags() {
        logIn();
        Activity main = openMain();
        main.findViewById(R.id.iv_home_wedding_right).performClick();
        Activity screen = TestHost.next(main);
        View root = screen.getWindow().getDecorView();
        waitText(root, "森系");
        // With no tag chosen the submit button starts disabled.
        assertFalse(screen.findViewById(R.id.btn_screen_submit).isEnabled());
        for (String tag : new String[]{"森系", "中式", "西式", "简约", "粉色"}) {
            tag(root, tag);
        }
        // Five selected tags raise no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        tag(root, "白色");
        // A sixth tag opens the limit dialog and is not selected.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(find(root, "白色").isSelected());
        // Tapping a selected tag again deselects it, which leaves four.
        tag(root, "粉色");
        assertFalse(find(root, "粉色").isSelected());

        screen.findViewById(R.id.btn_screen_submit).performClick();
        // The kept tags 森系, 中式, 西式 and 简约 are sent as "1,2,3,4".
        assertEquals("1,2,3,4", TestHost.next(screen).getIntent().getStringExtra("id"));
    }

    /** Scrolling to the end loads the next page, until the last one (page size 10). */
    @Test
    public void loadMoreAppendsTheNextPageUntilTheLast() {
        Activity list = matches("草坪");
        View root = list.getWindow().getDecorView();
        RecyclerView rv = list.findViewById(R.id.rl_screenlist);
        waitText(root, "林间之约 Forest Vow");
        assertEquals(11, rv.getAdapter().getItemCount()); // 10 cases and the footer
        // A scroll far past the end reaches the footer, which requests the next page.
        rv.scrollBy(0, 100000);
        TestHost.waitFor(() -> rv.getAdapter().getItemCount() == 12); // 12 cases, no footer
        // Scrolling to the end again must bring the last case of the second page into view.
        rv.scrollBy(0, 100000);
        waitText(root, "申城草坪 Lawn No.1");
    }

    /** A pull shorter than the header does nothing; a full pull reloads the list from the server. */
    @Test
    public void pullDownPastTheHeaderRefreshesTheList() {
        Activity list = matches("西式");
        View root = list.getWindow().getDecorView();
        // Before the refresh, the Ocean Blue heart is the plain icon.
        assertEquals(R.mipmap.icon_collection, heartOf(root));
        call("Case/updateCaseCollectStatus", "case_id", "3"); // collected elsewhere

        View frame = list.findViewById(R.id.ptr_frame);
        // A 30-pixel pull stays short of the header, so even after a second of idling the heart
        // keeps its old state.
        pull(frame, 30);
        TestHost.idle(1000);
        assertEquals(R.mipmap.icon_collection, heartOf(root));
        // A 600-pixel pull passes the header and reloads, and the reload shows the collect made on
        // the server as a red heart.
        pull(frame, 600);
        TestHost.waitFor(() -> heartOf(root) == R.mipmap.icon_collection_red);
    }

    // ---- helpers ----

    /** Logged in, from the home tab's filter icon: picks the tags and opens the match list. */
    private static Activity matches(String... tags) {
        logIn();
        Activity main = openMain();
        // The home tab's right icon opens the tag picker, asserted below to be ScreenActivity.
        main.findViewById(R.id.iv_home_wedding_right).performClick();
        Activity screen = TestHost.next(main);
        assertEquals(ScreenActivity.class, screen.getClass());
        assertEquals(3, Constants.ORDER_TYPE);
        View root = screen.getWindow().getDecorView();
        for (String t : tags) {
            tag(root, t);
        }
        screen.findViewById(R.id.btn_screen_submit).performClick();
        return TestHost.next(screen);
    }

    /**
     * waitText first waits for the label to appear; the click then goes to its parent, the tag's
     * cell.
     */
    private static void tag(View root, String name) {
        ((View) waitText(root, name).getParent()).performClick();
    }

    private static int heartOf(View root) {
        ImageView heart = row(root, "海风蓝 Ocean Blue").findViewById(R.id.iv_is_collect);
        // Returns the resource id the heart's drawable was created from, so tests compare it with
        // R.mipmap ids.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    /** A finger put down on the frame, moved down by dy pixels in steps, and lifted. */
    private static void pull(View frame, int dy) {
        // Every event shares down time t, and event times grow with y, so the moves form one
        // continuous drag.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves in 10-pixel steps: for dy 30 the finger goes to y 110, 120 and 130 and is lifted
        // at 130.
        for (int y = 10; y <= dy; y += 10) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 100 + y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + dy + 10, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }
}
