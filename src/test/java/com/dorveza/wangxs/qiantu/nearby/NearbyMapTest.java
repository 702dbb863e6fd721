/*
 * Robolectric tests for the nearby tab, the nearby map and its settings. Each test runs with a
 * simulated GPS fix placed close to seed work 108. standBesideHangzhouNote() grants the location
 * permissions and feeds that fix to the shadow LocationManager. Each test calls it before building
 * MainActivity. nearbyTab() switches to the tab and returns the nearby fragment's view. openMap()
 * follows the tab's location button to NearbyActivity and returns its controller, so a test can
 * pause and resume the map. The map's child views carry their Marker as a tag, which lets tests
 * read the point behind each one.
 */
package com.dorveza.wangxs.qiantu.nearby;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps.model.Marker;
import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.NearbyPhotographyEntity;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.main.NearbyActivity;
import com.dorveza.wangxs.qiantu.main.NewNearbyFragment;
import com.dorveza.wangxs.qiantu.main.adapter.FrNewNearbyAdapter2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyMapTest extends AppTestBase {

    /** The device stands about 40 m from the Hangzhou travel note (seed work 108). */
    static void standBesideHangzhouNote() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2693);
        here.setLongitude(120.1440);
        // Permissions are granted before the fix is simulated so the app's permission checks pass
        // when it asks for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    static View nearbyTab(MainActivity main) {
        main.findViewById(R.id.layout_nearby).performClick();
        // The 2500 ms wait covers both the location lookup and the nearby list request.
        idle(2500);
        // The nearby fragment is found by type rather than by position in the fragment list.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof NewNearbyFragment) return f.getView();
        throw new AssertionError("no nearby tab");
    }

    static ActivityController<NearbyActivity> openMap() {
        View tab = nearbyTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        tab.findViewById(R.id.ivLocation).performClick();
        // The tab's context is the host activity, and the intent that activity started opens the
        // map.
        ActivityController<NearbyActivity> map = Robolectric.buildActivity(NearbyActivity.class, nextStarted((android.app.Activity) tab.getContext())).setup();
        idle(2000);
        return map;
    }

    @Test
    public void nearbyTabListsNotesByDistanceAndAMapPointOpensItsWorks() {
        standBesideHangzhouNote();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = nearbyTab(main);
        List<RecommendTravelsBean> notes = ((FrNewNearbyAdapter2) ((RecyclerView) tab.findViewById(R.id.lv_data)).getAdapter()).getData();
        // Sorted by distance: 108, about 40 m away, comes first and 110 comes last.
        assertEquals("108", notes.get(0).id);
        assertEquals("110", notes.get(notes.size() - 1).id);
        assertTrue(texts(tab).contains("杭州"));

        // the map centres on the device's position and shows the works of the visible region as points
        tab.findViewById(R.id.ivLocation).performClick();
        NearbyActivity map = Robolectric.buildActivity(NearbyActivity.class, nextStarted(main)).setup().get();
        idle(2000);
        ViewGroup mapView = map.findViewById(R.id.fragment_main_nearby_mapview);
        // Two children: the device's own marker and one point. Index 1 is the point for work 108.
        assertEquals(2, mapView.getChildCount());
        mapView.getChildAt(1).performClick();
        Intent toPoint = nextStarted(map);
        // p_ids carries the point's work ids as a bracketed list, here only "108".
        assertEquals("[108]", toPoint.getStringExtra("p_ids"));
        NearbyPhotography point = Robolectric.buildActivity(NearbyPhotography.class, toPoint).setup().get();
        idle(1500);
        ViewGroup pointMap = point.findViewById(R.id.mapview);
        // The second map child's Marker holds the work entity as its object.
        NearbyPhotographyEntity work = (NearbyPhotographyEntity) ((Marker) pointMap.getChildAt(1).getTag()).getObject();
        assertEquals("杭州三日游记", work.getTitle());
        // the works pager shows once each work's distance from the device is known
        List<String> page = texts(point.findViewById(R.id.vpList));
        // The distance line reads 距离我 followed by a decimal number and "m", which appears once the
        // device position is known.
        assertTrue(page.toString(), page.contains("杭州三日游记") && page.stream().anyMatch(t -> t.matches("距离我\\d+\\.\\d+m")));
    }

    @Test
    public void afterAPullToRefreshTheHeaderNamesTheWorkOfThePageShown() {
        standBesideHangzhouNote();
        View tab = nearbyTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        android.widget.TextView title = tab.findViewById(R.id.tvPosition);
        String first = title.getText().toString();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.findViewById(R.id.rf)).autoRefresh();
        idle(2500);
        // After the refresh the banner is back on its first page, and the header text matches what
        // it showed before.
        assertEquals(0, ((com.youth.banner.Banner) tab.findViewById(R.id.banner)).getCurrentItem());
        assertEquals(first, title.getText().toString());
    }

    @Test
    public void mapSettingsSaveTheChosenMapAndAnEmptyPlaceSearchIsRefused() {
        standBesideHangzhouNote();
        ActivityController<NearbyActivity> shown = openMap();
        NearbyActivity map = shown.get();
        EditText search = map.findViewById(R.id.et_search);
        // Fires the search action with no text typed, which is refused with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索地点", ShadowToast.getTextOfLatestToast());

        map.findViewById(R.id.icon_switching_map_change).performClick();
        ChangeMapActivity settings = Robolectric.buildActivity(ChangeMapActivity.class, nextStarted(map)).setup().get();
        settings.findViewById(R.id.activity_change_map_item_google).performClick();
        // Choosing the Google item stores map_type "1" and closes the settings screen.
        assertEquals("1", AppContext.getInstance().readStringFromSharePrefs("map_type", ""));
        assertTrue(settings.isFinishing());
        // Opened again without an intent to toggle the hide-find-points option.
        settings = Robolectric.buildActivity(ChangeMapActivity.class).setup().get();
        settings.findViewById(R.id.activity_change_map_item_hide).performClick();
        // Hiding writes hide_find_point "1" and marks its icon selected.
        assertEquals("1", AppContext.getInstance().readStringFromSharePrefs("hide_find_point", "0"));
        assertTrue(settings.findViewById(R.id.iv_hide_find).isSelected());
        // back on the map, its find points are gone; the device's own marker stays
        ViewGroup mapView = map.findViewById(R.id.fragment_main_nearby_mapview);
        assertEquals(2, mapView.getChildCount());
        // The map still shows two children until a pause and resume makes it reread the setting.
        shown.pause().resume();
        idle(1500);
        assertEquals(1, mapView.getChildCount());
        // The single marker left has no object attached, which marks it as the device's own
        // marker.
        assertEquals(null, ((Marker) mapView.getChildAt(0).getTag()).getObject());
    }
}
