package com.dorveza.wangxs.qiantu.mainfragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.GameWebViewActivity;
import com.dorveza.wangxs.qiantu.main.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photo outings and matches: lists from the backend, and a click opens the item's page. */
public class ActivityGameTest extends AppTestBase {

    /** Waits (the first backend call of a run is slow) until the screen shows the text. */
    private static void shows(android.app.Activity screen, String text) {
        for (int i = 0; i < 20 && !texts(screen.getWindow().getDecorView()).contains(text); i++) idle(500);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void outingListOpensItsPage() {
        ActivityActivity list = Robolectric.buildActivity(ActivityActivity.class).setup().get();
        shows(list, "西湖晨拍采风");
        RecyclerView rv = list.findViewById(R.id.rvList);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = nextStarted(list);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("401", page.getStringExtra("id"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        idle(1000);
        assertTrue(texts(web.getWindow().getDecorView()).contains("西湖晨拍采风"));
    }

    @Test
    public void matchListOpensItsPage() {
        GameActivity list = Robolectric.buildActivity(GameActivity.class).setup().get();
        shows(list, "冬日印象摄影赛");
        RecyclerView rv = list.findViewById(R.id.rvList);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = nextStarted(list);
        assertEquals(GameWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("601", page.getStringExtra("id"));
    }
}
