/*
 * Robolectric tests for footprints: the route list in `FootprintActivity`, a route's points on
 * `ZujiDetailActivity`, and the screens that add, move or delete a point. Each screen is built
 * from the intent its starter recorded, and `returnTo` passes its result back by hand because
 * screens built separately get no results on their own. The `StubServer` store supplies the data
 * the screens load, route 801 and its points. It is also where each test checks what was saved.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.mainfragment.FootprintActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyFootPrintActivity;
import com.dorveza.wangxs.qiantu.publish.FootPrintDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.dorveza.wangxs.qiantu.publish.ChoosePlaceTest.gpsPicture;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.shoot;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FootprintTest extends AppTestBase {

    /**
     * Scrolls, then measures and lays out at 1080 by 1920 so the row at that adapter position gets
     * a view. Unlike a child index, `findViewByPosition` takes the adapter position.
     */
    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static List<JsonObject> points(String footId) {
        return StubServer.store().where("points", "foot_id", footId);
    }

    static JsonObject point(String id) {
        return StubServer.store().get("points", id);
    }

    /** Hands the result the screen set back to the screen that started it. */
    static void returnTo(Activity from, Intent started, Activity screen) {
        // The screen must have called `finish`. Its result code and intent then go to the starter
        // as `onActivityResult` would get them, and the wait lets the starter's follow-up work
        // finish.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(1500);
    }

    /** Names a new route in the list's dialog and confirms it. */
    static void newRoute(FootprintActivity list, String name) {
        list.findViewById(R.id.tb_tv_right).performClick();
        // Takes the latest dialog, so this must run right after the toolbar click opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_et)).setText(name);
        dialog.findViewById(R.id.dialog_bt).performClick();
        // On success the list starts the new route's detail screen; an empty name gives a toast
        // and starts nothing.
        idle(1000);
    }

    @Test
    public void routeWithAPicturePointAndMyFootprints() throws Exception {
        signIn("13800000001", "123456");
        FootprintActivity list = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        idle(1500);
        while (nextStarted(list) != null) ;
        assertTrue(texts(list.findViewById(R.id.rvList)).contains("杭州周末"));
        newRoute(list, "");
        assertTrue(ShadowToast.showedToast("请输入足迹名称"));
        assertNull(nextStarted(list));
        newRoute(list, "西湖南线");
        Intent open = nextStarted(list);
        ZujiDetailActivity detail = Robolectric.buildActivity(ZujiDetailActivity.class, open).setup().get();
        idle(1500);
        // The new route's id comes from the `id` extra; it keys the points and the delete checks
        // below.
        String id = open.getStringExtra("id");
        assertEquals("西湖南线", ((TextView) detail.findViewById(R.id.tb_titleText)).getText().toString());
        assertEquals("添加足迹", word(detail.findViewById(R.id.iv_icon_a_key_position)));
        assertEquals("拍照", word(detail.findViewById(R.id.iv_icon_filming_location)));

        // a picture taken below the pagoda becomes a point at its GPS position, at the place found there
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.iv_icon_filming_location).performClick();
        // The two strings are degree, minute and second rationals in the EXIF GPS form.
        // 30/1,14/1,1/1 is 30 + 14/60 + 1/3600, about 30.2336, within the 0.01 that the latitude
        // check allows around 30.23.
        shoot(detail, gpsPicture("pagoda.jpg", "30/1,14/1,1/1", "120/1,8/1,38/1"));
        Intent add = nextStarted(detail);
        AddZujiPictureActivity picture = Robolectric.buildActivity(AddZujiPictureActivity.class, add).setup().get();
        idle(500);
        ((TextView) picture.findViewById(R.id.ed_content)).setText("夕照");
        picture.findViewById(R.id.bt_confirm).performClick();
        // The long wait covers the save before the result is returned to the route screen.
        idle(2500);
        returnTo(detail, add, picture);
        JsonObject p = points(id).get(0);
        assertEquals("夕照", p.get("text").getAsString());
        // A point added from a picture is stored with type 2.
        assertEquals("2", p.get("type").getAsString());
        assertEquals(30.23, Double.parseDouble(p.get("latitude").getAsString()), 0.01);
        // The thumbnail URL must serve a file whose first byte is 0xFF, the first byte of a JPEG.
        try (java.io.InputStream in = new java.net.URL(p.get("thumb_url").getAsString()).openStream()) { assertEquals(0xFF, in.read()); }
        // the point shows on the route's map and in its cards
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.mapview)).getChildCount());
        // 雷峰塔 is the place found at the picture's position, shown on the first card.
        assertTrue(texts(row((RecyclerView) detail.findViewById(R.id.lv_data), 0)).contains("雷峰塔"));

        // my footprints: a point on the map for each of my points
        MyFootPrintActivity mine = Robolectric.buildActivity(MyFootPrintActivity.class).setup().get();
        idle(1500);
        // The user's points are route 801's plus the one just added, one `mapview` child each.
        assertEquals(points("801").size() + 1, ((ViewGroup) mine.findViewById(R.id.mapview)).getChildCount());

        // the route list counts its point; deleting the route removes it
        list = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        idle(1500);
        RecyclerView routes = list.findViewById(R.id.rvList);
        // The new route is expected first, and its card counts the single point.
        assertTrue(texts(row(routes, 0)).containsAll(java.util.Arrays.asList("西湖南线", "含1个点位")));
        row(routes, 0).findViewById(R.id.iv_note_item_delete).performClick();
        idle(1000);
        // Deleting the route removes it and its points from the store, and its card from the list.
        assertNull(StubServer.store().get("footprints", id));
        assertTrue(points(id).isEmpty());
        assertFalse(texts(routes).contains("西湖南线"));
    }

    @Test
    public void textPointRulesMoveAndDelete() throws Exception {
        signIn("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZujiDetailActivity.class).putExtra("id", "801");
        ZujiDetailActivity detail = Robolectric.buildActivity(ZujiDetailActivity.class, open).setup().get();
        idle(1500);
        // Route 801 starts with two markers. Adding the text point and then deleting point 852
        // brings the count back to 2 at the end.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.mapview)).getChildCount());

        // a text point needs a description; it is saved at the device's position, with the place found there
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2314);
        here.setLongitude(120.1488);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The simulated fix is the device position that the text point is saved at; 30.2314 and
        // 120.1488 come back unchanged from the store below.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        detail.findViewById(R.id.iv_icon_a_key_position).performClick();
        Intent add = nextStarted(detail);
        AddZujiContentActivity text = Robolectric.buildActivity(AddZujiContentActivity.class, add).setup().get();
        // Confirming with no text gives the 请添加描述 toast and saves nothing.
        text.findViewById(R.id.bt_confirm).performClick();
        assertTrue(ShadowToast.showedToast("请添加描述"));
        // The wait lets the place lookup for the simulated position fill `tv_location` before it
        // is checked.
        idle(1500);
        assertEquals("浙江省·杭州市·西湖区 南山路15号", ((TextView) text.findViewById(R.id.tv_location)).getText().toString());
        ((TextView) text.findViewById(R.id.ed_content)).setText("夕照");
        text.findViewById(R.id.bt_confirm).performClick();
        idle(1000);
        returnTo(detail, add, text);
        JsonObject saved = StubServer.store().where("points", "text", "夕照").get(0);
        // `mdd_detail` holds the place name, 雷峰塔, apart from the full address shown in
        // `tv_location`.
        assertEquals("30.2314 120.1488 雷峰塔", saved.get("latitude").getAsString() + " " + saved.get("longitude").getAsString() + " " + saved.get("mdd_detail").getAsString());

        // move the second point: the map screen's confirm returns where the marker was dragged to
        row((RecyclerView) detail.findViewById(R.id.lv_data), 1).findViewById(R.id.item_zuji_detail_map_2_tv_dh).performClick();
        Intent edit = nextStarted(detail);
        AddZujiContentActivity editor = Robolectric.buildActivity(AddZujiContentActivity.class, edit).setup().get();
        assertEquals("灵隐寺", ((TextView) editor.findViewById(R.id.ed_content)).getText().toString());
        editor.findViewById(R.id.tv_location).performClick();
        Intent move = nextStarted(editor);
        ModifyPointLocationActivity map = Robolectric.buildActivity(ModifyPointLocationActivity.class, move).setup().get();
        idle(500);
        // Calls the drag-end callback directly with a marker at 30.2468, 120.1488, as if it were
        // dropped there. The screen then shows that latitude and looks up the place at it.
        map.onMarkerDragEnd(new Marker(new MarkerOptions().position(new LatLng(30.2468, 120.1488)), new ImageView(map), m -> { }));
        idle(1000);
        assertEquals("纬度：30.2468", ((TextView) map.findViewById(R.id.item_zuji_detail_map_2_tv_lat)).getText().toString());
        assertEquals("浙江省杭州市西湖区北山街", ((TextView) map.findViewById(R.id.item_zuji_detail_map_2_tv_location)).getText().toString());
        // Confirming finishes the map screen with the new position as its result.
        map.findViewById(R.id.tb_tv_right).performClick();
        returnTo(editor, move, map);
        // The editor then shows the location with its parts joined by ·, ending in 断桥残雪.
        assertEquals("浙江省·杭州市·西湖区·断桥残雪", ((TextView) editor.findViewById(R.id.tv_location)).getText().toString());
        ((TextView) editor.findViewById(R.id.ed_content)).setText("雷峰塔");
        editor.findViewById(R.id.bt_confirm).performClick();
        idle(1500);
        returnTo(detail, edit, editor);
        // Saving writes the new latitude and text to point 852. The card then shows 纬度:30.2468
        // with an ASCII colon, unlike the map screen's full-width one.
        assertEquals("30.2468", point("852").get("latitude").getAsString());
        assertEquals("雷峰塔", point("852").get("text").getAsString());
        assertTrue(texts(row((RecyclerView) detail.findViewById(R.id.lv_data), 1)).contains("纬度:30.2468"));

        // delete the moved point from its editor
        row((RecyclerView) detail.findViewById(R.id.lv_data), 1).findViewById(R.id.item_zuji_detail_map_2_tv_dh).performClick();
        edit = nextStarted(detail);
        editor = Robolectric.buildActivity(AddZujiContentActivity.class, edit).setup().get();
        // `bt_del` deletes the point from the editor and finishes it.
        editor.findViewById(R.id.bt_del).performClick();
        idle(1000);
        returnTo(detail, edit, editor);
        assertNull(point("852"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.mapview)).getChildCount());
        // the cards still scroll after a point is gone
        ((RecyclerView) detail.findViewById(R.id.lv_data)).smoothScrollToPosition(0);
        idle(1000);
        // one 返回, the one the screen answers, closes it
        assertFalse(detail.findViewById(R.id.tv_back).isShown());
        detail.findViewById(R.id.tb_leftButton).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pictureWithoutPositionIsRefusedAndRoutePointsGiveAPlace() throws Exception {
        signIn("13800000001", "123456");
        // Counted first so the check below shows that the refused picture added nothing.
        int before = points("801").size();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddZujiPictureActivity.class).putExtra("id", "801")
                .putExtra("img", picture("plain.jpg", Color.GRAY).getPath()).putExtra("type", 0);
        AddZujiPictureActivity picture = Robolectric.buildActivity(AddZujiPictureActivity.class, add).setup().get();
        // A picture with no position data shows 图片没有定位信息, and confirming only gives a toast.
        assertEquals("图片没有定位信息", ((TextView) picture.findViewById(R.id.tv_lat)).getText().toString());
        picture.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请选择一张有经纬度的图片", ShadowToast.getTextOfLatestToast());
        idle(1000);
        assertEquals(before, points("801").size());

        // a route's points as places to choose
        FootPrintDetailActivity choose = Robolectric.buildActivity(FootPrintDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FootPrintDetailActivity.class).putExtra("id", "801")).setup().get();
        idle(1500);
        // Tapping the first point's `rl_include` finishes the chooser with that point as its
        // result: the name in `LOCATION` and the latitude in `LAT`.
        row((RecyclerView) choose.findViewById(R.id.lv_data), 0).findViewById(R.id.rl_include).performClick();
        assertTrue(choose.isFinishing());
        Intent place = shadowOf(choose).getResultIntent();
        assertEquals("断桥残雪", place.getStringExtra("LOCATION"));
        // The 1e-9 tolerance means `LAT` must be the stored latitude unchanged.
        assertEquals(30.2591, place.getDoubleExtra("LAT", 0), 1e-9);
    }
}
