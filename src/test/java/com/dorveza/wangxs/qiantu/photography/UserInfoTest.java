/*
 * Robolectric tests of a photographer's page, run against the StubServer store. open() builds
 * UserInfoActivity from a user_id extra and waits before handing it back, and withText finds a
 * view by its exact text. The first test checks the profile, the works and profile tabs, the click
 * from a work's row to its detail screen, and a follow toggle that is checked in the store both
 * ways. The second adds works to the store before opening the page, so the list needs a second
 * page.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserInfoTest extends AppTestBase {

    /** Opens a photographer's page with the intent the feeds build (user_id extra). */
    static UserInfoActivity open(String userId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        i.putExtra("user_id", userId);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, i).setup().get();
        // The wait comes before the return so that callers read the page after its loading has had
        // time to run.
        idle(2000);
        return a;
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when none does; children are visited in index order.
     */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void photographerPageShowsProfileWorksAndFollowToggles() {
        signIn("13800000003", "123456");
        UserInfoActivity a = open("2");
        assertEquals("光影旅人", ((TextView) a.findViewById(R.id.tv_mine_username)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_mine_fansnum)).getText().toString());
        java.util.List<String> shown = texts(a.getWindow().getDecorView());
        // the works tab lists the photo works, the profile tab the introduction
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("故宫的雪", "风光摄影师，常驻杭州")));
        assertFalse(shown.contains("外滩夜色"));
        // another user's works tab offers no group to create: its code answers no such control
        assertFalse(shown.contains("新建驿站"));
        assertFalse(a.findViewById(R.id.iv_create_group).isShown());
        // Empties the queue of started intents, so the nextStarted call after the click returns
        // the intent that click produced.
        while (nextStarted(a) != null) { }
        View title = withText(a.getWindow().getDecorView(), "故宫的雪");
        while (title.getId() != R.id.rl_info) title = (View) title.getParent();
        title.performClick();
        Intent work = nextStarted(a);
        assertEquals(PhotographyDeatailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("102", work.getStringExtra("p_id"));
        View focus = a.findViewById(R.id.iv_focus);
        // Counts user 2's messages before following, so the later assertion can show that a follow
        // adds no message.
        int messages = StubServer.store().where("messages", "user_id", "2").size();
        focus.performClick();
        // The follow goes to the server before the icon changes, so the test waits before checking
        // the store and the selected state.
        idle(800);
        assertTrue(StubServer.store().has("follow", "3", "2"));
        assertTrue(focus.isSelected());
        assertEquals(messages, StubServer.store().where("messages", "user_id", "2").size()); // the message list knows no follows
        focus.performClick();
        idle(800);
        assertFalse(StubServer.store().has("follow", "3", "2"));
        assertFalse(focus.isSelected());
    }

    @Test
    public void aFingerPullingUpAtTheEndOfTheWorksLoadsTheNextPage() {
        // Ten copies of work 102 with ids 900 to 909 give user 2 one more work than the first page
        // holds: 10 rows show after opening, and the 11th arrives only with the next page.
        JsonObject work = StubServer.store().get("works", "102");
        for (int i = 0; i < 10; i++) {
            JsonObject copy = work.deepCopy();
            copy.addProperty("id", String.valueOf(900 + i));
            StubServer.store().col("works").add(copy);
        }
        UserInfoActivity a = open("2");
        RecyclerView works = a.findViewById(R.id.lv_data);
        assertEquals(10, works.getAdapter().getItemCount());
        // Scrolls far past the end so the list sits at its last row, which lets the pull-up count
        // as a pull at the end.
        works.scrollBy(0, 100000);
        pullUp(a.findViewById(R.id.rf));
        idle(1500);
        assertEquals(11, works.getAdapter().getItemCount());
    }
}
