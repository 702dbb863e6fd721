/*
 * Tests the settings screen and its neighbours against the stub server: cache size and clearing,
 * the push switch, feedback, about and contact, the share card signature and its vertical preview,
 * blocking and unblocking another user, and reporting one. It also holds find, clickPopup and
 * text, the view helpers the other personal-centre tests use. find walks a view tree depth-first
 * for a TextView with exactly the given text, and clickPopup taps such a view in the latest popup
 * window. Screens are reached through MineProfileTest.open so that the app's own navigation is
 * followed.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.minefragment.activity.OtherInfoActivity;
import com.dorveza.wangxs.qiantu.views.DialogPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, feedback, about, blacklist and the share card, opened from the personal centre as the app opens them. */
public class MineSettingsTest extends AppTestBase {

    /** The view under root whose text is the given one. */
    static View find(View root, String text) {
        // The whole text must match, and the first match in depth-first order wins; null means no
        // view under root has that text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps a row of the popup that shows last (a list popup or a confirm dialog). */
    static void clickPopup(String text) {
        // Only the latest popup window is searched; if the text is not found, find gives null and
        // the click throws a NullPointerException.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text).performClick();
        idle(800);
    }

    static String text(Activity a, int id) {
        // The cast is unchecked, so the id must name a TextView, or a subclass of one, on that
        // screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheIsClearedPushTurnedOffAndFeedbackSent() throws Exception {
        Activity mine = MineProfileTest.mine("13800000003");
        File cached = new File(mine.getCacheDir(), "glide/a.bin");
        cached.getParentFile().mkdirs();
        // A 2048-byte file in the glide cache folder gives the size label something to count
        // before clearing.
        try (FileOutputStream out = new FileOutputStream(cached)) { out.write(new byte[2048]); }
        Activity settings = MineProfileTest.open(mine, R.id.tvSet, 500);
        assertEquals("修改密码", text(settings, R.id.tv_set_password));
        assertEquals("138*****0003", text(settings, R.id.tv_user_info_phone));
        assertTrue(text(settings, R.id.tv_cache).endsWith("KB")); // the 2 KB file and what Glide keeps there
        settings.findViewById(R.id.ll_cache).performClick();
        idle(1200);
        assertFalse(cached.exists());
        // Clearing deletes the planted file and resets the label to 0B.
        assertEquals("0B", text(settings, R.id.tv_cache));
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.findViewById(R.id.iv_push_switch).isSelected());
        settings.findViewById(R.id.iv_push_switch).performClick();
        idle(100);
        // A fresh settings screen shows the switch off, so the tap's choice was stored and not
        // only held in the old view.
        assertFalse(MineProfileTest.open(mine, R.id.tvSet, 100).findViewById(R.id.iv_push_switch).isSelected()); // push stays off

        Activity feedback = MineProfileTest.open(settings, R.id.tv_feedback_for_help, 50);
        ((TextView) feedback.findViewById(R.id.et_explain)).setText("地图加载有点慢");
        feedback.findViewById(R.id.bt_commit).performClick();
        idle(500);
        // Without contact details nothing is stored and the screen stays open; once they are
        // filled, the same text is saved and the screen finishes.
        assertTrue(StubServer.store().where("feedback", "user_id", "3").isEmpty());
        ((TextView) feedback.findViewById(R.id.contact_content)).setText("13800000003");
        feedback.findViewById(R.id.bt_commit).performClick();
        idle(800);
        assertEquals("地图加载有点慢", StubServer.store().where("feedback", "user_id", "3").get(0).get("content").getAsString());
        assertTrue(feedback.isFinishing());

        idle(100);
        Activity about = MineProfileTest.open(settings, R.id.tv_set_about, 50);
        assertTrue(text(about, R.id.tv_ver).startsWith("当前版本：V"));
        Activity contact = MineProfileTest.open(about, R.id.tv_contact_us, 800);
        assertEquals("联系我们", text(contact, R.id.tb_titleText));
        assertEquals("联系电话：400-000-0000", text(contact, R.id.tv_telephone));
    }

    @Test
    public void shareCardSignatureIsSavedAndTooShortRefused() throws Exception {
        Activity share = MineProfileTest.open(MineProfileTest.mine("13800000004"), R.id.tvEditShare, 800);
        assertEquals("@大漠孤烟", text(share, R.id.etContent));
        ((TextView) share.findViewById(R.id.etContent)).setText("光");
        share.findViewById(R.id.tvSure).performClick();
        idle(500);
        // One character is below the minimum of two, so nothing is written to watermarks.
        assertEquals("图片签名最少2个字", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.store().where("watermarks", "user_id", "4").isEmpty());
        ((TextView) share.findViewById(R.id.etContent)).setText("大漠摄影");
        share.findViewById(R.id.tvVertical).performClick();
        idle(100);
        share.findViewById(R.id.rlSel6).performClick();
        idle(100);
        share.findViewById(R.id.tvSure).performClick();
        idle(800);
        com.google.gson.JsonObject w = StubServer.store().where("watermarks", "user_id", "4").get(0);
        // The taps on the vertical option and on rlSel6 are stored as type 2 and seat 5.
        assertEquals(5, w.get("seat").getAsInt());
        assertEquals(2, w.get("type").getAsInt());
        assertEquals("大漠摄影", w.get("text").getAsString());
        assertTrue(share.isFinishing());
    }

    @Test
    public void blockedUserIsListedAndRemovedFromBlacklist() throws Exception {
        Activity mine = MineProfileTest.mine("13800000005");
        Intent open = new Intent(mine, OtherInfoActivity.class).putExtra("user_id", "6");
        OtherInfoActivity other = Robolectric.buildActivity(OtherInfoActivity.class, open).setup().get();
        idle(1500);
        other.findViewById(R.id.ivEditTitle).performClick();
        idle(300);
        clickPopup("拉黑");
        // Picking the block row raises a confirm dialog, and its submit button carries out the
        // block.
        DialogPopup.dialogPopup.getButtonSubmit().performClick();
        idle(800);
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.store().count("black", "5", false));
        assertEquals(View.VISIBLE, other.findViewById(R.id.rlBlacklist).getVisibility());

        Activity settings = MineProfileTest.open(mine, R.id.tvSet, 300);
        Activity black = MineProfileTest.open(settings, R.id.tvBlacklist, 1800);
        RecyclerView rv = black.findViewById(R.id.rvList);
        // The date label must start with a year of the form 20xx, which shows the block time was
        // stored and formatted.
        assertTrue(((TextView) MinePeopleTest.row(rv, "城市漫游").findViewById(R.id.tvDate)).getText().toString().matches("拉黑时间：20\\d\\d-.+"));
        MinePeopleTest.row(rv, "城市漫游").findViewById(R.id.tvDel).performClick();
        idle(300);
        DialogPopup.dialogPopup.getButtonSubmit().performClick();
        idle(800);
        // Removing the user through the row and the confirm dialog empties both the store and the
        // list.
        assertEquals(0, StubServer.store().count("black", "5", false));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void reportedUserIsStoredAsTheReportTarget() throws Exception {
        Activity mine = MineProfileTest.mine("13800000005");
        OtherInfoActivity other = Robolectric.buildActivity(OtherInfoActivity.class, new Intent(mine, OtherInfoActivity.class).putExtra("user_id", "6")).setup().get();
        idle(1500);
        other.findViewById(R.id.ivEditTitle).performClick();
        idle(300);
        clickPopup("举报");
        // The report row opens a second popup of reasons; picking one sends the report against
        // user 6.
        clickPopup("广告骚扰");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", StubServer.store().where("reports", "user_id", "5").get(0).get("b_u_id").getAsString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the placeholder cover is drawn at its own size
    public void verticalCardPreviewHoldsTheSignatureInOneColumn() throws Exception {
        Activity share = MineProfileTest.open(MineProfileTest.mine("13800000004"), R.id.tvEditShare, 800);
        share.findViewById(R.id.tvVertical).performClick();
        idle(100);
        share.findViewById(R.id.tvPreview).performClick();
        idle(800);
        // The preview is in a separate window, found through its close button. Its middle column
        // must hold only the default signature, as a single text.
        assertEquals("[@大漠孤烟]", texts(com.dorveza.wangxs.qiantu.main.ShareCardTest.inWindows(R.id.rlClose).getRootView().findViewById(R.id.llMid)).toString());
    }
}
