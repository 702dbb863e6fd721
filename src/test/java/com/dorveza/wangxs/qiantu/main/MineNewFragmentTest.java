/*
 * Checks the personal-centre tab of MainActivity against the profile StubServer holds for account
 * 1. It covers the nickname and counts shown, the screen each menu entry opens, and the
 * introduction being shortened with a more toggle only when it overflows. Profile changes are
 * written into StubServer's store, and the tab picks them up when the activity is paused and
 * resumed.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.minefragment.EditPersonalActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyCollectActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyFansActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyFocusUsersActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyRetouchImageActivity;
import com.dorveza.wangxs.qiantu.minefragment.SettingActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.EditShareActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.MyPhotoActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.MyTravelsActivity;
import com.dorveza.wangxs.qiantu.publish.DraftsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

public class MineNewFragmentTest extends AppTestBase {

    @Test
    public void personalCentreShowsProfileAndOpensEachMenuItem() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_mine).performClick();
        idle(1000);
        assertEquals("山野行者", ((TextView) main.findViewById(R.id.tvNickName)).getText().toString());
        // These are the fan, follow and photo counts that StubServer holds for account 1.
        assertEquals("4", ((TextView) main.findViewById(R.id.tvFansNum)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tvFollowNum)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tvPhotoNum)).getText().toString());
        // The ids and screens arrays pair up by index, so an entry added to one needs its partner
        // at the same position in the other.
        int[] ids = {R.id.ivEditTitle, R.id.llFollowNum, R.id.llFansNum, R.id.llPhotoNum, R.id.llTravelsNum, R.id.llDraftNum,
                R.id.tvCollect, R.id.tvEditShare, R.id.tvSet, R.id.tvMapRevision};
        Class<?>[] screens = {EditPersonalActivity.class, MyFocusUsersActivity.class, MyFansActivity.class, MyPhotoActivity.class,
                MyTravelsActivity.class, DraftsActivity.class, MyCollectActivity.class, EditShareActivity.class, SettingActivity.class,
                MyRetouchImageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // The map revision entry gets 800 ms, longer than the 50 ms the other entries need
            // before their screen is started.
            idle(ids[i] == R.id.tvMapRevision ? 800 : 50);
            // Taking the started intent each round consumes it, so every check sees only the start
            // caused by the click just made.
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone on which the page shows the introduction
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void onlyALongIntroductionIsShortenedWithMore() {
        // A short introduction is set first, so the more toggle should stay hidden.
        StubServer.store().get("users", "1").addProperty("introduce", "爱拍山水");
        signIn("13800000001", "123456");
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.layout_mine).performClick();
        idle(1000);
        TextView more = c.get().findViewById(R.id.tvMore), des1 = c.get().findViewById(R.id.tvDes1);
        assertEquals(View.GONE, more.getVisibility());
        // The short text must appear in exactly one view of the window, not in both the shortened
        // and the full view.
        assertEquals(1, java.util.Collections.frequency(texts(c.get().getWindow().getDecorView()), "爱拍山水"));
        // new char[200] is 200 NUL characters, and replace turns them into 200 copies of one
        // character, which is long enough to overflow two lines.
        StubServer.store().get("users", "1").addProperty("introduce", new String(new char[200]).replace("\0", "山"));
        // Pausing and resuming makes the tab reload the profile from StubServer.
        c.pause().resume();
        idle(1000);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The overflowing introduction is cut to two lines, with the more toggle shown.
        assertEquals(2, des1.getLineCount());
        more.performClick();
        // After expanding, the toggle shows the collapse label.
        assertEquals("收起", more.getText().toString());
        // shortened again after 更多, it shows once
        StubServer.store().get("users", "1").addProperty("introduce", "爱拍山水");
        c.pause().resume();
        idle(1000);
        // Returning to a short text after expanding must still show it only once.
        assertEquals(1, java.util.Collections.frequency(texts(c.get().getWindow().getDecorView()), "爱拍山水"));
    }
}
