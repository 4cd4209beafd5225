/*
 * Checks the first-run path from the launcher. After two simulated seconds the launch screen has
 * started the guidance screen and is finishing, and the guidance button, tapped on its first page,
 * leads to login.
 */
package com.selbedex.administrator.dongproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selbedex.administrator.dongproject.ui.activity.GuidanceActivity;
import com.selbedex.administrator.dongproject.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsGuidanceThenLogin() {
        TestHost.backend();
        Activity splash = TestHost.start(TestHost.launcherIntent());
        TestHost.idle(2000);
        Activity guidance = TestHost.next(splash);
        assertEquals(GuidanceActivity.class, guidance.getClass());
        assertTrue(splash.isFinishing());

        guidance.findViewById(R.id.guidance_tvb_sup).performClick();
        Activity login = TestHost.next(guidance);
        assertEquals(LoginActivity.class, login.getClass());
    }
}
