package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;

public class MineNewFragmentTest extends AppTestBase {

    @Test
    public void personalCentreShowsProfileAndOpensEachMenuItem() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_mine).performClick();
        idle(1000);
        assertEquals("山野行者", ((TextView) main.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tvFansNum)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tvFollowNum)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tvPhotoNum)).getText().toString());
        int[] ids = {R.id.ivEditTitle, R.id.llFollowNum, R.id.llFansNum, R.id.llPhotoNum, R.id.llTravelsNum, R.id.llDraftNum,
                R.id.tvCollect, R.id.tvEditShare, R.id.tvSet, R.id.tvMapRevision};
        Class<?>[] screens = {EditPersonalActivity.class, MyFocusUsersActivity.class, MyFansActivity.class, MyPhotoActivity.class,
                MyTravelsActivity.class, DraftsActivity.class, MyCollectActivity.class, EditShareActivity.class, SettingActivity.class,
                MyRetouchImageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            idle(ids[i] == R.id.tvMapRevision ? 800 : 50);
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
