/*
 * Robolectric tests for publishing a travel note. Each screen is built from the intent that the
 * previous screen recorded, which `nextStarted` returns. `chooseHangzhou` drives
 * `DestinationActivity` and is used by both tests. `row` forces a `RecyclerView` layout so that
 * its children exist. One test checks that a draft keeps its destination. The other walks the
 * publish checks in order (title, destination, description), then publishes from
 * `PublicTravels2Activity` and checks the stored work and its details screen.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.works.TravelsDetailsActivity;
import com.dorveza.wangxs.qiantu.works.TravelsDetailsTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.clickPopup;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.openPublish;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.picture;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PublishTravelsTest extends AppTestBase {

    /**
     * Measures and lays out the list at 1080 by 4000 so Robolectric creates its child views;
     * without a layout `getChildAt` returns null. `position` is a child index, so it matches the
     * adapter position only while the list sits at its top.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    /** Chooses 杭州 as the destination through the destination search. */
    static void chooseHangzhou(PublicTravelsActivity pub) {
        pub.findViewById(R.id.stvDestination).performClick();
        // The click only records an intent; the destination screen exists once the test builds it
        // from that intent.
        DestinationActivity dest = Robolectric.buildActivity(DestinationActivity.class, nextStarted(pub)).setup().get();
        ((TextView) dest.findViewById(R.id.et_find)).setText("杭");
        // Waits after typing one character so the search can fill `rvList` before its first row is
        // tapped. That row is expected to be 杭州, which both tests assert afterwards.
        idle(800);
        row((RecyclerView) dest.findViewById(R.id.rvList), 0).performClick();
        // Lets the choice reach the publish screen before the caller goes on.
        idle(300);
    }

    @Test
    public void aTravelNoteSavedAsADraftKeepsItsDestination() throws Exception {
        picture("a.jpg", Color.RED);
        signIn("13800000001", "123456");
        // The count passed to `openPublish` equals the number of pictures made before it: 1 here,
        // 2 in `publishTravelNote`.
        PublicTravelsActivity pub = Robolectric.buildActivity(PublicTravelsActivity.class, openPublish("发布游记", 1)).setup().get();
        idle(300);
        chooseHangzhou(pub);
        // The toolbar's left button opens a popup here, and `clickPopup` picks the draft entry by
        // its label.
        pub.findViewById(R.id.tb_leftButton).performClick();
        idle(300);
        clickPopup("保存到草稿箱");
        // The draft saved here is read at index 0 of `getList(true)`, so it must be the first
        // entry.
        assertEquals("杭州", com.dorveza.wangxs.qiantu.bean.CommWorksBean2.getList(true).get(0).termini);
    }

    @Test
    public void publishTravelNote() throws Exception {
        picture("a.jpg", Color.RED);
        picture("b.jpg", Color.BLUE);
        signIn("13800000001", "123456");
        PublicTravelsActivity pub = Robolectric.buildActivity(PublicTravelsActivity.class, openPublish("发布游记", 2)).setup().get();
        idle(300);
        // The publish checks run in order: empty title, then no destination, then no description.
        // Each click fills only the field that the previous toast asked for.
        pub.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("请输入您的标题", ShadowToast.getTextOfLatestToast());
        idle(300);
        ((TextView) pub.findViewById(R.id.et_create_find_title)).setText("Three days in Hangzhou");
        pub.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("请添加目的地", ShadowToast.getTextOfLatestToast());
        idle(300);

        chooseHangzhou(pub);
        assertTrue(texts(pub.getWindow().getDecorView()).contains("杭州"));
        pub.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("至少需要一条描述哦~", ShadowToast.getTextOfLatestToast());
        idle(300);

        // The first row's `tvDes` opens `EditActivity` for that picture; the text saved there
        // satisfies the description check.
        row((RecyclerView) pub.findViewById(R.id.rl_data), 0).findViewById(R.id.tvDes).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, nextStarted(pub)).setup().get();
        ((TextView) edit.findViewById(R.id.et_create_find_edit)).setText("Morning mist on the lake");
        edit.findViewById(R.id.tb_tv_right).performClick();
        idle(300);
        pub.findViewById(R.id.tb_tv_right).performClick();
        // The next screen's intent is read only after this wait.
        idle(1000);
        PublicTravels2Activity pub2 = Robolectric.buildActivity(PublicTravels2Activity.class, nextStarted(pub)).setup().get();
        idle(300);
        assertTrue(texts(pub2.getWindow().getDecorView()).contains("Morning mist on the lake"));
        pub2.findViewById(R.id.tvPublic).performClick();
        // The long wait covers the upload and the publish request before the work is read back by
        // its title.
        idle(2500);
        JsonObject w = work("Three days in Hangzhou");
        assertEquals("杭州", w.get("termini").getAsString());
        assertEquals("Morning mist on the lake", w.get("text").getAsString());
        // Two content entries, matching the two pictures made at the start.
        assertEquals(2, w.getAsJsonArray("content").size());
        // The cover must be under the server's `/oss/images/` path, so it was uploaded rather than
        // kept as a local path.
        assertTrue(w.get("cover_image").getAsString().startsWith(stubserver.StubServer.base() + "/oss/images/"));
        TravelsDetailsActivity note = TravelsDetailsTest.open(w.get("id").getAsString());
        // The note, opened right after publishing, must read 今天 with one reader.
        assertEquals("今天 1人阅读", ((TextView) note.findViewById(R.id.tvDate)).getText().toString());
    }
}
