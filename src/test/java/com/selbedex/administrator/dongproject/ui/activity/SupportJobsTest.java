/*
 * Robolectric tests that drive the support screens against the local BackendServer: chat with a
 * merchant or customer service, the questionnaire, feedback and phone calls. Each test logs in and
 * opens the main screen through the CaseJobsTest helpers, reaches a detail screen through
 * NavigatManager, clicks real views and then checks one of two things. Either it checks the Intent
 * the click started, or it checks what BackendServer recorded for the logged-in phone.
 * TestHost.isolate runs both before and after every test.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.nextStarted;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.toast;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static com.selbedex.administrator.dongproject.ui.activity.VoucherJobsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.fragment.MyTabJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Chat with a merchant or customer service, the questionnaire, feedback, calling. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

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
    public void chatWithAMerchantAndCustomerService() {
        logIn();
        Activity main = openMain();
        // openMerchant waits for the merchant name, so the detail data has loaded before its
        // buttons are clicked.
        Activity shop = openMerchant(main);
        shop.findViewById(R.id.ib_im_rongyun).performClick();
        Activity chat = nextStarted(shop);
        assertEquals(ConversationActivity.class, chat.getClass());
        // The conversation is opened through a URI: its path picks a private chat or the customer
        // service chat, and the targetId query names the merchant, here "m1" for merchant "1".
        assertEquals("/conversation/private", chat.getIntent().getData().getPath());
        assertEquals("m1", chat.getIntent().getData().getQueryParameter("targetId"));
        assertNotNull(CaseJobsTest.find(root(chat), "花间婚礼策划"));

        // The same chat button on a case detail screen leads to customer service instead, as the
        // path checked below shows.
        NavigatManager.gotoCaseDetail(main, "1", null);
        Activity caseDetail = nextStarted(main);
        caseDetail.findViewById(R.id.ib_im_rongyun).performClick();
        Activity service = nextStarted(caseDetail);
        assertEquals("/conversation/customer_service", service.getIntent().getData().getPath());
        assertNotNull(CaseJobsTest.find(root(service), "懂懂客服"));
        service.findViewById(R.id.toolbar_ib_left).performClick();
        assertTrue(service.isFinishing());
    }

    @Test
    public void answerTheQuestionnaire() {
        String phone = logIn();
        Activity survey = MyTabJobsTest.openRow(openMain(), R.id.my_view_question);
        assertEquals(QuestionSurveyActivity.class, survey.getClass());
        // Submitting before any choice is ticked only shows the toast; answers(phone) staying null
        // proves nothing reached the server.
        waitText(root(survey), "婚宴场地");
        survey.findViewById(R.id.question_bt_submit).performClick();
        assertEquals("至少回答一个问题", toast());
        assertNull(BackendServer.answers(phone));

        // Single-choice questions are sent as qa_id and multiple-choice ones as comma-joined
        // qa_ids, so these taps come back as "2" for question 1 and "4,6" for question 2.
        tapAnswer(survey, "应用商店");
        tapAnswer(survey, "婚礼策划");
        tapAnswer(survey, "婚宴场地");
        ((android.support.v7.widget.RecyclerView) survey.findViewById(R.id.question_rv_list)).scrollToPosition(2);
        TestHost.idle(50);
        ((EditText) survey.findViewById(R.id.edit_question)).setText("希望多些草坪场地");
        survey.findViewById(R.id.question_bt_submit).performClick();
        waitShown("提交成功");
        assertTrue(survey.isFinishing());
        // answers(phone) holds the JSON array the screen sent, with one object per answered
        // question, keyed by question_id.
        JsonArray sent = new JsonParser().parse(BackendServer.answers(phone)).getAsJsonArray();
        assertEquals("希望多些草坪场地", answer(sent, "3", "answer"));
        assertEquals("2", answer(sent, "1", "qa_id"));
        assertEquals("4,6", answer(sent, "2", "qa_ids"));
    }

    /** A choice tapped again is unticked and not sent. */
    @Test
    public void untickedAnswerIsNotSent() {
        String phone = logIn();
        Activity survey = MyTabJobsTest.openRow(openMain(), R.id.my_view_question);
        // A second tap on the same choice unticks it, so question 1 has no entry at all and answer
        // returns null.
        tapAnswer(survey, "应用商店");
        tapAnswer(survey, "应用商店");
        tapAnswer(survey, "婚礼策划");
        survey.findViewById(R.id.question_bt_submit).performClick();
        waitShown("提交成功");
        JsonArray sent = new JsonParser().parse(BackendServer.answers(phone)).getAsJsonArray();
        assertNull(answer(sent, "1", "qa_id"));
        assertEquals("4", answer(sent, "2", "qa_ids"));
    }

    /** Blank feedback is refused before sending; the text is sent trimmed. */
    @Test
    public void sendFeedback() {
        String phone = logIn();
        Activity opinion = MyTabJobsTest.openRow(openMain(), R.id.my_view_suggestion);
        assertEquals(OpinionActivity.class, opinion.getClass());
        EditText text = opinion.findViewById(R.id.opinion_question_et);
        // A text of only spaces counts as blank and is refused with a toast.
        text.setText("   ");
        opinion.findViewById(R.id.bt_commit_suggest).performClick();
        assertEquals("请输入内容", toast());
        // Leading and trailing spaces are trimmed, so exactly one entry, the inner text, is
        // stored.
        text.setText("  选商家很方便 ");
        opinion.findViewById(R.id.bt_commit_suggest).performClick();
        waitShown("感谢您的宝贵意见 !");
        assertTrue(opinion.isFinishing());
        assertEquals(java.util.Collections.singletonList("选商家很方便"), BackendServer.feedback(phone));
    }

    /** The first tap asks for the call permission; then a merchant's phone, or the platform's, is called. */
    @Test
    public void callAMerchantOrThePlatform() {
        logIn();
        Activity main = openMain();
        Activity shop = openMerchant(main);
        shop.findViewById(R.id.ib_call_phone).performClick();
        // Without CALL_PHONE, the click only starts the permission request, which Robolectric
        // records as an activity with this action; no call Intent is sent yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(shop).getNextStartedActivity().getAction());
        // The grant goes on the application's shadow, so the second click passes the permission
        // check and dials.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shop.findViewById(R.id.ib_call_phone).performClick();
        Intent call = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02800000001", call.getDataString());

        // ORDER_TYPE is a static set before the case detail opens; with 3, the case screen dials
        // the platform number from resources instead of a merchant's number.
        Constants.ORDER_TYPE = 3;
        NavigatManager.gotoCaseDetail(main, "1", null);
        Activity caseDetail = nextStarted(main);
        // Waiting for the case title makes sure the details have loaded before the call button is
        // used.
        waitText(root(caseDetail), "林间之约 Forest Vow");
        caseDetail.findViewById(R.id.ib_call_phone).performClick();
        assertEquals("tel:" + caseDetail.getString(R.string.selbedex_number),
                shadowOf(caseDetail).getNextStartedActivity().getDataString());
    }

    private static Activity openMerchant(Activity main) {
        NavigatManager.gotoBusinessDetails(main, null, "1", null);
        Activity shop = nextStarted(main);
        waitText(root(shop), "花间婚礼策划");
        return shop;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the answer row that shows the text. */
    private static void tapAnswer(Activity a, String text) {
        // The climb stops at the RecyclerView's direct child, so the whole answer row is clicked,
        // not the inner text; if the text has no RecyclerView ancestor, the loop ends on a parent
        // that is not a View and the cast fails.
        View v = waitText(root(a), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        // A short idle lets the tick state and list redraw before the next tap or submit.
        TestHost.idle(50);
    }

    /**
     * A linear search returns the field of the first object whose question_id matches, for example
     * "4,6" for ("2", "qa_ids"), and returns null when that question was not sent.
     */
    private static String answer(JsonArray sent, String question, String field) {
        for (int i = 0; i < sent.size(); i++) {
            JsonObject o = sent.get(i).getAsJsonObject();
            if (question.equals(o.get("question_id").getAsString())) {
                return o.get(field).getAsString();
            }
        }
        return null;
    }
}
