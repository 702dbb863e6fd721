/*
 * Provides open and mine, the helpers the other personal-centre tests share, and tests nickname,
 * introduction and password edits against the stub server's users table. mine signs a user in and
 * switches the main screen to the personal tab. open taps a view, builds whichever activity the
 * tap started and then waits, so a chain of open calls follows the app's own navigation. Each test
 * reads the stored user after saving.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Editing my profile and account security, opened from the personal centre as the app opens them. */
public class MineProfileTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    static Activity open(Activity from, int id, long wait) throws Exception {
        // The tap must start an intent that names its class, because the next lines read the
        // component from it.
        from.findViewById(id).performClick();
        Intent next = nextStarted(from);
        // The class name is loaded by reflection, so one helper can build any screen; the cast to
        // Class<Activity> is why the warning is suppressed.
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        idle(wait);
        return a;
    }

    static Activity mine(String phone) {
        signIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_mine).performClick();
        idle(800);
        return main;
    }

    @Test
    public void nicknameIsSavedAndEmptyNameRefused() throws Exception {
        Activity edit = open(mine("13800000001"), R.id.ivEditTitle, 50);
        Activity name = open(edit, R.id.ll_alia_name, 50);
        ((TextView) name.findViewById(R.id.et_explain)).setText("");
        name.findViewById(R.id.bt_save).performClick();
        idle(500);
        // An empty nickname leaves the stored name unchanged and the screen open; only the
        // non-empty save finishes the screen.
        assertEquals("山野行者", StubServer.store().get("users", "1").get("nickname").getAsString());
        assertFalse(name.isFinishing());
        ((TextView) name.findViewById(R.id.et_explain)).setText("云端旅人");
        name.findViewById(R.id.bt_save).performClick();
        idle(800);
        assertEquals("云端旅人", StubServer.store().get("users", "1").get("nickname").getAsString());
        assertTrue(name.isFinishing());
    }

    @Test
    public void clearedIntroductionIsSaved() throws Exception {
        Activity edit = open(mine("13800000001"), R.id.ivEditTitle, 50);
        Activity intro = open(edit, R.id.change_introduce, 50);
        assertEquals("喜欢用镜头记录山川", ((TextView) intro.findViewById(R.id.et_explain)).getText().toString());
        ((TextView) intro.findViewById(R.id.et_explain)).setText("");
        intro.findViewById(R.id.bt_save).performClick();
        idle(800);
        // Unlike the nickname, an emptied introduction is sent and stored as an empty string.
        assertEquals("", StubServer.store().get("users", "1").get("introduce").getAsString());
    }

    @Test
    public void passwordChangeChecksLengthAndConfirmation() throws Exception {
        Activity settings = open(mine("13800000002"), R.id.tvSet, 500);
        Activity pwd = open(settings, R.id.tv_set_password, 50);
        String[][] tries = {{"123456", "654", "654"}, {"123456", "654321", "654320"}, {"123456", "654321", "654321"}};
        for (String[] t : tries) {
            ((TextView) pwd.findViewById(R.id.et_modify_password_old_password)).setText(t[0]);
            ((TextView) pwd.findViewById(R.id.et_modify_password_new_password)).setText(t[1]);
            ((TextView) pwd.findViewById(R.id.et_modify_password_new_password_confirm)).setText(t[2]);
            pwd.findViewById(R.id.bt_confirm).performClick();
            idle(800);
            // Only the third try, whose six-digit new password matches its confirmation, changes
            // the stored password. The short password and the mismatched one both leave the old
            // password in place.
            assertEquals(t == tries[2] ? "654321" : "123456", StubServer.store().get("users", "2").get("password").getAsString());
        }
    }
}
