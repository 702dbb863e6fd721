package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.v4.app.Fragment;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.main.FocusNewFragment;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.main.MainNewFragment;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeFeedsTest extends AppTestBase {

    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }

    static Set<String> ids(com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        Set<String> out = new TreeSet<>();
        for (Object w : adapter.getData()) out.add(((CommWorksBean) w).id);
        return out;
    }

    /** Published works of a classify on the backend, by the given users (all when null). */
    static Set<String> published(int classify, List<String> users) {
        Set<String> out = new TreeSet<>();
        for (JsonObject w : StubServer.store().where("works", "classify", "" + classify)) {
            if (w.get("state").getAsInt() == 1 && (users == null || users.contains(w.get("user_id").getAsString()))) out.add(w.get("id").getAsString());
        }
        return out;
    }

    /** Lays a list out tall enough to hold all its rows. */
    private static void layOutWhole(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(30000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 30000);
    }

    @Test
    public void homeFeedsShowPhotosTravelsAndNewestAndPullToRefreshReloads() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        MainNewFragment home = tab(main, MainNewFragment.class);
        MainPhotoFragment photos = (MainPhotoFragment) home.fragments.get(0);
        assertEquals(published(2, null), ids((CommAdapter) photos.lvData.getAdapter()));
        MainTravelsFragment travels = (MainTravelsFragment) home.fragments.get(1);
        android.view.ViewGroup header = (android.view.ViewGroup) travels.lvData.getLayoutManager().findViewByPosition(0);
        assertEquals(published(1, null), ids(((com.dorveza.wangxs.qiantu.mainfragment.widget.MainTravelsHead) header.getChildAt(0)).adapter));
        MainNewestFragment newest = (MainNewestFragment) home.fragments.get(2);
        assertTrue(newest.lvData.getAdapter().getItemCount() > 0);
        // the travel notes row, the last, shows its label and grid, without a photo card
        layOutWhole(newest.lvData);
        CommAdapter rows = (CommAdapter) newest.lvData.getAdapter();
        int last = rows.getHeaderLayoutCount() + rows.getData().size() - 1;
        List<String> row = texts(newest.lvData.getLayoutManager().findViewByPosition(last));
        assertEquals("最新游记", row.get(0));
        assertFalse(row.toString(), row.contains("评论"));
        // its grid keeps its cell width when the row is bound again, as each time it scrolls back into view
        com.chad.library.adapter.base.BaseViewHolder notes = (com.chad.library.adapter.base.BaseViewHolder) newest.lvData.findViewHolderForLayoutPosition(last);
        android.view.ViewGroup grid = notes.itemView.findViewById(R.id.rvTravels);
        int cell = grid.getChildAt(0).getWidth();
        rows.bindViewHolder(notes, last);
        layOutWhole(newest.lvData);
        assertEquals(cell, grid.getChildAt(0).getWidth());

        // a work taken down on the backend is gone after pull to refresh
        StubServer.store().get("works", "101").addProperty("state", 0);
        photos.rf.autoRefresh();
        idle(1500);
        Set<String> now = ids((CommAdapter) photos.lvData.getAdapter());
        assertFalse(now.contains("101"));
        assertEquals(published(2, null), now);
    }

    @Test
    public void followedFeedShowsOnlyWorksOfFollowedPhotographers() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        main.findViewById(R.id.layout_map).performClick();
        idle(2000);
        MainFocusPhotoFragment focus = (MainFocusPhotoFragment) tab(main, FocusNewFragment.class).fragments.get(0);
        List<String> follows = new ArrayList<>();
        for (String u : new String[]{"2", "3", "4", "5", "6"}) if (StubServer.store().has("follow", "1", u)) follows.add(u);
        Set<String> shown = ids((CommAdapter) focus.lvData.getAdapter());
        assertEquals(published(2, follows), shown);
        assertFalse(shown.contains("106"));
    }
}
