/*
 * Saves a photo draft by leaving the publish screen, then lists it in the drafts screen and
 * reopens it. The list is laid out by hand so its rows can be read, and edit mode is toggled from
 * the toolbar to check the selection count, the delete text and the look of the selection mark.
 * Tapping the row in normal mode starts PublicPhotoActivity with type 2, and the test checks that
 * the title and the cover came back.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.views.CustomSuperTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.clickPopup;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DraftsTest extends AppTestBase {

    @Test
    public void saveListAndReopenDraft() throws Exception {
        signIn("13800000001", "123456");
        // Type 0 with a one-picture imgList opens the publish screen without going through the
        // picker.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublicPhotoActivity.class).putExtra("type", 0)
                .putStringArrayListExtra("imgList", new ArrayList<>(Collections.singletonList(picture("d.jpg", Color.CYAN).getPath())));
        PublicPhotoActivity pub = Robolectric.buildActivity(PublicPhotoActivity.class, open).setup().get();
        ((CustomSuperTextView) pub.findViewById(R.id.stvTitle)).setRightText("Harbour at dusk");
        // Leaving with unsaved content brings up a popup, and its drafts row saves the draft and
        // finishes the screen.
        pub.findViewById(R.id.tb_leftButton).performClick();
        idle(300);
        clickPopup("保存到草稿箱");
        assertTrue(pub.isFinishing());

        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        idle(500);
        ((android.support.design.widget.TabLayout) drafts.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        idle(500);
        android.support.v4.view.ViewPager pager = drafts.findViewById(R.id.fragment_main_viewpager);
        // The RecyclerView is taken from the view of the pager adapter's fragment at position 1.
        RecyclerView list = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.lv_data);
        // Measuring and laying out the list at 1080x1920 gives it the child rows that texts and
        // getChildAt read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), texts(list).contains("拍摄地:未设置"));
        assertFalse(texts(drafts.getWindow().getDecorView()).contains("正在刷新...")); // refresh is off on the drafts tabs
        // the count and 删除 show in edit mode only; a chosen draft's mark looks chosen
        assertFalse(texts(drafts.getWindow().getDecorView()).contains("删除"));
        // The toolbar's right button switches edit mode on here, and the same button switches it
        // off again below.
        drafts.findViewById(R.id.tb_tv_right).performClick();
        idle(300);
        // Records the look of the selection mark before choosing, so the check after the click can
        // show that it changed.
        int unchosen = shade(list.getChildAt(0).findViewById(R.id.ivSelect));
        list.getChildAt(0).findViewById(R.id.ivSelect).performClick();
        idle(300);
        // Choosing one draft shows the count of chosen items together with the delete text.
        assertTrue(texts(drafts.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1 视频/图片", "删除")));
        assertTrue(unchosen != shade(list.getChildAt(0).findViewById(R.id.ivSelect)));
        drafts.findViewById(R.id.tb_tv_right).performClick();
        idle(300);
        assertFalse(texts(drafts.getWindow().getDecorView()).contains("删除"));
        // With edit mode off, tapping the row reopens the draft instead of choosing it.
        list.getChildAt(0).performClick();
        Intent reopen = nextStarted(drafts);
        // Type 2 is the reopened-draft mode, the same value CreateFindTest uses for a saved find.
        assertEquals(2, reopen.getIntExtra("type", 0));
        PublicPhotoActivity again = Robolectric.buildActivity(PublicPhotoActivity.class, reopen).setup().get();
        idle(300);
        assertEquals("Harbour at dusk", ((CustomSuperTextView) again.findViewById(R.id.stvTitle)).getRightText());
        assertTrue(texts(again.getWindow().getDecorView()).contains("封面"));
    }
}
