/*
 * Robolectric test of the recommend feed in the group detail screen, paged and refreshed against
 * the stub backend. recommended builds the expected order from the store: published works with
 * is_recommend 1 come first, then the other published ones, each part in store order. shown reads
 * the feed's ids in adapter order, so the test compares exact sequences, not sets. The local
 * pullUp scrolls the list to its end before pulling up on the refresh layout.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.group.GroupDetailActivity;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class RecommendFeedTest extends AppTestBase {

    static List<String> shown(MainRecommendFragment feed) {
        List<String> out = new ArrayList<>();
        for (Object w : ((CommAdapter) feed.lvData.getAdapter()).getData()) out.add(((CommWorksBean) w).id);
        return out;
    }

    /** Published works as the backend recommends them: recommended ones first, then the rest. */
    static List<String> recommended() {
        List<String> first = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject w : StubServer.store().col("works")) {
            if (w.get("state").getAsInt() != 1) continue;
            (w.get("is_recommend").getAsInt() == 1 ? first : rest).add(w.get("id").getAsString());
        }
        first.addAll(rest);
        return first;
    }

    /** Scrolls to the end and pulls up there, as a person asks for more. */
    static void pullUp(MainRecommendFragment feed) {
        // Scrolls 1000 px at a time, at most 60 times, until the list cannot scroll further down.
        for (int i = 0; i < 60 && feed.lvData.canScrollVertically(1); i++) {
            feed.lvData.scrollBy(0, 1000);
            idle(20);
        }
        // feed.rf is not a MainRecommendFragment, so this calls the inherited pullUp rather than
        // recursing.
        pullUp(feed.rf);
    }

    @Test
    public void groupsRecommendTabPagesThroughTheBackendsRecommendedWorks() {
        signIn("13800000001", "123456");
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class).setup().get();
        idle(1500);
        MainRecommendFragment feed = null;
        // Keeps the first MainRecommendFragment found, in case the screen holds more than one.
        for (Fragment f : group.getSupportFragmentManager().getFragments()) if (f instanceof MainRecommendFragment && feed == null) feed = (MainRecommendFragment) f;
        List<String> all = recommended();
        // The first page holds the first 10 works in recommended order.
        assertEquals(all.subList(0, 10), shown(feed));
        pullUp(feed);
        assertEquals(all, shown(feed));
        // past the last page nothing more is asked for
        pullUp(feed);
        assertEquals(all, shown(feed));

        // pull to refresh starts again from the first page, without works taken down meanwhile
        RecyclerView.Adapter before = feed.lvData.getAdapter();
        // Takes down the work that heads the list, so the refreshed first page must start with a
        // different work.
        StubServer.store().get("works", all.get(0)).addProperty("state", 0);
        feed.rf.autoRefresh();
        idle(1500);
        assertEquals(recommended().subList(0, 10), shown(feed));
        // A refresh installs a new adapter instead of refilling the old one.
        assertNotSame(before, feed.lvData.getAdapter());

        // a like on the refreshed list marks its heart
        assertFalse(like(feed).isSelected());
        like(feed).performClick();
        idle(1000);
        assertTrue(like(feed).isSelected());
    }

    static android.view.View like(MainRecommendFragment feed) {
        return feed.lvData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_likenum);
    }
}
