/*
 * Exercises the fans and follows lists and another user's page, checking both the row state on
 * screen and the stub server's follow table. row is the shared helper that the other tests call to
 * find a list row by its text. It forces a fixed-size layout first, because a RecyclerView built
 * off-screen has no child rows until it is laid out. The tests follow back a fan and unfollow a
 * followed user. One follows and then unfollows across two sign-ins, so that a pull-down shows an
 * emptied fans list. Another follows from a fan's page and then opens that user's follow list.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.minefragment.activity.OtherInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** My fans, whom I follow, whom another follows and another user's page: follow, unfollow, block. */
public class MinePeopleTest extends AppTestBase {

    /** The row of a list whose texts hold the given one. */
    static View row(RecyclerView rv, String text) {
        // Only rows that fit in the 1080 by 4000 bounds become children, so a row laid out below
        // them is not found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // texts yields a list, so contains needs one text equal to the given one, not a substring;
        // the first matching child wins.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        // The error message lists every text in the list, showing what was there when the row was
        // missing.
        throw new AssertionError(text + " not in " + texts(rv));
    }

    @Test
    public void fansAreFollowedBackAndFollowsUnfollowed() throws Exception {
        Activity mine = MineProfileTest.mine("13800000001");
        Activity fans = MineProfileTest.open(mine, R.id.llFansNum, 1500);
        assertEquals("我的粉丝", MineSettingsTest.text(fans, R.id.tb_titleText));
        RecyclerView rv = fans.findViewById(R.id.rvList);
        assertEquals(4, rv.getAdapter().getItemCount());
        View dahmo = row(rv, "大漠孤烟");
        assertFalse(dahmo.findViewById(R.id.iv_fans_focus).isSelected());
        assertEquals("关注", word(dahmo.findViewById(R.id.iv_fans_focus)));
        int unfollowed = shade(dahmo.findViewById(R.id.iv_fans_focus));
        dahmo.findViewById(R.id.iv_fans_focus).performClick();
        idle(800);
        // The tap adds one follow, bringing the count to 3; the later unfollow brings it back to
        // 2.
        assertEquals(3, StubServer.store().count("follow", "1", false));
        assertTrue(row(rv, "大漠孤烟").findViewById(R.id.iv_fans_focus).isSelected());
        // Besides the selected flag, the drawn shade must differ from the one recorded before the
        // tap.
        assertNotEquals(unfollowed, shade(row(rv, "大漠孤烟").findViewById(R.id.iv_fans_focus)));

        idle(100);
        Activity focus = MineProfileTest.open(mine, R.id.llFollowNum, 1500);
        RecyclerView frv = focus.findViewById(R.id.lv_data);
        assertEquals(3, frv.getAdapter().getItemCount());
        row(frv, "西湖晨雾").findViewById(R.id.iv_fans_focus).performClick();
        idle(800);
        assertEquals(2, StubServer.store().count("follow", "1", false));
        assertFalse(row(frv, "西湖晨雾").findViewById(R.id.iv_fans_focus).isSelected());
    }

    @Test
    public void fansListRefreshedAfterItsOnlyFanLeftIsEmpty() throws Exception {
        signIn("13800000005", "123456");
        // A bare Activity is enough as the host for showPhotographerZone; the intent it starts is
        // then built into the user page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.dorveza.wangxs.qiantu.utils.UIHelper.showPhotographerZone(host, "8");
        OtherInfoActivity page = Robolectric.buildActivity(OtherInfoActivity.class, nextStarted(host)).setup().get();
        idle(1500);
        page.findViewById(R.id.tvFocus).performClick();
        idle(800);
        // Signing out and in switches whose session later requests use. User 8 views the fans
        // list, user 5 unfollows from the page built earlier, and user 8 pulls down to refresh.
        com.dorveza.wangxs.qiantu.utils.UserUtils.loginOut();
        Activity fans = MineProfileTest.open(MineProfileTest.mine("13800000008"), R.id.llFansNum, 1500);
        RecyclerView rv = fans.findViewById(R.id.rvList);
        row(rv, "洱海的风");
        com.dorveza.wangxs.qiantu.utils.UserUtils.loginOut();
        signIn("13800000005", "123456");
        page.findViewById(R.id.tvFocus).performClick();
        idle(800);
        assertEquals(0, StubServer.store().count("follow", "8", true));
        com.dorveza.wangxs.qiantu.utils.UserUtils.loginOut();
        signIn("13800000008", "123456");
        // The refresh must drop the last fan from the same adapter, leaving zero items rather than
        // the stale row.
        pullDown(fans.findViewById(R.id.easyLayout));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void otherUsersPageFollowsAndListsTheirFollows() throws Exception {
        Activity mine = MineProfileTest.mine("13800000002");
        Activity fans = MineProfileTest.open(mine, R.id.llFansNum, 1500);
        row(fans.<RecyclerView>findViewById(R.id.rvList), "城市漫游").findViewById(R.id.iv_fans_head).performClick();
        Intent open = nextStarted(fans);
        assertEquals("6", open.getStringExtra("user_id"));
        OtherInfoActivity other = Robolectric.buildActivity(OtherInfoActivity.class, open).setup().get();
        idle(1500);
        assertEquals("城市漫游", MineSettingsTest.text(other, R.id.tvNickName));
        assertEquals("1", MineSettingsTest.text(other, R.id.tvFansNum));
        assertEquals("关注", MineSettingsTest.text(other, R.id.tvFocus));
        RecyclerView photos = other.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_data);
        // The first tab's adapter data must start with work 106, and the second tab must show the
        // quoted text.
        assertEquals("106", ((com.dorveza.wangxs.qiantu.bean.CommWorksBean) ((com.chad.library.adapter.base.BaseQuickAdapter) photos.getAdapter()).getData().get(0)).id);
        row(other.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_data), "回民街从头吃到尾。");
        other.findViewById(R.id.tvFocus).performClick();
        idle(800);
        // The tap adds this follow, so the follow count for user 6 reaches 2.
        assertEquals(2, StubServer.store().count("follow", "6", true));
        assertEquals("已关注", MineSettingsTest.text(other, R.id.tvFocus));

        idle(100);
        other.findViewById(R.id.llFollowNum).performClick();
        Intent theirs = nextStarted(other);
        assertEquals(OtherFocusUsersActivity.class.getName(), theirs.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(OtherFocusUsersActivity.class, theirs).setup().get();
        idle(1500);
        assertEquals(1, list.<RecyclerView>findViewById(R.id.rvList).getAdapter().getItemCount());
        row(list.findViewById(R.id.rvList), "光影旅人");
        assertFalse(texts(list.getWindow().getDecorView()).contains("更多")); // a title-bar word nothing answers
    }
}
