/*
 * Robolectric tests of the home feeds against the stub backend. They cover the photo, travel and
 * newest feeds under MainNewFragment, the followed feed under FocusNewFragment, paging by finger
 * drags, and the photographer cards shown to a newcomer. Expected contents come from the stub
 * store. published picks works of a classify with state 1, optionally by given users, and ids
 * reads the ids an adapter holds. Both return sorted TreeSets, so comparisons ignore order. One
 * test adds copies of a work and removes them in finally; others change stored works or follows in
 * place.
 */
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

    /**
     * Returns the first attached fragment of the given class. If none is attached, it fails the
     * test with the class name.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }

    /**
     * Collects the ids of the adapter's items into a sorted set. Each item must be a CommWorksBean
     * or the cast throws, and duplicate ids collapse into one entry.
     */
    static Set<String> ids(com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        Set<String> out = new TreeSet<>();
        for (Object w : adapter.getData()) out.add(((CommWorksBean) w).id);
        return out;
    }

    /** Published works of a classify on the backend, by the given users (all when null). */
    static Set<String> published(int classify, List<String> users) {
        Set<String> out = new TreeSet<>();
        // The classify is matched as a string, so 2 becomes "2".
        for (JsonObject w : StubServer.store().where("works", "classify", "" + classify)) {
            // State 1 marks a published work, so a work with state 0 is left out even when its
            // author matches.
            if (w.get("state").getAsInt() == 1 && (users == null || users.contains(w.get("user_id").getAsString()))) out.add(w.get("id").getAsString());
        }
        return out;
    }

    /** Lays a list out tall enough to hold all its rows. */
    private static void layOutWhole(android.view.View list) {
        // Exactly 720 by 30000 px, so the RecyclerView lays out every row instead of only those
        // fitting a screen. findViewByPosition below relies on the last row existing.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(30000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 30000);
    }

    @Test
    public void homeFeedsShowPhotosTravelsAndNewestAndPullToRefreshReloads() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        MainNewFragment home = tab(main, MainNewFragment.class);
        // home.fragments holds the photo, travel and newest feeds at indices 0, 1 and 2.
        MainPhotoFragment photos = (MainPhotoFragment) home.fragments.get(0);
        // The photo feed must show every published work of classify 2.
        assertEquals(published(2, null), ids((CommAdapter) photos.lvData.getAdapter()));
        MainTravelsFragment travels = (MainTravelsFragment) home.fragments.get(1);
        // Travel works of classify 1 are shown inside the list's header at position 0, whose first
        // child is the MainTravelsHead.
        android.view.ViewGroup header = (android.view.ViewGroup) travels.lvData.getLayoutManager().findViewByPosition(0);
        assertEquals(published(1, null), ids(((com.dorveza.wangxs.qiantu.mainfragment.widget.MainTravelsHead) header.getChildAt(0)).adapter));
        MainNewestFragment newest = (MainNewestFragment) home.fragments.get(2);
        assertTrue(newest.lvData.getAdapter().getItemCount() > 0);
        // the travel notes row, the last, shows its label and grid, without a photo card
        layOutWhole(newest.lvData);
        CommAdapter rows = (CommAdapter) newest.lvData.getAdapter();
        // The adapter position of the last data row counts header rows first. With 1 header and 5
        // items it is 1 + 5 − 1 = 5.
        int last = rows.getHeaderLayoutCount() + rows.getData().size() - 1;
        List<String> row = texts(newest.lvData.getLayoutManager().findViewByPosition(last));
        assertEquals("最新游记", row.get(0));
        // row.toString() is the failure message, listing the row's texts.
        assertFalse(row.toString(), row.contains("评论"));
        // its grid keeps its cell width when the row is bound again, as each time it scrolls back into view
        com.chad.library.adapter.base.BaseViewHolder notes = (com.chad.library.adapter.base.BaseViewHolder) newest.lvData.findViewHolderForLayoutPosition(last);
        android.view.ViewGroup grid = notes.itemView.findViewById(R.id.rvTravels);
        // Records the grid's first cell width after the full layout, to compare after a rebind.
        int cell = grid.getChildAt(0).getWidth();
        // Binding the same holder again reproduces what scrolling the row back into view does. The
        // relayout below must leave the cell width unchanged.
        rows.bindViewHolder(notes, last);
        layOutWhole(newest.lvData);
        assertEquals(cell, grid.getChildAt(0).getWidth());

        // a work taken down on the backend is gone after pull to refresh
        StubServer.store().get("works", "101").addProperty("state", 0);
        // autoRefresh starts the same reload as a pull down, and the idle waits for the reply.
        photos.rf.autoRefresh();
        idle(1500);
        Set<String> now = ids((CommAdapter) photos.lvData.getAdapter());
        assertFalse(now.contains("101"));
        // After the refresh, the feed must match the published works of classify 2 exactly, not
        // just lack work 101.
        assertEquals(published(2, null), now);
    }

    @Test
    public void followedFeedShowsOnlyWorksOfFollowedPhotographers() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // layout_map opens the followed tab, which loads its feeds during the following idle.
        main.findViewById(R.id.layout_map).performClick();
        idle(2000);
        MainFocusPhotoFragment focus = (MainFocusPhotoFragment) tab(main, FocusNewFragment.class).fragments.get(0);
        List<String> follows = new ArrayList<>();
        // The expected authors are those among users 2 to 6 whom user 1 follows in the store.
        for (String u : new String[]{"2", "3", "4", "5", "6"}) if (StubServer.store().has("follow", "1", u)) follows.add(u);
        Set<String> shown = ids((CommAdapter) focus.lvData.getAdapter());
        assertEquals(published(2, follows), shown);
        assertFalse(shown.contains("106"));
        // With followed works shown, the type button must show its word.
        assertEquals("分类", word(main.findViewById(R.id.ivType)));
    }

    /** Drags a finger up the list until its next page of works shows, and returns its works. */
    static Set<String> dragToNextPage(android.support.v7.widget.RecyclerView list, android.view.View refresh) {
        CommAdapter works = (CommAdapter) list.getAdapter();
        // Pulls up at most 80 times, until the feed holds more than 10 works, which means a second
        // page arrived.
        for (int i = 0; i < 80 && works.getData().size() <= 10; i++) {
            pullUp(refresh);
        }
        // The list size must equal the size of its id set, so no work arrived twice across pages.
        assertEquals(works.getData().size(), ids(works).size());
        return ids(works);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFingerReachesTheEleventhPhotoWorkOnTheHomeAndFollowedFeeds() {
        List<JsonObject> copies = new ArrayList<>();
        // Adds 22 copies of work 102 with ids 900 to 921. Each copy keeps 102's other fields, so
        // the copies join whichever feeds show that work.
        for (int i = 0; i < 22; i++) {
            JsonObject copy = StubServer.store().get("works", "102").deepCopy();
            copy.addProperty("id", String.valueOf(900 + i));
            copies.add(copy);
        }
        StubServer.store().col("works").addAll(copies);
        try {
            signIn("13800000001", "123456");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(2000);
            MainPhotoFragment photos = (MainPhotoFragment) tab(main, MainNewFragment.class).fragments.get(0);
            // A first page holds 10 works.
            assertEquals(10, ids((CommAdapter) photos.lvData.getAdapter()).size());
            // One more page brings the feed to 20.
            assertEquals(20, dragToNextPage(photos.lvData, photos.rf).size());
            main.findViewById(R.id.layout_map).performClick();
            idle(2000);
            MainFocusPhotoFragment focus = (MainFocusPhotoFragment) tab(main, FocusNewFragment.class).fragments.get(0);
            // The followed feed must page the same way. This expects work 102's author among those
            // user 1 follows.
            assertEquals(20, dragToNextPage(focus.lvData, focus.rf).size());
        } finally {
            StubServer.store().col("works").removeAll(copies);
        }
    }

    /** Signs a new phone number in with the code the backend sends, as a first-time user does, and returns the new user's id. */
    static String newcomer(String phone) {
        com.dorveza.wangxs.qiantu.login.LoginActivity login = Robolectric.buildActivity(com.dorveza.wangxs.qiantu.login.LoginActivity.class).setup().get();
        ((android.widget.TextView) login.findViewById(R.id.etPhone)).setText(phone);
        // Asks the stub backend to send a code, which it records for the phone.
        login.findViewById(R.id.tvSendCode).performClick();
        idle(1500);
        ((android.widget.TextView) login.findViewById(R.id.password)).setText(StubServer.lastCode(phone));
        idle(1500);
        // Returns the id the app stored for the user who just signed in.
        return com.dorveza.wangxs.qiantu.utils.UserUtils.getUserId();
    }

    /** The banner's card on show, after checking that its name and follow word lie whole on the screen. */
    static android.view.View wholeCard(android.view.View banner, int focusWord) {
        // The banner's first child is its ViewPager, whose children are the cached cards.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View card = pager.getChildAt(i);
            // The card on show is the one whose left edge equals the pager's scroll offset.
            // Neighbouring cached cards are skipped.
            if (card.getLeft() != pager.getScrollX()) continue;
            for (int id : new int[]{R.id.ivHead, R.id.tvNickName, focusWord}) {
                android.graphics.Rect shown = new android.graphics.Rect();
                android.view.View v = card.findViewById(id);
                // Each view must be shown and have a nonzero height, with a visible rect of its
                // full height. A card clipped at the top or bottom fails here.
                assertTrue(v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && v.getHeight() > 0);
            }
            return card;
        }
        throw new AssertionError("no card on show");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewcomerFollowsFromWholeBannerCardsAndTheFollowScreensThenListWithoutTheBanner() throws Exception {
        // A new phone number gives a user who follows nobody, so the followed tab shows
        // photographer cards instead of works.
        String me = newcomer("13900000071");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        main.findViewById(R.id.layout_map).performClick();
        idle(2000);
        MainFocusPhotoFragment focus = (MainFocusPhotoFragment) tab(main, FocusNewFragment.class).fragments.get(0);
        wholeCard(focus.mBanner, R.id.tvFocus);
        assertFalse(texts(main.findViewById(R.id.vpHost).getRootView()).contains("分类")); // no type button without followed works
        // 我的 → 关注 shows the same cards; the picture opens a work of the card's photographer, and 关注 follows
        main.findViewById(R.id.layout_mine).performClick();
        idle(800);
        main.findViewById(R.id.llFollowNum).performClick();
        // Builds the follows screen from the Intent that tapping the follow count started.
        android.app.Activity follows = Robolectric.buildActivity(com.dorveza.wangxs.qiantu.minefragment.MyFocusUsersActivity.class, nextStarted(main)).setup().get();
        idle(1500);
        android.view.View card = wholeCard(follows.findViewById(R.id.banner), R.id.tvFocus);
        String name = texts(card.findViewById(R.id.tvNickName)).get(0);
        String photographer = null;
        // Maps the card's nickname back to a user id. If two users share the name, the last in the
        // store wins; if none matches, photographer stays null and the checks below fail.
        for (JsonObject u : StubServer.store().col("users")) if (name.equals(u.get("nickname").getAsString())) photographer = u.get("id").getAsString();
        card.findViewById(R.id.ivCover).performClick();
        android.content.Intent work = nextStarted(follows);
        assertEquals(com.dorveza.wangxs.qiantu.works.PhotographyWorksActivity.class.getName(), work.getComponent().getClassName());
        // The opened work's author in the store must be the card's photographer.
        assertEquals(photographer, StubServer.store().get("works", work.getStringExtra("id")).get("user_id").getAsString());
        card.findViewById(R.id.tvFocus).performClick();
        idle(1500);
        // Tapping the follow word must create a follow record from the newcomer to that
        // photographer.
        assertTrue(StubServer.store().has("follow", me, photographer));
        // 完成 on the home 关注 tab reloads it as a list of the followed photographer's works, with no banner
        main.findViewById(R.id.tvFinish).performClick();
        idle(1500);
        // The reloaded feed holds exactly the published classify 2 works of the one followed
        // photographer.
        assertEquals(published(2, java.util.Collections.singletonList(photographer)), ids((CommAdapter) focus.lvData.getAdapter()));
        assertFalse(focus.mBanner.isShown());
    }
}
