/*
 * Tests LoadActivity, the splash screen. After a wait its guide pager shows, and tapping the last
 * guide page starts the ad. The ad's countdown then starts FirstActivity and finishes the splash.
 * The second test leaves during the countdown and checks that no screen is started once the
 * activity is destroyed and the countdown's time has passed.
 */
package com.dorveza.wangxs.qiantu.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoadActivityTest extends AppTestBase {

    @Test
    public void splashShowsGuideThenAdAndMovesOnToLanding() {
        // Confirms Robolectric runs the app's own Application class, AppContext.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        LoadActivity splash = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // 1.6 seconds lets the splash wait pass before the guide is checked.
        idle(1600);
        ViewPager guide = splash.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        // the last guide page leads to the ad, whose countdown moves on to the landing screen
        ((ViewPagerAdpter) guide.getAdapter()).getList().get(2).performClick();
        // 3.5 seconds is long enough for the ad countdown to run out and start the next screen.
        idle(3500);
        Intent next = nextStarted(splash);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheAdOpensNoScreenAfterIt() {
        ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).setup();
        idle(1600);
        ViewPager guide = controller.get().findViewById(R.id.viewPager);
        ((ViewPagerAdpter) guide.getAdapter()).getList().get(2).performClick();
        idle(500);
        controller.get().onBackPressed();
        // Pausing, stopping and destroying runs the lifecycle as leaving the app does; the idle
        // after it gives any pending countdown time to fire.
        controller.pause().stop().destroy();
        idle(3500);
        // nextStarted gives null when no intent was started.
        assertNull(nextStarted(controller.get()));
    }
}
