/*
 * Exercises MainActivity after a signed-in start. It checks the home tab indicator, the bottom
 * tabs switching fragments in fl_main, the once-a-day photo screen with the location permission
 * flow, and the first-run guide over the add button. The helper started drains and names every
 * intent the activity started. popupView searches all attached windows for a popup's view, and
 * find walks a view tree depth first for a view of a given type and, optionally, text.
 */
package com.dorveza.wangxs.qiantu.main;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inspector.WindowInspector;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.activity.PhotoOfDayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    static List<String> started(android.app.Activity a) {
        List<String> out = new ArrayList<>();
        // Implicit intents have no component, so they are named by their action; the permission
        // request appears this way. The loop stops when nextStarted gives null, so it drains the
        // queue and a second call sees only later starts.
        for (Intent i; (i = nextStarted(a)) != null; ) out.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        return out;
    }

    static View popupView(int id) {
        // Popups live in windows of their own, which the activity's findViewById cannot reach.
        // This returns the first attached window that holds the id.
        for (View root : WindowInspector.getGlobalWindowViews()) {
            if (root.isAttachedToWindow() && root.findViewById(id) != null) return root.findViewById(id);
        }
        return null;
    }

    static View find(View v, Class<?> type, String text) {
        // A null text matches any view of the type. A non-null text requires the type to be a
        // TextView or a subclass, because of the cast.
        if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) return v;
        // Searches depth first: the view itself, then each child in order, returning the first
        // match.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeTabUnderlineFollowsTheSelectedTab() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        View travels = find(main.findViewById(R.id.vpHost), android.widget.TextView.class, "游记");
        travels.performClick();
        idle(1000);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator line =
                (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator) find(main.findViewById(R.id.vpHost),
                        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.class, null);
        // The underline's centre must lie within 1 px of the tab's centre. For example, a tab at
        // left 120 with width 80 gives 120 + 80/2 = 160.
        assertEquals(travels.getLeft() + travels.getWidth() / 2f, line.getLineRect().centerX(), 1f);
    }

    @Test
    public void bottomTabsSwitchBetweenHomeNearbyFocusAndMine() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        // The home fragment is the first fragment added.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainNewFragment);
        assertTrue(main.findViewById(R.id.layout_main).isSelected());
        // Three clicks with no idle between them; only the last one, the mine tab, should decide
        // what is shown.
        main.findViewById(R.id.layout_nearby).performClick();
        main.findViewById(R.id.layout_map).performClick();
        main.findViewById(R.id.layout_mine).performClick();
        idle(1500);
        int shown = 0;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main && !f.isHidden()) shown++;
        }
        // Exactly one fragment in fl_main may be visible.
        assertEquals(1, shown);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Every fragment in fl_main is visible only if it is the personal centre, so all the
            // others are hidden.
            if (f.getId() == R.id.fl_main) assertEquals(f instanceof MineNewFragment, !f.isHidden());
        }
        assertTrue(main.findViewById(R.id.layout_mine).isSelected());
        assertFalse(main.findViewById(R.id.layout_main).isSelected());
        // the personal centre shows the signed-in user as the backend has them
        assertTrue(texts(main.findViewById(R.id.fl_main)).contains("山野行者"));
    }

    @Test
    public void photoOfDayOpensOnceADayAndLocationGoesThroughTheDispatcher() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> first = started(main);
        assertTrue(first.contains(PhotoOfDayActivity.class.getName()));
        // no location permission yet: the dispatcher asks for it, and a refusal starts no location
        assertTrue(first.contains("android.content.pm.action.REQUEST_PERMISSIONS"));
        // Request code 15 carries three results. -1 is PERMISSION_DENIED, and when all three are
        // denied no location client is made; 0 is PERMISSION_GRANTED, and then the client appears.
        main.onRequestPermissionsResult(15, new String[0], new int[]{-1, -1, -1});
        assertNull(main.mapLocationClient);
        main.onRequestPermissionsResult(15, new String[0], new int[]{0, 0, 0});
        assertNotNull(main.mapLocationClient);

        // With the permissions already granted, the second start should not ask again. The photo
        // of the day was already shown by the first start the same day, so it does not open
        // either.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> second = started(again);
        assertFalse(second.contains(PhotoOfDayActivity.class.getName()));
        assertFalse(second.contains("android.content.pm.action.REQUEST_PERMISSIONS"));
        assertNotNull(again.mapLocationClient);
    }

    @Test
    public void addButtonFirstClosesTheGuideThenOpensThePublishChoice() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // On first start the guide overlay rlParent covers the screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlParent).getVisibility());
        main.findViewById(R.id.iv_addphoto).performClick();
        // The first click on the add button only hides the guide; the publish popup does not open.
        assertEquals(View.GONE, main.findViewById(R.id.rlParent).getVisibility());
        assertNull(popupView(R.id.tvPhotographicWorks));
        idle(100);
        main.findViewById(R.id.iv_addphoto).performClick();
        idle(100);
        // The second click opens the publish choice popup in its own window.
        assertNotNull(popupView(R.id.tvPhotographicWorks));
        // the guide stays away on the next start
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity starts with the guide hidden, so its dismissal is remembered across
        // starts.
        assertEquals(View.GONE, again.findViewById(R.id.rlParent).getVisibility());
    }
}
