/*
 * Robolectric tests for the image parameters screen, opened through open() with an "m_id" extra
 * and a wait for its request. One test checks the camera data shown and the locked location for a
 * user who has not paid. It also checks the "无" shown for an image without camera data. The other
 * replays a touch sequence on the page and checks that the screen stays open.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.content.Intent;
import android.view.View;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ImageInfoTest extends AppTestBase {

    /** The intent the image browser builds when the viewer pulls an image up. */
    static ImageInfoActivity open(String mid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageInfoActivity.class);
        i.putExtra("m_id", mid);
        ImageInfoActivity a = Robolectric.buildActivity(ImageInfoActivity.class, i).setup().get();
        idle(1500);
        return a;
    }

    @Test
    public void imageInfoShowsCameraDataAndKeepsTheUnpaidLocationLocked() {
        // User 3 has not paid for image 201's location, so the pay control shows and the unlock
        // area does not.
        signIn("13800000003", "123456");
        ImageInfoActivity a = open("201");
        List<String> shown = texts(a.getWindow().getDecorView());
        // The list of shown texts is used as the failure message, so a missing value can be
        // spotted in the report.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("西湖晨雾", "相机 Canon EOS R5", "f/8", "1/125s", "35mm", "闪光灯关闭", "200", "自动")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rl_unlock).getVisibility());
        // an image without camera data
        assertTrue(texts(open("202").findViewById(R.id.ll_info)).contains("无"));
    }

    @Test
    public void aTapAtTheTopAfterAShortDragLowDownKeepsThePageOpen() {
        ImageInfoActivity a = open("201");
        View page = a.findViewById(R.id.top_view);
        // Each pair is a touch action and its y position. The first gesture drags down 80 px, from
        // 700 to 780. A tap at y 100 follows.
        int[][] touches = {{android.view.MotionEvent.ACTION_DOWN, 700}, {android.view.MotionEvent.ACTION_MOVE, 780}, {android.view.MotionEvent.ACTION_UP, 780},
                {android.view.MotionEvent.ACTION_DOWN, 100}, {android.view.MotionEvent.ACTION_UP, 100}};
        // The x position is fixed at 300, and the down and event times are 0.
        for (int[] t : touches) page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, t[0], 300, t[1], 0));
        assertFalse(a.isFinishing());
    }
}
