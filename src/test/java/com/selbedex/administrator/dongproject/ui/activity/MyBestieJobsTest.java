/*
 * Tests the "my bestie" screen (MyBestieActivity) for a logged-in user. Each test first creates
 * posts, comments or likes through the backend with call, then opens the screen and checks its two
 * lists. Rows are deleted the way a user deletes them: swipeDelete long-presses a row, which
 * brings up a dialog, and taps the button inside it. After each deletion the test reads the server
 * again to confirm that the data is gone, not just the row.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.call;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** "我的闺蜜" — my posts, and my comments and likes on stories; each can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyBestieJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    private static Activity open() {
        return TestHost.start(new Intent(RuntimeEnvironment.getApplication(), MyBestieActivity.class));
    }

    @Test
    public void myPostsAreListedAndDeleted() {
        String[] user = logIn();
        // Two posts in different channels; the list puts the newer one, in channel 1, in row 0
        // with that channel's label.
        call("Story/addStory", "title", "第一篇", "content", "试婚纱的一天", "channel_id", "2");
        call("Story/addStory", "title", "第二篇", "content", "订好了酒店", "channel_id", "1");
        Activity mine = open();
        assertTrue(shows(mine, "订好了酒店"));
        RecyclerView list = mine.findViewById(R.id.my_talk_recycler);
        assertEquals("婚礼故事", ((TextView) row(list, 0).findViewById(R.id.item_channel_delete)).getText().toString());
        assertTrue(TestHost.texts(mine).contains("试婚纱的一天"));
        // Deleting row 0 removes the newer post; the server's own list of my posts must still hold
        // only the older one.
        swipeDelete(list, 0);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String left = call("Mood/getMyTalk", "user_token", user[1], "page", "1");
        assertFalse(left, left.contains("订好了酒店"));
        assertTrue(left, left.contains("试婚纱的一天"));
    }

    /** Scrolled to the end, my posts go on with the next page below the first. */
    @Test
    public void myPostsLoadTheNextPageAtTheEnd() {
        logIn();
        // Eleven posts against a page of ten: the first load shows ten, and scrolling to the last
        // loaded row (index 9) must fetch the eleventh.
        for (int i = 1; i <= 11; i++) {
            call("Story/addStory", "title", "第" + i + "篇", "content", "心情" + i, "channel_id", "1");
        }
        Activity mine = open();
        assertTrue(shows(mine, "心情11"));
        RecyclerView list = mine.findViewById(R.id.my_talk_recycler);
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(9);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void myCommentsAndLikesAreListedAndDeleted() {
        logIn();
        call("Story/comment", "talk_id", "1", "comment_content", "好美的草坪", "commented_id", "0");
        call("Story/likeStory", "talk_id", "3");
        Activity mine = open();
        assertTrue(shows(mine, "好美的草坪"));
        RecyclerView list = mine.findViewById(R.id.channel_comment_recycler);
        // The comment's row shows its text; the like's row shows the heart.
        int comment = "好美的草坪".equals(((TextView) row(list, 0).findViewById(R.id.item_messge_content)).getText().toString()) ? 0 : 1;
        assertEquals(View.VISIBLE, row(list, 1 - comment).findViewById(R.id.item_messge_click_like).getVisibility());
        swipeDelete(list, comment);
        // Deleting the comment takes the list from three items to two, and the story detail no
        // longer contains the comment.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(call("Story/getStoryDetail", "talk_id", "1").contains("好美的草坪"));
        // With the comment gone, row 0 is the like; deleting it leaves one item and story 3
        // reports is_praise 0.
        swipeDelete(list, 0);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(call("Story/getStoryDetail", "talk_id", "3").contains("\"is_praise\":0"));
    }

    /** Long-presses the row (the list's menu then shows) and taps its delete button. */
    private static void swipeDelete(RecyclerView list, int position) {
        View r = row(list, position);
        // getLeft and getTop are relative to the list, so x and y are the row's centre in the
        // list's coordinates, where the touch events are dispatched.
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the system long-press timeout, plus a 50 ms margin, lets the long press
        // fire before the finger lifts.
        TestHost.idle(ViewConfiguration.getLongPressTimeout() + 50);
        // The UP event keeps the DOWN event's down time t, so both belong to the same gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The delete button is the first child of the first child of the dialog's content view; a
        // change to the dialog layout breaks this lookup.
        ViewGroup content = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
    }
}
