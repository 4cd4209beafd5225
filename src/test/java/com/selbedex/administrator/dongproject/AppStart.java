/*
 * Walks at most five screens from the launcher intent and prints each screen's visible texts after
 * 2.5 simulated seconds. When the guidance screen starts nothing on its own, it is paged to its
 * last page and its button is tapped, so the walk can go on.
 */
package com.selbedex.administrator.dongproject;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.selbedex.administrator.dongproject.ui.activity.GuidanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in Robolectric. It starts the backend stand-in,
 * launches the manifest's launcher intent and follows the screens that start, printing what each
 * shows. On the guidance pages it does what a new user does: pages to the end and taps the button.
 * Not one of the tests (its name matches no test pattern); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestHost.backend();
        Activity screen = TestHost.start(TestHost.launcherIntent());
        // The step cap ends the walk even when screens keep starting one another; a screen that
        // starts nothing ends it sooner.
        for (int step = 0; screen != null && step < 5; step++) {
            // Advancing the looper clock lets delayed starts, such as a timed launch screen, fire
            // before the next screen is looked for.
            TestHost.idle(2500);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + TestHost.texts(screen));
            Activity next = TestHost.next(screen);
            if (next == null && screen instanceof GuidanceActivity) {
                ViewPager pager = (ViewPager) screen.findViewById(R.id.guidance_vp);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                System.out.println("   (the user pages to the end and taps the button)");
                screen.findViewById(R.id.guidance_tvb_sup).performClick();
                next = TestHost.next(screen);
            }
            screen = next;
        }
    }
}
