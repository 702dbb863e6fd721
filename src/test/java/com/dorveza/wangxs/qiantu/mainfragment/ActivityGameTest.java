/*
 * Robolectric tests of the outing and match lists, the outing banner and the match page, run
 * against the stub backend in StubServer. Each list test waits in shows until the backend's first
 * title is on screen. It then clicks the first row, checks the target class and "id" extra of the
 * started Intent, and builds the target page from that Intent. The refresh test empties the stub's
 * match collection in place and restores it in finally, so later tests see the original matches.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.GameWebViewActivity;
import com.dorveza.wangxs.qiantu.main.WebViewActivity;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo outings and matches: lists from the backend, and a click opens the item's page. */
public class ActivityGameTest extends AppTestBase {

    /** Waits (the first backend call of a run is slow) until the screen shows the text. */
    private static void shows(android.app.Activity screen, String text) {
        // Polls at most 20 times with 500 ms of idling each, about 10 seconds in all. If the text
        // never appears, the assert below fails.
        for (int i = 0; i < 20 && !texts(screen.getWindow().getDecorView()).contains(text); i++) idle(500);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void outingListOpensItsPage() {
        ActivityActivity list = Robolectric.buildActivity(ActivityActivity.class).setup().get();
        shows(list, "西湖晨拍采风");
        RecyclerView rv = list.findViewById(R.id.rvList);
        // Clicks the row at adapter position 0, which must carry outing 401, as the extra check
        // below shows.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = nextStarted(list);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("401", page.getStringExtra("id"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Lets the page load the outing before its visible texts are read.
        idle(1000);
        assertTrue(texts(web.getWindow().getDecorView()).contains("西湖晨拍采风"));
        // The toolbar's right text is the share action.
        assertEquals("分享", ((TextView) web.findViewById(R.id.tb_tv_right)).getText().toString());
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
        GameWebViewActivity web = Robolectric.buildActivity(GameWebViewActivity.class, page).setup().get();
        idle(1500);
        assertEquals("冬日印象摄影赛", ((TextView) web.findViewById(R.id.tb_titleText)).getText().toString());
        assertEquals("分享", ((TextView) web.findViewById(R.id.tb_tv_right)).getText().toString());
        web.findViewById(R.id.tb_tv_right).performClick();
        // Tapping share must show a popup. getLatestPopupWindow returns the one most recently
        // shown in the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aRefreshThatFindsNoMatchesEmptiesTheList() {
        GameActivity list = Robolectric.buildActivity(GameActivity.class).setup().get();
        shows(list, "冬日印象摄影赛");
        // kept copies the entries before clear, because matches is the store's own list and is
        // emptied in place, so the backend answers with no matches.
        java.util.List<com.google.gson.JsonObject> matches = StubServer.store().col("matches"), kept = new java.util.ArrayList<>(matches);
        matches.clear();
        try {
            // A pull down on the refresh layout triggers a reload against the now empty
            // collection.
            pullDown(list.findViewById(R.id.easyLayout));
            // An empty reply must replace the old rows rather than leave them, so the adapter
            // holds 0 items and the refresh layout shows its empty view.
            assertEquals(0, list.<RecyclerView>findViewById(R.id.rvList).getAdapter().getItemCount());
            assertTrue(list.<com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout>findViewById(R.id.easyLayout).getEmptyView().isShown());
        } finally {
            matches.addAll(kept);
        }
    }

    @Test
    public void outingsBannerShowsTheBackendsPicturesAndOpensTheirPages() {
        // as adapter/MainFragmentAdapter puts it in its pager
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before idling lets the
        // banner request finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ActivityFragment.newInstance()).commitNow();
        idle(1500);
        Banner banner = host.findViewById(R.id.banner);
        // The banner's first child is its ViewPager. Its page count must equal the number of
        // banner records in the stub.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(StubServer.store().col("banners").size(), pages.getAdapter().getCount());
        // The first banner picture must open match 601 in the match page.
        banner.getCurrentImage().performClick();
        Intent match = nextStarted(host);
        assertEquals(GameWebViewActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("601", match.getStringExtra("id"));
        // Moves to the second banner, which must open outing 402. The short idle lets the page
        // change settle before getCurrentImage is read.
        pages.setCurrentItem(1);
        idle(100);
        banner.getCurrentImage().performClick();
        Intent outing = nextStarted(host);
        assertEquals(WebViewActivity.class.getName(), outing.getComponent().getClassName());
        assertEquals("402", outing.getStringExtra("id"));
    }
}
