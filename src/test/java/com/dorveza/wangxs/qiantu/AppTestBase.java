package com.dorveza.wangxs.qiantu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric through its real Application, against the stand-in backend on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Each test class starts from the backend's seed data. */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubServer.stop();
        StubServer.start(Integer.parseInt(System.getProperty("qiantu.local_port", "8088")));
    }

    /**
     * Static state that would carry over from an earlier test: ButterKnife drops a click that comes
     * before the main looper has run since the last one, screens of earlier tests stay
     * subscribed to the app-wide EventBus, Glide keeps the Application of the first test, and
     * FileProvider keeps the folders of the test that first asked it for a file.
     */
    @org.junit.Before
    public void freshStaticState() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.bumptech.glide.Glide.tearDown();
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
    }

    /** Answers still on their way when a test ends arrive here, not in the next test against screens long gone. */
    @org.junit.After
    public void settle() {
        idle(1000);
    }

    /** Lets the main looper run for the given time, as the app would on a device, answering backend calls on the way. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** Signs in through the app's own password sign-in screen (seed users: 1380000000N / 123456). */
    public static void signIn(String phone, String password) {
        com.dorveza.wangxs.qiantu.login.LoginWithPassword login =
                org.robolectric.Robolectric.buildActivity(com.dorveza.wangxs.qiantu.login.LoginWithPassword.class).setup().get();
        ((TextView) login.findViewById(R.id.etPhone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_code)).setText(password);
        View button = login.findViewById(R.id.bt_login);
        for (int i = 0; i < 2 && com.dorveza.wangxs.qiantu.utils.UserUtils.getUser() == null; i++) {
            button.performClick();
            idle(1500);
        }
        if (com.dorveza.wangxs.qiantu.utils.UserUtils.getUser() == null) throw new AssertionError("sign-in failed for " + phone);
    }

    /** The text of a web page the stand-in backend serves, as the app's web view would load it. */
    public static String page(String url) throws java.io.IOException {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drags a refresh layout up past the end of its list and lets go, as a person asks for more. */
    public static void pullUp(View rf) {
        drag(rf, 800, 700, 200, 1000);
    }

    /** Drags a refresh layout down from the top of its list and lets go, as a person refreshes it. */
    public static void pullDown(View rf) {
        drag(rf, 100, 200, 900, 2000);
    }

    private static void drag(View rf, int fromY, int pastSlopY, int toY, long wait) {
        long t = android.os.SystemClock.uptimeMillis();
        rf.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        rf.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, pastSlopY, 0));
        rf.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, toY, 0));
        rf.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
        idle(wait);
    }

    /** The colour a placeholder image shows in its current state. */
    public static int shade(View image) {
        return ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) image).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** The word a control carries: the text shown right after it in its parent, or "" when none shows. */
    public static String word(View control) {
        ViewGroup parent = (ViewGroup) control.getParent();
        View next = parent.getChildAt(parent.indexOfChild(control) + 1);
        return next instanceof TextView && next.isShown() ? ((TextView) next).getText().toString() : "";
    }

    /** The texts of the visible TextViews (buttons and inputs too) under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
