/*
 * Signs in, starts the main screen, launches the achievement screen through UIHelper and builds it
 * from the intent that launch started, then checks the user group, points and achievement count
 * labels. It taps the third badge in the grid and compares one pixel of the dialog's picture with
 * a fixed colour. It then opens the points log from the achievement screen and reads the time on
 * the +30 row. Each screen is built from the intent the previous one started, so the steps must
 * run in this order.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** My achievements and points; nothing in the app calls UIHelper.showMyAchievementActivity, so the test calls it. */
public class MineAchievementTest extends AppTestBase {

    @Test
    public void achievementsShowPointsAndThePointsLog() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UIHelper.showMyAchievementActivity(main, 1);
        Activity ach = Robolectric.buildActivity(MyAchievementActivity.class, nextStarted(main)).setup().get();
        idle(1200);
        assertEquals("用户组：认证摄影师", MineSettingsTest.text(ach, R.id.tv_usergroup));
        assertEquals("目前积分：30", MineSettingsTest.text(ach, R.id.tv_jifen));
        assertEquals("成就(2/4)", MineSettingsTest.text(ach, R.id.tv_achievement_num));
        // a badge not reached yet shows its locked picture in the dialog
        android.widget.GridView grid = ach.findViewById(R.id.gv_achievement);
        // With 2 of 4 badges reached, the third cell is one not reached yet; the position and id
        // arguments both pass 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle(1200);
        android.widget.ImageView badge = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_my_achievement);
        assertEquals(0xFFBDBDBD, ((android.graphics.drawable.BitmapDrawable) badge.getDrawable()).getBitmap().getPixel(1, 1));
        ach.findViewById(R.id.ll_jifen_detail).performClick();
        Activity log = Robolectric.buildActivity(GetJiFenDetailActivity.class, nextStarted(ach)).setup().get();
        idle(1200);
        // row measures and lays out the list before searching it, so the +30 row is found even
        // though no real window shows the list.
        android.view.View row = MinePeopleTest.row(log.<RecyclerView>findViewById(R.id.rl_jifen), "+30");
        assertEquals("2026-11-01 10:00:00", ((android.widget.TextView) row.findViewById(R.id.tv_jifen_time)).getText().toString());
    }
}
