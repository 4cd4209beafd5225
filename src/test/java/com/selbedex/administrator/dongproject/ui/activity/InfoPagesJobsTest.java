/*
 * Tests for the static information pages, each reached the way a user would. The first test opens
 * the service process page from a case's detail and the advertisement page from the main screen.
 * The second follows the report screen's guidelines link on a merchant page to the web document.
 * The third opens the manual and the about page from the "my" tab. Because WebView does not render
 * under Robolectric, the pages' URLs are fetched over HTTP with get, to prove the backend actually
 * serves them.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.logIn;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMain;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.openMyTab;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.popup;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.tapRow;
import static com.selbedex.administrator.dongproject.ui.activity.CaseJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.TestHost;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

/** The static pages: service process, advertisement, document pages by type, about, manual. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InfoPagesJobsTest {

    @Before
    public void setUp() {
        TestHost.backend();
    }

    @Test
    public void serviceProcessAndAdvertisementPages() {
        logIn();
        Activity main = openMain();
        tapRow(main.getWindow().getDecorView(), "林间之约 Forest Vow");
        Activity detail = TestHost.next(main);
        detail.findViewById(R.id.lay_service_process).performClick();
        Activity process = TestHost.next(detail);
        assertEquals(ServiceProcessActivity.class, process.getClass());
        // A set drawable shows that the process image was loaded into the view.
        assertNotNull(((ImageView) process.findViewById(R.id.img_service_process)).getDrawable());

        // The advertisement page is opened from main, which is still alive below the detail
        // screen.
        NavigatManager.gotoAdvertisement(main);
        Activity ad = TestHost.next(main);
        assertEquals("广告", ((TextView) ad.findViewById(R.id.tv_lable)).getText().toString());
    }

    /** The report screen's guidelines link opens the document page, which the server serves. */
    @Test
    public void documentPageByType() throws Exception {
        // This test does no logIn of its own and starts from the merchant page returned for this
        // name.
        Activity page = MerchantJobsTest.merchant("花间婚礼策划");
        waitText(page.getWindow().getDecorView(), "花间婚礼策划");
        page.findViewById(R.id.iv_right).performClick();
        popup().findViewById(R.id.tv_report).performClick();
        Activity report = TestHost.next(page);
        waitText(report.getWindow().getDecorView(), "举报须知").performClick();
        Activity doc = TestHost.next(report);
        assertEquals(WebActivity.class, doc.getClass());
        assertTrue(TestHost.texts(doc).contains("举报须知"));
        // The URL that was loaded is compared against the backend's own apiUrl plus the page path,
        // which ties the link to the running backend.
        String url = shadowOf((WebView) doc.findViewById(R.id.problem_wv)).getLastLoadedUrl();
        assertEquals(TestHost.backend().apiUrl() + "share/reportingGuidelines.html", url);
        // The page content is checked through a real HTTP fetch, because the WebView does not
        // render anything here.
        assertTrue(get(url).contains("<h1>举报须知</h1>"));
    }

    @Test
    public void aboutAndManualFromMyTab() throws Exception {
        logIn();
        Activity main = openMain();
        openMyTab(main);
        main.findViewById(R.id.my_view_manual).performClick();
        Activity manual = TestHost.next(main);
        assertEquals(ManualActivity.class, manual.getClass());
        assertTrue(TestHost.texts(manual).contains("用户手册"));
        // The manual's URL is taken from the WebView and fetched in the same way as the report
        // guidelines.
        assertTrue(get(shadowOf((WebView) manual.findViewById(R.id.problem_wv)).getLastLoadedUrl()).contains("<h1>用户手册</h1>"));

        main.findViewById(R.id.my_view_setting).performClick();
        Activity settings = TestHost.next(main);
        settings.findViewById(R.id.setting_aboutus).performClick();
        Activity about = TestHost.next(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        String text = ((TextView) about.findViewById(R.id.text_page_tv_content)).getText().toString();
        // The about text must start with the fixed heading and end with
        // AboutUsActivity.ABOUT_TEXT; the text itself is passed as the failure message.
        assertTrue(text, text.startsWith("青禾婚礼") && text.endsWith(AboutUsActivity.ABOUT_TEXT));
    }

    /**
     * get fails unless the server answers 200, then returns the body through TestHost.read.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return TestHost.read(c.getInputStream());
    }
}
