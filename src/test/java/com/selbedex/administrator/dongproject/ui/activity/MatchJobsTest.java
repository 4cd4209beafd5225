/*
 * Robolectric tests for the wedding contest. They cover the contest list (MatchActivity), search
 * by number (MatchSearchActivity), an entry's own page (CaseDetailWithGameActivity) and the option
 * vote screen (VoteActivity), all run against the test backend that TestHost.backend sets up
 * before each test. openContest starts the list and waits for its first row, and entries takes the
 * inner RecyclerView out of the pull-to-refresh wrapper. Each test checks on-screen text and
 * toasts first, then reads the server's view by calling endpoints directly through api, so both
 * the screen and the stored vote are verified.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.TestHost.api;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.row;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.shows;
import static com.selbedex.administrator.dongproject.ui.activity.LegacyScreensTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The wedding contest (browse, search by number, an entry's page, voting) and the option vote. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    @Before
    public void setUp() {
        // The tests rely on the entries the backend already holds, numbered 101 and 102, since
        // none of them creates an entry.
        TestHost.backend();
    }

    private static Activity openContest() {
        // The list loads asynchronously, so this waits until row 0 is bound; returning earlier
        // would leave row(entries(match), 0) null in the callers.
        Activity match = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class));
        TestHost.waitFor(() -> row(entries(match), 0) != null);
        return match;
    }

    /**
     * PullToRefreshRecyclerView wraps the real list; getRefreshableView returns the inner
     * RecyclerView whose rows the tests read and tap.
     */
    private static RecyclerView entries(Activity match) {
        return ((PullToRefreshRecyclerView) match.findViewById(R.id.match_recycler)).getRefreshableView();
    }

    @Test
    public void browseEntriesAndVoteFromTheList() {
        // logIn returns the user as an array: index 0 is the phone number (masked below) and index
        // 1 is the token sent as user_token.
        String[] user = logIn();
        Activity match = openContest();
        assertTrue(TestHost.texts(match).contains("编号：101"));
        TextView vote = row(entries(match), 0).findViewById(R.id.tv_vote);
        assertEquals("投票", vote.getText().toString());
        vote.performClick();
        // The row is looked up again on each poll instead of reusing vote, so the check still
        // works if the list rebinds row 0 after the vote.
        TestHost.waitFor(() -> "已投票".equals(((TextView) row(entries(match), 0).findViewById(R.id.tv_vote)).getText().toString()));
        assertEquals("投票成功", toast());
        // The voted button keeps its text readable: it is not drawn in the button's colour.
        TextView voted = row(entries(match), 0).findViewById(R.id.tv_vote);
        // Compares the label's text colour with the fill colour of its GradientDrawable
        // background; equal colours would make the label unreadable.
        assertNotEquals(voted.getCurrentTextColor(), ((GradientDrawable) voted.getBackground()).getColor().getDefaultColor());
        // Asks the server directly for entry 101 as this user, so the vote is confirmed as stored
        // and not just shown.
        String reply = api("Match/matchList", "user_token", user[1], "case_no", "101", "type", "1", "page", "1");
        assertTrue(reply, reply.contains("\"isVote\":1"));
        // The running notice names the vote on the next load.
        Activity again = openContest();
        // The notice masks the phone: from an eleven-digit number it keeps the first three and the
        // last four digits, with four asterisks between them.
        assertTrue(shows(again, user[0].substring(0, 3) + "****" + user[0].substring(7) + " 为101号作品投了一票"));
    }

    /** Voting needs a login: logged out, the list opens but a vote offers the login screen. */
    @Test
    public void votingLoggedOutOffersLogin() {
        // An empty token is the logged-out state, so the vote tap cannot reach the server.
        MyApplication.setUserToken("");
        Activity match = openContest();
        row(entries(match), 0).findViewById(R.id.tv_vote).performClick();
        // Lets the click's posted work run, so the login dialog fragment has been added before it
        // is looked up by its tag.
        TestHost.idle(50);
        assertNotNull(((AppCompatActivity) match).getSupportFragmentManager().findFragmentByTag("login_dialog"));
    }

    /** Search by number from the contest page, vote; a second vote gets the server's refusal. */
    @Test
    public void searchByNumberAndVoteOnce() {
        logIn();
        Activity match = openContest();
        ((EditText) match.findViewById(R.id.et_search)).setText("102");
        match.findViewById(R.id.iv_search).performClick();
        // nextStarted returns the activity that the search tap started, which must be the search
        // results screen.
        Activity search = nextStarted(match);
        assertEquals(MatchSearchActivity.class, search.getClass());
        assertTrue(shows(search, "编号：102"));
        TextView vote = search.findViewById(R.id.tv_vote);
        vote.performClick();
        TestHost.waitFor(() -> "已投票".equals(vote.getText().toString()));
        // The second tap goes to the server, and the toast carries the server's refusal for a
        // duplicate vote.
        vote.performClick();
        TestHost.waitFor(() -> "您已经为该作品投过票了".equals(toast()));

        ((EditText) search.findViewById(R.id.et_search)).setText("999");
        search.findViewById(R.id.iv_search).performClick();
        TestHost.waitFor(() -> search.findViewById(R.id.llyt_no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.llyt_data).getVisibility());
    }

    @Test
    public void openAnEntryAndVoteOnItsPage() {
        String[] user = logIn();
        Activity match = openContest();
        row(entries(match), 0).performClick();
        // The intent is only recorded, not launched, so the test builds the activity itself and
        // can act on it before it loads.
        Intent open = shadowOf(match).getNextStartedActivity();
        assertEquals(CaseDetailWithGameActivity.class.getName(), open.getComponent().getClassName());
        // Only onCreate runs here; the entry's data is not loaded until start/resume, so the taps
        // below hit an empty page.
        ActivityController<CaseDetailWithGameActivity> opening = Robolectric.buildActivity(CaseDetailWithGameActivity.class, open).create();
        // Vote and share before the entry has loaded do nothing.
        opening.get().findViewById(R.id.case_detail_game_bt_vote).performClick();
        TestHost.tapsAgain();
        opening.get().findViewById(R.id.case_detail_game_ib_share).performClick();
        // Starting, resuming and showing the activity lets it load the entry, after which the
        // title and both contest numbers appear.
        Activity entry = opening.start().resume().visible().get();
        assertTrue(shows(entry, "【套餐】林间之约 Forest Vow"));
        assertTrue(TestHost.texts(entry).toString(), TestHost.texts(entry).containsAll(java.util.Arrays.asList("编号：101", "编号：102")));
        TextView vote = entry.findViewById(R.id.case_detail_game_bt_vote);
        vote.performClick();
        TestHost.waitFor(() -> "已投票".equals(vote.getText().toString()));
        // The entry opened from row 0 (number 101) has case id 1, and the server must now report
        // it as voted for this user.
        String reply = api("Match/getGameCaseInfo", "user_token", user[1], "case_id", "1");
        assertTrue(reply, reply.contains("\"is_vote\":1"));

        // A new intent shows the entry it names.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(entry, new Intent(entry, CaseDetailWithGameActivity.class)
                .putExtra(CaseDetailWithGameActivity.PARAM_CASE_ID, "2"));
        assertTrue(shows(entry, "【套餐】红妆 Red Ceremony"));
        assertEquals("投票", vote.getText().toString());
    }

    /** Choose options (at most six, at least one) and submit; the choice comes back on the next visit. */
    @Test
    public void optionVoteKeepsTheChoice() {
        logIn();
        // The same intent is reused below to open the screen a second time and read back the
        // stored choice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActivity.class);
        Activity vote = TestHost.start(intent);
        RecyclerView grid = vote.findViewById(R.id.vote_recycleview);
        TestHost.waitFor(() -> row(grid, 0) != null);
        // Submitting with nothing chosen is refused locally with a toast.
        vote.findViewById(R.id.toolbar_tv_right).performClick();
        assertEquals("请至少选择一项", toast());
        // Taps options 0 to 6: the seventh tap exceeds the limit of six and is refused, leaving
        // options 0–5 chosen.
        for (int i = 0; i < 7; i++) {
            row(grid, i).findViewById(R.id.item_vote_linear).performClick();
            TestHost.idle(50);
        }
        assertEquals("已达到最多可选数量", toast());
        // Tapping option 0 again deselects it, so options 1–5 (five options) are submitted.
        row(grid, 0).findViewById(R.id.item_vote_linear).performClick();
        TestHost.idle(50);
        vote.findViewById(R.id.toolbar_tv_right).performClick();
        // The success dialog is a fragment tagged fragment_submit_success; its appearance means
        // the server accepted the vote.
        TestHost.waitFor(() -> ((AppCompatActivity) vote).getSupportFragmentManager()
                .findFragmentByTag("fragment_submit_success") != null);

        Activity again = TestHost.start(intent);
        RecyclerView grid2 = again.findViewById(R.id.vote_recycleview);
        // Waits for row 5, the last chosen option, to be bound before reading colours.
        TestHost.waitFor(() -> row(grid2, 5) != null);
        // Chosen options are drawn in topic_red: option 0, deselected before submit, must not be
        // red, and options 1 to 5 must be red.
        int red = again.getResources().getColor(R.color.topic_red);
        assertFalse(((TextView) row(grid2, 0).findViewById(R.id.item_vote_tv)).getCurrentTextColor() == red);
        for (int i = 1; i < 6; i++) {
            assertEquals(red, ((TextView) row(grid2, i).findViewById(R.id.item_vote_tv)).getCurrentTextColor());
        }
    }
}
