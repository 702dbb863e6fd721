/*
 * Tests the three ways a place gets attached to a published picture: a map search followed by a
 * long press, the GPS tags of a picked picture, and a point from the footprint notes. Each test
 * taps the place control, takes the intent the screen started with nextStarted, builds that
 * chooser in Robolectric, and passes its result back with returnTo. gpsPicture writes camera-style
 * EXIF GPS tags into a test picture, and travelsRow reads the first segment bean of the travels
 * screen.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.clickPopup;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.find;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.openPublish;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.pick;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.picture;
import static com.dorveza.wangxs.qiantu.publish.PublishTravelsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChoosePlaceTest extends AppTestBase {

    /** A picture taken at the given place, with the GPS tags a camera writes. */
    public static File gpsPicture(String name, String lat, String lng) throws Exception {
        // The picture is written first, then its EXIF tags are rewritten in place; lat and lng are
        // EXIF rationals such as "30/1,15/1,0/1", which is 30°15'0" or 30.25 degrees.
        File f = picture(name, Color.CYAN);
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat);
        // The references are fixed to N and E, so only northern and eastern positions can be made.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lng);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        // The capture time is read back by the picture chooser, which shows it next to the
        // position.
        exif.setAttribute(ExifInterface.TAG_DATETIME, "2026:12:01 09:30:00");
        // Without saveAttributes the tags stay in memory and the file on disk keeps no position.
        exif.saveAttributes();
        return f;
    }

    /** Hands the result the chooser set back to the screen that started it. */
    static void returnTo(Activity from, Intent started, Activity chooser) {
        // A chooser that has not finished has not committed its result, so handing it back would
        // test nothing.
        assertTrue(chooser.isFinishing());
        // Robolectric activities built one by one pass no results to each other, so the chooser's
        // result code and intent are given to the starting screen's onActivityResult by hand.
        shadowOf(from).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle(200);
    }

    static CommImageBean travelsRow(PublicTravelsActivity pub) {
        // Each test here publishes one picture, so item 0 of the BaseQuickAdapter behind rl_data
        // is the segment that gets the place.
        return (CommImageBean) ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) pub.findViewById(R.id.rl_data)).getAdapter()).getData().get(0);
    }

    @Test
    public void placeFromMapSearchAndLongPress() throws Exception {
        picture("a.jpg", Color.RED);
        // Grants fine location and simulates a GPS fix at 30.26, 120.15, so the map screen has a
        // current position before it opens.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.26);
        here.setLongitude(120.15);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        signIn("13800000001", "123456");
        PublicTravelsActivity pub = Robolectric.buildActivity(PublicTravelsActivity.class, openPublish("发布游记", 1)).setup().get();
        idle(300);
        // a segment without a place says where to set one, and offers no clearing
        TextView place = row((RecyclerView) pub.findViewById(R.id.rl_data), 0).findViewById(R.id.tvPosition);
        assertEquals("添加地点", place.getHint().toString());
        assertFalse(texts(row((RecyclerView) pub.findViewById(R.id.rl_data), 0)).contains("清除地点"));
        place.performClick();
        clickPopup("从地图搜索拍摄地点");
        Intent open = nextStarted(pub);
        SelectLocationFromMapActivity map = Robolectric.buildActivity(SelectLocationFromMapActivity.class, open).setup().get();
        idle(1500);
        // Confirming before any point is chosen shows a toast and keeps the screen open.
        map.findViewById(R.id.tb_tv_right).performClick();
        assertTrue(ShadowToast.showedToast("请选择一个定位点"));
        assertFalse(map.isFinishing());

        // the search screen: an empty keyword is refused; typing lists the places of the located city that hold it
        idle(300);
        // Tapping the search field starts MapTextSearchActivity, which is built from the intent
        // the map screen started.
        map.findViewById(R.id.et_search).performClick();
        MapTextSearchActivity search = Robolectric.buildActivity(MapTextSearchActivity.class, nextStarted(map)).setup().get();
        // With the keyword field still empty, the search button only shows a toast.
        search.findViewById(R.id.tvSearch).performClick();
        assertTrue(ShadowToast.showedToast("请输入您要搜索的地点"));
        ((TextView) search.findViewById(R.id.et_find)).setText("灵隐");
        idle(300);
        assertTrue(texts(search.findViewById(R.id.rvList)).toString(), texts(search.findViewById(R.id.rvList)).contains("浙江省杭州市西湖区"));
        // Searching with a keyword finishes the search screen; the map's field is then expected to
        // show that keyword, with no result handed back by this test.
        search.findViewById(R.id.tvSearch).performClick();
        assertTrue(search.isFinishing());
        idle(2000);
        assertEquals("灵隐", ((TextView) map.findViewById(R.id.et_search)).getText().toString());
        MapView mapView = map.findViewById(R.id.mapview);
        // The map's child at index 1 carries the marker for the found place as its tag; its
        // latitude must be exactly 30.2410.
        assertEquals(30.2410, ((Marker) mapView.getChildAt(1).getTag()).getPosition().latitude, 1e-9);

        // the map shows the place found; a long press in its middle puts the point there, with the address found for it
        long t = SystemClock.uptimeMillis();
        // Both events share down time t, and the cancel comes 1500 later at the same centre point;
        // the wait between them lets the hold pass the long-press delay, and ACTION_CANCEL ends
        // the gesture without a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        idle(1500);
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_CANCEL, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        idle(1500);
        // Confirm now has a point, so the map screen finishes and returnTo can hand its result
        // over.
        map.findViewById(R.id.tb_tv_right).performClick();
        returnTo(pub, open, map);
        CommImageBean bean = travelsRow(pub);
        // The long press lands on the map centre, which sits on the found place, so the saved
        // point is checked with a tolerance of 0.0005.
        assertEquals(30.2410, Double.parseDouble(bean.latitude), 0.0005);
        assertEquals(120.1010, Double.parseDouble(bean.longitude), 0.0005);
        assertEquals("浙江省杭州市西湖区法云弄1号", bean.address);
        // Once a place is set, the segment offers to clear it.
        assertTrue(texts(row((RecyclerView) pub.findViewById(R.id.rl_data), 0)).contains("清除地点"));
    }

    @Test
    public void placeFromPicturePosition() throws Exception {
        File plain = picture("a.jpg", Color.RED);
        signIn("13800000001", "123456");
        PublicTravelsActivity pub = Robolectric.buildActivity(PublicTravelsActivity.class, openPublish("发布游记", 1)).setup().get();
        idle(300);
        // Deleting the plain picture leaves the GPS picture as the picker's first item, which
        // pick(pub, 1) then chooses.
        assertTrue(plain.delete());
        // 30°15' N and 120°9' E, which is 30.25 and 120.15 degrees.
        gpsPicture("gps.jpg", "30/1,15/1,0/1", "120/1,9/1,0/1");
        row((RecyclerView) pub.findViewById(R.id.rl_data), 0).findViewById(R.id.tvPosition).performClick();
        clickPopup("从相册中获取图片GPS信息");
        pick(pub, 1);
        Intent open = nextStarted(pub);
        ChooseLocationFromPictureActivity choose = Robolectric.buildActivity(ChooseLocationFromPictureActivity.class, open).setup().get();
        idle(1500);
        // the picture's GPS position, moved onto the map's grid (about half a kilometre in Hangzhou)
        String lat = ((TextView) choose.findViewById(R.id.tv_create_find_modify_location_lag)).getText().toString();
        // The EXIF latitude is 30.25, but the shown value has to start with 30.24.
        assertTrue(lat, lat.startsWith("纬度：30.24"));
        assertEquals("2026:12:01 09:30:00", ((TextView) choose.findViewById(R.id.tv_create_find_modify_location_date)).getText().toString());
        choose.findViewById(R.id.bt_create_find_modify_location_confirm).performClick();
        returnTo(pub, open, choose);
        CommImageBean bean = travelsRow(pub);
        // substring(3) drops the three-character label before the number, so the bean must hold
        // exactly the number that was shown.
        assertEquals(lat.substring(3), bean.latitude);
        // The longitude only has to stay within 0.01 of the raw 120.15.
        assertEquals(120.15, Double.parseDouble(bean.longitude), 0.01);

        // a picture without a position can't give one
        Intent none = new Intent(RuntimeEnvironment.getApplication(), ChooseLocationFromPictureActivity.class).putExtra("IMG", picture("b.jpg", Color.BLUE).getPath());
        choose = Robolectric.buildActivity(ChooseLocationFromPictureActivity.class, none).setup().get();
        assertEquals(View.VISIBLE, choose.findViewById(R.id.tv_create_find_modify_location_no_exist).getVisibility());
        // With no position to give, the confirm button is disabled and the no-position text is
        // visible.
        assertFalse(choose.findViewById(R.id.bt_create_find_modify_location_confirm).isEnabled());
    }

    @Test
    public void placeFromFootprint() throws Exception {
        signIn("13800000001", "123456");
        // The find editor asks for the place through a Dialog and not through a popup window, so
        // the sheet is reached through ShadowDialog.
        CreateFindActivity find = CreateFindTest.openSavedFind();
        idle(300);
        RecyclerView list = find.findViewById(R.id.rl_data);
        View findRow = row(list, 0);
        findRow.findViewById(R.id.tv_create_find_location).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), "从足迹笔记中获取图片GPS信息").performClick();
        Intent open = nextStarted(find);
        ChooseLocationFromFootPrintActivity choose = Robolectric.buildActivity(ChooseLocationFromFootPrintActivity.class, open).setup().get();
        idle(1500);
        RecyclerView points = choose.findViewById(R.id.lv_data);
        assertTrue(texts(points).toString(), texts(points).contains("灵隐寺"));
        // Clicks the second row of the points list; after returnTo, the find's location field is
        // expected to show that point's name.
        row(points, 1).performClick();
        returnTo(find, open, choose);
        assertEquals("灵隐寺", ((TextView) row(list, 0).findViewById(R.id.tv_create_find_location)).getText().toString());
    }
}
