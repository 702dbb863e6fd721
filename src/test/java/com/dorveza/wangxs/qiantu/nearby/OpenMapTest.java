/*
 * Robolectric test that follows an image's place from the image parameters screen to the open-map
 * screen. It checks the coordinates card and the single marker. It also checks that navigation
 * reports there is no map app, and that the screen's own back button closes it.
 */
package com.dorveza.wangxs.qiantu.nearby;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.photography.ImageInfoActivity;
import com.dorveza.wangxs.qiantu.photography.OpenMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OpenMapTest extends AppTestBase {

    @Test
    public void anImagesPlaceOpensOnTheMapAndNavigationWithoutAMapAppSaysSo() {
        // the image parameters screen of image 215 (work 108), opened as the image browser opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageInfoActivity.class).putExtra("m_id", "215");
        // Built from an intent carrying only "m_id", as the image browser builds it.
        ImageInfoActivity info = Robolectric.buildActivity(ImageInfoActivity.class, intent).setup().get();
        idle(1500);
        info.findViewById(R.id.activity_image_parameter_tv_openmap).performClick();
        OpenMapActivity map = Robolectric.buildActivity(OpenMapActivity.class, nextStarted(info)).setup().get();
        idle(1000);
        RecyclerView cards = map.findViewById(R.id.lv_data);
        // The card lists the image's latitude, and only one marker sits on the map.
        assertTrue(texts(cards).contains("纬度30.26966"));
        assertFalse(texts(map.getWindow().getDecorView()).contains("拍照")); // the footprint buttons are hidden here
        assertEquals(1, ((android.view.ViewGroup) map.findViewById(R.id.mapview)).getChildCount());
        map.findViewById(R.id.tv_edit).performClick();
        // With no map client installed in the test environment, navigation shows this toast
        // instead of starting anything.
        assertEquals("请先安装地图客户端", ShadowToast.getTextOfLatestToast());
        // one 返回, the one the screen answers, closes it
        assertFalse(map.findViewById(R.id.tb_leftButton).isShown());
        idle(100);
        map.findViewById(R.id.tv_back).performClick();
        // The visible back text closes the screen.
        assertTrue(map.isFinishing());
    }
}
