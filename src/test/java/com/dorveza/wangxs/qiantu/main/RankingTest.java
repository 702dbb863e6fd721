/*
 * Checks the photographer ranking screens against the likes and follows held in StubServer. It
 * covers the day's list after a fresh like, the all-time order and rank badges, following from a
 * row, and the photo-of-day page. list opens RankingActivity as UIHelper starts it, waits for
 * data, and lays out the chosen tab's RecyclerView so that its rows have view holders to read.
 * praises recounts likes straight from the store, so the lists can be compared with the backend.
 */
package com.dorveza.wangxs.qiantu.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.activity.PhotoOfDayActivity;
import com.dorveza.wangxs.qiantu.main.activity.RankingActivity;
import com.dorveza.wangxs.qiantu.main.fragment.RankingFragment;
import com.dorveza.wangxs.qiantu.photography.PhotographyDetailTest;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RankingTest extends AppTestBase {

    /** Likes the works of a user have on the backend. */
    static int praises(String userId) {
        int n = 0;
        // For each work by the user, counts the users who have a praise record on it; the cost is
        // works times users.
        for (JsonObject w : StubServer.store().where("works", "user_id", userId)) {
            // Each user counts at most once per work, because has answers yes or no for a pair.
            for (JsonObject u : StubServer.store().col("users")) if (StubServer.store().has("praise", u.get("id").getAsString(), w.get("id").getAsString())) n++;
        }
        return n;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** UIHelper.showRankingActivity has no caller in the app: started here the way it starts the screen. */
    static RecyclerView dayList() {
        return list(0);
    }

    /** The list of a tab: 0 the day's, 1 the month's, 2 all time. */
    static RecyclerView list(int tab) {
        // A bare Activity serves only as a host, to capture the intent that UIHelper starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showRankingActivity(host);
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, nextStarted(host)).setup().get();
        idle(1500);
        // The tab index selects the fragment: 0 for the day's list, 1 for the month's, 2 for all
        // time.
        RecyclerView list = ((RankingFragment) ranking.fragments.get(tab)).getScrollableView().findViewById(R.id.lv_data);
        // RecyclerView binds only rows that fit. Laying it out 320 px wide and up to 3000 px tall
        // binds enough rows that findViewHolderForAdapterPosition does not return null for the
        // first ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 3000);
        return list;
    }

    @Test
    public void rankingListsPhotographersByLikesFromTheBackend() {
        signIn("13800000003", "123456");
        // a like given today puts the work's author first on the day's list, with that like alone
        PhotographyDetailTest.open("102").findViewById(R.id.talk_bar_like).performClick();
        idle(800);
        View today = dayList().findViewHolderForAdapterPosition(0).itemView;
        // Position 0 uses the top entry's own views, the ones with the suffix 1.
        assertEquals("光影旅人", text(today, R.id.tvNickName1));
        // Only today's single like counts on the day's list.
        assertEquals("1", text(today, R.id.tvPraiseNum1));
        RecyclerView list = list(2);
        // The all-time list has one row per user in the store.
        assertEquals(StubServer.store().col("users").size(), list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        int top = Integer.parseInt(text(first, R.id.tvPraiseNum1));
        // No user in the store has more likes than the top row shows.
        for (JsonObject u : StubServer.store().col("users")) assertTrue(praises(u.get("id").getAsString()) <= top);
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlFirst).getVisibility());
        // ranks 2 and 3 show a badge instead of a number, from rank 4 on the number
        assertEquals("", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.ivNo));
        assertEquals("4", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.ivNo));
        assertFalse(Integer.parseInt(text(list.findViewHolderForAdapterPosition(3).itemView, R.id.tvPraiseNum)) > top);
    }

    @Test
    public void followFromTheRankingIsStoredAndTogglesBack() {
        signIn("13800000003", "123456");
        RecyclerView list = dayList();
        View row = null;
        String name = null;
        // Starts at position 1 because the top row uses different view ids. It skips rows already
        // followed and the excluded nickname, and stops at the first match.
        for (int i = 1; i < list.getAdapter().getItemCount() && row == null; i++) {
            View r = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(r, R.id.tvFocus).equals("关注") && !text(r, R.id.tvNickName).equals("西湖晨雾")) { row = r; name = text(r, R.id.tvNickName); }
        }
        // Resolves the chosen row's nickname to its user id in the store.
        String uid = StubServer.store().where("users", "nickname", name).get(0).get("id").getAsString();
        row.findViewById(R.id.tvFocus).performClick();
        idle(800);
        // The follow from account 3 is now stored in StubServer.
        assertTrue(StubServer.store().has("follow", "3", uid));
        // The row is looked up again, because a rebind may have moved the old view to another
        // position.
        View again = rowOf(list, name);
        assertEquals("已关注", text(again, R.id.tvFocus));
        again.findViewById(R.id.tvFocus).performClick();
        idle(800);
        assertFalse(StubServer.store().has("follow", "3", uid));
        assertEquals("关注", text(rowOf(list, name), R.id.tvFocus));
    }

    static View rowOf(RecyclerView list, String name) {
        // Lays the list out again so rebound rows have current holders before searching.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 3000);
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View r = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(r, R.id.tvNickName).equals(name)) return r;
        }
        // Fails, naming the nickname, when no row shows it.
        throw new AssertionError(name);
    }

    @Test
    public void photoOfDayShowsTheBackendsWorkAndItsAuthor() {
        signIn("13800000003", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.content.Intent day = null;
        // Keeps the last photo-of-day intent and skips implicit intents, whose component is null.
        for (android.content.Intent i; (i = nextStarted(main)) != null; ) if (i.getComponent() != null && i.getComponent().getClassName().equals(PhotoOfDayActivity.class.getName())) day = i;
        PhotoOfDayActivity a = Robolectric.buildActivity(PhotoOfDayActivity.class, day).setup().get();
        idle(1000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llBig).getVisibility());
        java.util.List<com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean.NearbyBean> days =
                ((com.dorveza.wangxs.qiantu.main.adapter.PhotoOfDayPagerAdapter) ((android.support.v4.view.ViewPager) a.findViewById(R.id.vpBig)).getAdapter()).getmDatas();
        // The day's pager holds six works.
        assertEquals(6, days.size());
        JsonObject work = StubServer.store().get("works", days.get(0).p_id);
        JsonObject author = StubServer.store().get("users", work.get("user_id").getAsString());
        // The first work shown has state 1 in the store.
        assertEquals(1, work.get("state").getAsInt());
        assertEquals(author.get("nickname").getAsString(), text(a.getWindow().getDecorView(), R.id.tvNickName));
        assertEquals(work.get("text").getAsString(), text(a.getWindow().getDecorView(), R.id.tvRemark));
        // following the author from here is stored and hides the button
        a.findViewById(R.id.tvFocus).performClick();
        idle(800);
        assertTrue(StubServer.store().has("follow", "3", author.get("id").getAsString()));
        // Once the author is followed, the follow button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tvFocus).getVisibility());
    }
}
