package com.dorveza.wangxs.qiantu.photography;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;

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
        idle(2000);
        return a;
    }

    @Test
    public void photographerPageShowsProfileWorksAndFollowToggles() {
        signIn("13800000003", "123456");
        UserInfoActivity a = open("2");
        assertEquals("光影旅人", ((TextView) a.findViewById(R.id.tv_mine_username)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_mine_fansnum)).getText().toString());
        System.out.println("SHOWN " + texts(a.getWindow().getDecorView()));
        View focus = a.findViewById(R.id.iv_focus);
        focus.performClick();
        idle(800);
        assertTrue(StubServer.store().has("follow", "3", "2"));
        assertTrue(focus.isSelected());
        focus.performClick();
        idle(800);
        assertFalse(StubServer.store().has("follow", "3", "2"));
        assertFalse(focus.isSelected());
    }
}
