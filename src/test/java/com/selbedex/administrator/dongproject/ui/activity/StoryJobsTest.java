/*
 * Robolectric tests for the wedding-story community: the feed tab, channel pages, story details
 * with comments and replies, posting with photos, likes, favourites, shares, deletes, reports, the
 * inbox and the sort menu. Setup data is created straight through the backend API as fresh users
 * (session, post, call), while the app is driven as another user that storyTab logs in through the
 * UI. Titles include System.nanoTime, so the text lookups through shown(), a depth-first search
 * over visible TextViews, match only this test's story. row() climbs from a found view to its list
 * row so that row buttons can be tapped, and popup() and toasted() read the latest popup and toast
 * that Robolectric recorded.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.TestHost.api;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.newUser;
import static com.selbedex.administrator.dongproject.ui.activity.AccountJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.muzhi.camerasdk.model.CameraSdkParameterInfo;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.eventbus.AddStoryEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import javax.imageio.ImageIO;

/** The wedding-story community (feed, channels, details, posting, actions, inbox). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // a tall phone: the feed shows its header and two story rows at once
public class StoryJobsTest {

    @Before
    public void setUp() {
        // Starts logged out; each test logs a user in itself through storyTab or acts through the
        // API with explicit tokens.
        TestHost.backend();
        MyApplication.setUserToken("");
    }

    @Test
    public void feedShowsChannelsAndStoriesAndOpensAChannel() {
        String title = "Story " + System.nanoTime();
        post(session(), "2", title);
        FragmentActivity main = storyTab(newUser("secret1"));
        // Waits for both the posted story and the channel header's "说说" label, since the feed and
        // its header load separately.
        TestHost.waitFor(() -> shown(main, title) != null && shown(main, "说说") != null);
        assertNotNull(shown(main, "备婚攻略"));

        // img_one in the header row holding the channel label opens that channel's page.
        row(shown(main, "说说")).findViewById(R.id.img_one).performClick();
        TestHost.idle(300);
        Activity channel = TestHost.next(main);
        assertEquals(ChannelActivity.class, channel.getClass());
        assertEquals("说说", ((TextView) channel.findViewById(R.id.tv_story_type)).getText().toString());
        TestHost.waitFor(() -> shown(channel, title) != null);
        // A story that the backend holds in another channel must not appear on this channel's
        // page.
        assertNull(shown(channel, "我们的草坪婚礼"));
        row(shown(channel, title)).performClick();
        assertEquals(StoryDetailsActivity.class, TestHost.next(channel).getClass());
    }

    @Test
    public void readStoryCommentAndReply() {
        String title = "Story " + System.nanoTime();
        post(session(), "1", title);
        String phone = newUser("secret1");
        FragmentActivity main = storyTab(phone);
        TestHost.waitFor(() -> shown(main, title) != null);
        row(shown(main, title)).performClick();
        Activity details = TestHost.next(main);
        assertEquals(StoryDetailsActivity.class, details.getClass());
        TestHost.waitFor(() -> shown(details, title + " text") != null);

        details.findViewById(R.id.channel_iv_comment).performClick();
        EditText box = details.findViewById(R.id.add_comment);
        // send presses Enter on the box; the comment then shows, the toast confirms it, and the
        // count label reads one comment.
        send(box, "What a day");
        TestHost.waitFor(() -> shown(details, "What a day") != null);
        assertEquals("评论成功", toast());
        assertNotNull(shown(details, "共1条评论"));

        String name = masked(phone);
        // Tapping a comment turns the next send into a reply to it; the hint names the commenter
        // by the masked phone, since new users have no nickname.
        row(shown(details, "What a day")).performClick();
        assertEquals("回复:" + name, box.getHint().toString());
        send(box, "Thanks");
        TestHost.waitFor(() -> shown(details, "Thanks") != null);
        // A reply's row quotes its target as "回复 name：" followed by a line break and the original
        // comment.
        assertEquals("回复 " + name + "：\nWhat a day", replyOf(details, "Thanks"));

        // The send button posts what is typed, a comment or a reply, as Enter does.
        details.findViewById(R.id.channel_iv_comment).performClick();
        box.setText("Lovely");
        details.findViewById(R.id.add_comment_btn).performClick();
        // An emptied box together with the new text shows that the button sent the text and
        // cleared the box.
        TestHost.waitFor(() -> box.length() == 0 && shown(details, "Lovely") != null);
        row(shown(details, "Lovely")).performClick();
        box.setText("Thank you");
        details.findViewById(R.id.add_comment_btn).performClick();
        TestHost.waitFor(() -> box.length() == 0 && shown(details, "Thank you") != null);
        assertEquals("回复 " + name + "：\nLovely", replyOf(details, "Thank you"));
    }

    @Test
    public void postStoryWithPhotosShowsInFeed() throws Exception {
        FragmentActivity main = storyTab(newUser("secret1"));
        main.findViewById(R.id.ib_addTakl).performClick();
        FragmentActivity add = (FragmentActivity) TestHost.next(main);
        assertEquals(AddTaklActivity.class, add.getClass());
        String title = "Story " + System.nanoTime();
        type(add, R.id.ed_add_story_title, title);
        type(add, R.id.addtak_text, "Three photos");
        chooseChannel(add, "备婚攻略");

        // With the permission granted, tapping the add tile opens the picker at once instead of
        // asking for permission.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView strip = add.findViewById(R.id.add_story_img);
        // Child 0 of the photo strip is the add tile.
        strip.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals("com.muzhi.camerasdk.PhotoPickActivity", pick.intent.getComponent().getClassName());
        pickPhotos(add, pick, 3);
        // Three picked photos plus the add tile make four strip items.
        assertEquals(4, strip.getAdapter().getItemCount());

        // Submitting closes the form and hands the upload to MyService; Robolectric does not run
        // started services, so the test builds the service from the recorded intent and starts it.
        add.findViewById(R.id.title_add_content).performClick();
        assertTrue(add.isFinishing());
        Intent upload = shadowOf(add).getNextStartedService();
        Robolectric.buildService(MyService.class, upload).create().startCommand(0, 1);
        TestHost.waitFor(() -> shown(main, title) != null);
        assertEquals("发布成功！", toast());
        // Reads the list with order 3, where this story is at index 0, and checks its title and
        // that it has three images.
        JsonObject top = data(api("Story/getStoryList", "order", "3")).getAsJsonObject()
                .getAsJsonArray("lists").get(0).getAsJsonObject();
        assertEquals(title, top.get("title").getAsString());
        assertEquals(3, top.getAsJsonArray("images").size());
        // MyService sends each photo as a JPEG scaled into 1024x1920 (1200x2400 becomes 960x1920).
        BufferedImage sent = ImageIO.read(new URL(top.getAsJsonArray("images").get(0).getAsJsonObject().get("img_url").getAsString()));
        assertEquals(960, sent.getWidth());
        assertEquals(1920, sent.getHeight());
    }

    @Test
    public void likeCollectShareAndDeleteFromTheFeed() {
        String phone = newUser("secret1");
        String[] me = session(phone);
        String other = "Story other " + System.nanoTime();
        // The other user's story is posted first, then mine; the feed must show both before the
        // row actions are tried.
        String otherId = post(session(), "1", other);
        String mine = "Story mine " + System.nanoTime();
        String mineId = post(me, "1", mine);
        FragmentActivity main = storyTab(phone);
        TestHost.waitFor(() -> shown(main, other) != null && shown(main, mine) != null);

        View row = row(shown(main, other));
        TextView likes = row.findViewById(R.id.item_channnerl_likes);
        row.findViewById(R.id.thumb_button).performClick();
        // The like count goes from 0 to 1, the server stores is_praise 1 for me, and the second
        // tap takes the count back to 0.
        TestHost.waitFor(() -> "1".equals(likes.getText().toString()));
        assertTrue(call(me, "Story/getStoryDetail", "talk_id", otherId).contains("\"is_praise\":1"));
        row.findViewById(R.id.thumb_button).performClick();
        TestHost.waitFor(() -> "0".equals(likes.getText().toString()));

        row.findViewById(R.id.ib_menu_pop).performClick();
        // On someone else's story the menu hides delete; on my own story (further down) it hides
        // report.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.lay_tv_delete).getVisibility());
        popup().getContentView().findViewById(R.id.lay_tv_collection).performClick();
        TestHost.waitFor(() -> toasted("收藏成功"));
        assertTrue(call(me, "User/userCollectStory").contains(otherId));

        row.findViewById(R.id.ib_menu_pop).performClick();
        assertEquals("取消收藏", ((TextView) popup().getContentView().findViewById(R.id.tv_collection)).getText().toString());
        popup().getContentView().findViewById(R.id.lay_tv_share).performClick();
        // The share dialog's item 0 is tapped, which must end in the success toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestHost.waitFor(() -> toasted("分享成功"));

        row(shown(main, mine)).findViewById(R.id.ib_menu_pop).performClick();
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.lay_tv_report).getVisibility());
        popup().getContentView().findViewById(R.id.lay_tv_delete).performClick();
        TestHost.waitFor(() -> shown(main, mine) == null);
        assertEquals("删除成功", toast());
        // After deletion the server answers the story detail with code 201.
        assertTrue(call(me, "Story/getStoryDetail", "talk_id", mineId).contains("\"code\":201"));
    }

    /**
     * A chosen reason alone is refused (the screen wants a text); with one it reports and closes. A
     * comment is reported within its story.
     */
    @Test
    public void reportAStory() {
        String title = "Story report " + System.nanoTime();
        String id = post(session(), "1", title);
        // The comment is made by a separate user, so the app user can report it.
        call(session(), "Story/comment", "talk_id", id, "comment_content", "Rude reply", "commented_id", "0");
        FragmentActivity main = storyTab(newUser("secret1"));
        TestHost.waitFor(() -> shown(main, title) != null);
        row(shown(main, title)).findViewById(R.id.ib_menu_pop).performClick();
        popup().getContentView().findViewById(R.id.lay_tv_report).performClick();
        Activity report = TestHost.next(main);
        assertEquals(ReportActivity.class, report.getClass());
        TestHost.waitFor(() -> shown(report, "人身攻击") != null);
        // A listed reason alone is refused with "请填写举报信息"; typing a text then lets the report go
        // through.
        row(shown(report, "人身攻击")).performClick();
        report.findViewById(R.id.btn_sumbit_report).performClick();
        assertEquals("请填写举报信息", toast());
        type(report, R.id.editText, "Rude words");
        report.findViewById(R.id.btn_sumbit_report).performClick();
        TestHost.waitFor(report::isFinishing);
        assertEquals("举报成功！", toast());

        row(shown(main, title)).performClick();
        Activity details = TestHost.next(main);
        TestHost.waitFor(() -> shown(details, "Rude reply") != null);
        // A long press on the comment opens a dialog whose positive button leads to the report
        // screen.
        row(shown(details, "Rude reply")).findViewById(R.id.llyt_comment).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(50);
        Activity commentReport = TestHost.next(details);
        TestHost.waitFor(() -> shown(commentReport, "人身攻击") != null);
        type(commentReport, R.id.editText, "Rude comment");
        commentReport.findViewById(R.id.btn_sumbit_report).performClick();
        TestHost.waitFor(commentReport::isFinishing);
        // The comment's report is stored with the story's id, not the comment's.
        assertEquals(id, BackendServer.lastReport().get("id"));
    }

    @Test
    public void inboxShowsCommentsAndLikesOnMyStories() {
        String phone = newUser("secret1");
        String[] me = session(phone);
        String title = "Story " + System.nanoTime();
        String id = post(me, "2", title);
        String fanPhone = newUser("secret1");
        String[] fan = session(fanPhone);
        call(fan, "Story/comment", "talk_id", id, "comment_content", "Congratulations", "commented_id", "0");
        call(fan, "Story/likeStory", "talk_id", id);
        // A reply to my comment on someone else's story shows my comment instead of the story.
        String elsewhere = post(session(), "1", "Story elsewhere " + System.nanoTime());
        // The id of my comment on someone else's story is taken, so the fan's reply can name it
        // through commented_id.
        String mine = data(call(me, "Story/comment", "talk_id", elsewhere, "comment_content", "Me too", "commented_id", "0"))
                .getAsJsonObject().get("comment_id").getAsString();
        call(fan, "Story/comment", "talk_id", elsewhere, "comment_content", "Really?", "commented_id", mine);
        FragmentActivity main = storyTab(phone);
        main.findViewById(R.id.ib_goto_inbox).performClick();
        Activity inbox = TestHost.next(main);
        assertEquals(StoryMessageActivity.class, inbox.getClass());
        TestHost.waitFor(() -> shown(inbox, "Congratulations") != null);
        // The inbox row shows the target as my masked name, "：", then the story's content, which
        // post() sets to the title plus " text".
        assertNotNull(shown(inbox, masked(phone) + "：" + title + " text"));
        assertNotNull(shown(row(shown(inbox, "Really?")), masked(phone) + "：Me too"));
        assertNotNull(shown(inbox, masked(fanPhone)));

        // The "赞" tab switches to likes: the fan's comment disappears and the fan's like row
        // remains.
        shown(inbox, "赞").performClick();
        TestHost.waitFor(() -> shown(inbox, "Congratulations") == null && shown(inbox, masked(fanPhone)) != null);
        row(shown(inbox, masked(fanPhone))).findViewById(R.id.ll_content_goto).performClick();
        // The intent is only recorded; the check confirms that the row opens the liked story's
        // details by id.
        Intent open = shadowOf(inbox).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra(StoryDetailsActivity.PARAM_TALKE_ID));
    }

    /** The sort menu reloads the feed in the chosen order: most liked first. */
    @Test
    public void sortMenuReloadsTheFeedMostLikedFirst() {
        String liked = "Liked " + System.nanoTime();
        // Each session() call creates a new user, so the story gets three likes from three users.
        String likedId = post(session(), "3", liked);
        for (int i = 0; i < 3; i++) {
            call(session(), "Story/likeStory", "talk_id", likedId);
        }
        String newer = "Newer " + System.nanoTime();
        post(session(), "3", newer);
        FragmentActivity main = storyTab(newUser("secret1"));
        // By default the newer story comes first; after sorting by most liked, the liked story
        // must move to the top and the menu label changes.
        TestHost.waitFor(() -> newer.equals(firstTitle(main)));
        main.findViewById(R.id.ll_menu_pop).performClick();
        popup().getContentView().findViewById(R.id.tv_order_high).performClick();
        TestHost.waitFor(() -> liked.equals(firstTitle(main)));
        assertNotNull(shown(main, "人气最高"));
    }

    /** A like the server refuses (the story was deleted meanwhile) is undone; its details close. */
    @Test
    public void likeOfADeletedStoryIsUndoneAndItsDetailsClose() {
        String[] author = session();
        String title = "Deleted " + System.nanoTime();
        String id = post(author, "1", title);
        FragmentActivity main = storyTab(newUser("secret1"));
        TestHost.waitFor(() -> shown(main, title) != null);
        // The story is deleted on the server while the feed still shows it.
        call(author, "Story/deleteStory", "talk_id", id);
        View like = row(shown(main, title)).findViewById(R.id.thumb_button);
        like.performClick();
        TestHost.waitFor(() -> toasted("点赞失败，请刷新重试！"));
        // Undone: the next tap likes again (an unlike would fail with 取消赞失败).
        ShadowToast.reset();
        like.performClick();
        TestHost.waitFor(() -> toasted("点赞失败，请刷新重试！"));
        // Both likes failed and were rolled back, so the count stays at 0.
        assertEquals("0", ((TextView) row(like).findViewById(R.id.item_channnerl_likes)).getText().toString());

        row(like).performClick();
        Activity details = TestHost.next(main);
        // Opening the deleted story's details makes that screen close itself with the deletion
        // message.
        TestHost.waitFor(details::isFinishing);
        assertEquals("该内容已删除，请下拉刷新数据", toast());
    }

    /** Title, content (at most 1000) and channel are required, in that order, before any upload. */
    @Test
    public void postFormNeedsTitleContentAndChannel() {
        FragmentActivity main = storyTab(newUser("secret1"));
        main.findViewById(R.id.ib_addTakl).performClick();
        Activity add = TestHost.next(main);
        View submit = add.findViewById(R.id.title_add_content);
        // A whitespace-only title and a content of just a newline are each refused as not valid.
        type(add, R.id.ed_add_story_title, "  ");
        submit.performClick();
        assertEquals("请输入有效的标题", toast());
        type(add, R.id.ed_add_story_title, "A title");
        type(add, R.id.addtak_text, "\n");
        submit.performClick();
        assertEquals("请输入有效的内容", toast());
        // 1200 characters are typed but the box keeps 1000, so the text is limited at input and
        // not refused at submit.
        char[] text = new char[1200];
        Arrays.fill(text, 'a');
        type(add, R.id.addtak_text, new String(text));
        assertEquals(1000, ((EditText) add.findViewById(R.id.addtak_text)).getText().length());
        submit.performClick();
        assertEquals("请选择要发布到的专题", toast());
        // No service was started, so no upload happened, and the form stays open.
        assertNull(shadowOf(add).getNextStartedService());
        assertFalse(add.isFinishing());
    }

    /** A new story reloads the feed from its first page, also after paging on. */
    @Test
    public void newStoryReloadsTheFeedFromPageOne() {
        String[] author = session();
        // Ten fillers from one author let the feed page onward; after the pull-up the adapter
        // holds more than eleven items (header plus stories).
        for (int i = 0; i < 10; i++) {
            post(author, "2", "Filler " + i);
        }
        FragmentActivity main = storyTab(newUser("secret1"));
        PullToRefreshRecyclerView feed = main.findViewById(R.id.bosom_recycler);
        TestHost.waitFor(() -> firstTitle(main) != null);
        // Calls the pull-up listener directly, as finishing a pull-up drag does, to load the next
        // page.
        feed.getmOnRefreshListener2().onPullUpToRefresh(feed);
        TestHost.waitFor(() -> feed.getRefreshableView().getAdapter().getItemCount() > 11);
        String title = "Fresh " + System.nanoTime();
        post(author, "2", title);
        EventBus.getDefault().post(new AddStoryEvent()); // what MyService posts after an upload
        TestHost.waitFor(() -> title.equals(firstTitle(main)));
    }

    /** Offline, a failed retry says so on the screen itself. */
    @Test
    public void retryWithoutNetworkShowsItsMessageOnTheScreen() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline state that the retry checks.
        shadowOf(net).setActiveNetworkInfo(null);
        Activity details = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra(StoryDetailsActivity.PARAM_TALKE_ID, "1"));
        details.findViewById(R.id.reload_btn).performClick();
        TestHost.waitFor(() -> shown(details, "重试失败，请检查您的网络") != null);
    }

    // ---- helpers ----

    private static String[] session() {
        return session(newUser("secret1"));
    }

    /** A session of the user, logged in through the backend's endpoint: {id, token}. */
    private static String[] session(String phone) {
        // The login reply's data holds the user's id and token, returned as {id, token} for the
        // API helpers.
        JsonObject d = data(api("User/login", "phone", phone, "password", "secret1")).getAsJsonObject();
        return new String[]{d.get("id").getAsString(), d.get("token").getAsString()};
    }

    /** Posts a story without images through the backend; returns its id. */
    private static String post(String[] who, String channel, String title) {
        // Content is always the title plus " text", which other tests search for on screen.
        return data(api("Story/addStory", "user_id", who[0], "token", who[1], "title", title, "content", title + " text",
                "channel_id", channel)).getAsJsonObject().get("talk_id").getAsString();
    }

    /** A story endpoint called as the user, e.g. call(who, "Story/likeStory", "talk_id", id). */
    private static String call(String[] who, String path, String... kv) {
        // Appends user_id and token after the caller's pairs; for example, two key/value strings
        // become an array of six.
        String[] all = Arrays.copyOf(kv, kv.length + 4);
        System.arraycopy(new String[]{"user_id", who[0], "token", who[1]}, 0, all, kv.length, 4);
        return api(path, all);
    }

    /** How the app shows a user without a nickname. */
    private static String masked(String phone) {
        // For an eleven-digit phone this keeps the first three and the last four digits with four
        // asterisks between them.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static JsonElement data(String reply) {
        // Every endpoint reply wraps its payload in a top-level "data" member.
        return JsonParser.parseString(reply).getAsJsonObject().get("data");
    }

    /** Logs in through the app and opens the main screen's story tab. */
    private static FragmentActivity storyTab(String phone) {
        FragmentActivity main = (FragmentActivity) AccountJobsTest.logIn(phone, "secret1");
        ((ViewGroup) main.findViewById(R.id.home_tab)).getChildAt(1).performClick();
        TestHost.idle(100);
        return main;
    }

    /** Taps the channel label, then the channel in the picker that the reply fills. */
    private static void chooseChannel(FragmentActivity add, String name) {
        add.findViewById(R.id.tv_channel_id).performClick();
        // The picker fragment appears only once the channel list reply has arrived, so the test
        // waits for it before searching its dialog for the name.
        TestHost.waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("choseChannel") != null);
        DialogFragment picker = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("choseChannel");
        shown(picker.getDialog().getWindow().getDecorView(), name).performClick();
        assertEquals(name, ((TextView) add.findViewById(R.id.tv_channel_id)).getText().toString());
    }

    /** Answers the picker request as the camerasdk picker would: its parameters with n new images. */
    private static void pickPhotos(Activity add, ShadowActivity.IntentForResult pick, int n) throws Exception {
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) pick.intent.getSerializableExtra("extra_camerasdk_parameter");
        // The form must ask the picker for nine photos at most.
        assertEquals(9, info.getMax_image()); // the picker is asked for nine photos at most
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(add.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each picked photo is written as a real 1200x2400 JPEG in the cache directory, so
                // MyService has a file to scale and upload.
                Bitmap.createBitmap(1200, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(f.getPath());
        }
        info.setImage_list(paths);
        // Delivers the result to the form's onActivityResult with the parameters carrying the new
        // paths.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("extra_camerasdk_parameter", info));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types into the comment box and presses Enter, as the keyboard does. */
    private static void send(EditText box, String text) {
        // The comment screen reads the focused view when Enter is pressed, so focus is set both on
        // the box and on the shadow activity before the key event.
        box.requestFocus();
        // Robolectric's activity reports no focused view on its own; a device reports the box.
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String replyOf(Activity a, String comment) {
        return ((TextView) row(shown(a, comment)).findViewById(R.id.tv_reply)).getText().toString();
    }

    private static TextView shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    /** The shown text view under root with exactly this text, or null. */
    private static TextView shown(View root, String text) {
        // Hidden views and their subtrees are skipped, so text in closed screens or hidden layouts
        // never matches; the search is depth-first and returns the first match in child order.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        // Climbs parents until the view is a direct child of a RecyclerView; the view must lie
        // inside a list row, otherwise the climb runs past the root.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The title of the feed's first story row (row 0 is the channel header). */
    private static String firstTitle(Activity main) {
        RecyclerView feed = ((PullToRefreshRecyclerView) main.findViewById(R.id.bosom_recycler)).getRefreshableView();
        // Position 1, because position 0 is the channel header; null while that row is not laid
        // out, which lets waitFor keep polling.
        RecyclerView.ViewHolder first = feed.findViewHolderForAdapterPosition(1);
        return first == null ? null : ((TextView) first.itemView.findViewById(R.id.tv_story_title)).getText().toString();
    }

    private static boolean toasted(String text) {
        // The null check lets the condition be polled before any toast appears, and after
        // ShadowToast.reset.
        return ShadowToast.getLatestToast() != null && text.equals(toast());
    }

    private static PopupWindow popup() {
        // The latest popup window the application showed, which is the menu opened by the tap just
        // before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
