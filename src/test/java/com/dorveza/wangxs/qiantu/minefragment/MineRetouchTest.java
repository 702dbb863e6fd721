/*
 * Taps the retouch entry in the personal centre for two users. For the user with retouch requests,
 * the list screen is built and used to delete a picture. For the user without requests, the tap
 * opens a page described by a title and a URL. openRetouch is the shared first step. The deletion
 * test then selects a picture, confirms in the dialog, and checks the stub server's count and the
 * restored title bar.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Retouch requests from the personal centre's map revision entry: listed, and a selected picture deleted. */
public class MineRetouchTest extends AppTestBase {

    /** The screen that the personal centre's map revision entry opens for that user. */
    static android.content.Intent openRetouch(String phone) {
        Activity mine = MineProfileTest.mine(phone);
        mine.findViewById(R.id.tvMapRevision).performClick();
        idle(800);
        android.content.Intent open;
        // Keeps taking started intents until one names a component, passing over the implicit ones
        // the tap started.
        do open = nextStarted(mine); while (open.getComponent() == null);
        return open;
    }

    @Test
    public void retouchRequestsAreListedAndAPictureDeleted() throws Exception {
        android.content.Intent open = openRetouch("13800000001");
        Activity retouch = org.robolectric.Robolectric.buildActivity(MyRetouchImageActivity.class, open).setup().get();
        idle(1500);
        RecyclerView rv = MineWorksTest.list(retouch, 0, R.id.rvList);
        MinePeopleTest.row(rv, "共2张");
        retouch.findViewById(R.id.tb_tv_right).performClick();
        idle(1500);
        assertEquals("请选择删除图片", MineSettingsTest.text(retouch, R.id.tb_titleText));
        android.widget.TextView delete = retouch.findViewById(R.id.tb_tv_right);
        assertEquals("", delete.getText().toString());
        assertEquals("删除所选", delete.getHint().toString()); // the word an empty text shows beside the icon
        RecyclerView grid = MinePeopleTest.row(rv, "共2张").findViewById(R.id.rvList);
        grid.getChildAt(0).performClick();
        idle(100);
        assertTrue(shade(grid.getChildAt(0).findViewById(R.id.ivSel)) != shade(grid.getChildAt(1).findViewById(R.id.ivSel))); // chosen and not
        retouch.findViewById(R.id.tb_tv_right).performClick();
        idle(300);
        DialogPopup.dialogPopup.getButtonSubmit().performClick();
        idle(1500);
        // Deleting the one selected picture takes request 981 from two pictures to one. Edit mode
        // then ends, with the title-bar action back to its normal word.
        assertEquals(1, StubServer.store().get("retouch", "981").get("image_count").getAsInt());
        MinePeopleTest.row(rv, "共1张");
        assertEquals("删除", MineSettingsTest.text(retouch, R.id.tb_tv_right));
    }

    @Test
    public void withoutRequestsTheRetouchPageOpens() throws Exception {
        android.content.Intent open = openRetouch("13800000002");
        assertEquals("修图", open.getStringExtra("Title"));
        // The URL the intent carries must lead to a page that contains the expected name.
        assertTrue(page(open.getStringExtra("URL")).contains("光影旅人"));
    }
}
