/*
 * Tests of the find editor, CreateFindActivity. openSavedFind opens it the way the drafts list
 * reopens a saved find: type 2, a draft id, and a parcelable list of content blocks ending in one
 * local picture. The tests check that a title is required, that the find only reaches the
 * StubServer store after the preview screen confirms it, that a text block stays text when the
 * work is edited again, that leaving can save to the drafts, and that a seed work is edited in
 * place.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.photography.PhotographyDetailTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.picture;
import static com.dorveza.wangxs.qiantu.publish.PublishPhotoTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreateFindTest extends AppTestBase {

    /** A find with one local picture after the given blocks, opened as the find drafts list reopens a saved find. */
    static CreateFindActivity openSavedFind(FindBean... before) throws Exception {
        // Type 0 marks an image block, with a local file path and a caption; the callers' text
        // blocks use type 1.
        FindBean image = new FindBean();
        image.setType(0);
        image.setImgURL(picture("find.jpg", Color.YELLOW).getPath());
        image.setContent("Old bridge");
        // The given blocks come first and the picture last, so with one text block before it the
        // picture sits at index 1.
        ArrayList<FindBean> contents = new ArrayList<>(java.util.Arrays.asList(before));
        contents.add(image);
        // imgcount is 1 to match the single picture block, and the empty title makes publishing
        // ask for one.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateFindActivity.class).putExtra("type", 2)
                .putParcelableArrayListExtra("contents", contents).putExtra("imgcount", 1).putExtra("title", "").putExtra("draft_id", "1");
        return Robolectric.buildActivity(CreateFindActivity.class, open).setup().get();
    }

    @Test
    public void createFind() throws Exception {
        signIn("13800000001", "123456");
        FindBean text = new FindBean();
        text.setType(1);
        text.setContent("By the river");
        CreateFindActivity find = openSavedFind(text);
        assertEquals("添加", word(find.findViewById(R.id.iv_create_find_default_add)));
        // With no title typed, the toolbar's right button only shows a toast.
        find.findViewById(R.id.tb_tv_right).performClick();
        assertEquals("请输入您的标题", ShadowToast.getTextOfLatestToast());
        idle(300);
        ((TextView) find.findViewById(R.id.et_create_find_title)).setText("Bridges of the old town");
        find.findViewById(R.id.tb_tv_right).performClick();
        Intent preview = nextStarted(find);
        // The right button only opens the preview, so no work with this title exists in the store
        // yet.
        assertNull(work("Bridges of the old town"));
        PreviewActivity pre = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        idle(300);
        assertTrue(texts(pre.getWindow().getDecorView()).contains("Old bridge"));
        pre.findViewById(R.id.tb_tv_right).performClick();
        // Waits for the picture upload and the publish request that the preview's confirm starts.
        idle(2500);
        JsonObject w = work("Bridges of the old town");
        // Index 1 is the picture block, because the text block was placed before it.
        JsonObject item = w.getAsJsonArray("content").get(1).getAsJsonObject();
        assertEquals("Old bridge", item.get("text").getAsString());
        assertEquals(item.get("image").getAsString(), w.get("cover_image").getAsString()); // the first image, not the text
        // Fetching the uploaded image URL must yield a JPEG, whose first byte is the 0xFF of its
        // start marker.
        try (java.io.InputStream in = new java.net.URL(item.get("image").getAsString()).openStream()) { assertEquals(0xFF, in.read()); }
        // edited again, the text block stays text
        ArrayList<FindBean> items = PhotographyDetailTest.edit(PhotographyDetailTest.open(w.get("id").getAsString())).getParcelableArrayListExtra("contents");
        // Type 1 is the text block, and it is still first.
        assertEquals(1, items.get(0).getType());
        assertEquals("By the river", items.get(0).getContent());
    }

    @Test
    public void leavingAReopenedFindSavesItToTheDraftsWhenAsked() throws Exception {
        signIn("13800000001", "123456");
        CreateFindActivity find = openSavedFind();
        find.findViewById(R.id.tb_leftButton).performClick();
        PublishPhotoTest.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存到草稿箱").performClick();
        idle(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());
    }

    @Test
    public void aSeedWorkIsEditedFromItsMoreMenu() {
        signIn("13800000002", "123456");
        // The editor is built from the edit intent that the detail screen of work 102 produces.
        CreateFindActivity find = Robolectric.buildActivity(CreateFindActivity.class, PhotographyDetailTest.edit(PhotographyDetailTest.open("102"))).setup().get();
        ((TextView) find.findViewById(R.id.et_create_find_title)).setText("故宫初雪");
        find.findViewById(R.id.tb_tv_right).performClick();
        PreviewActivity pre = Robolectric.buildActivity(PreviewActivity.class, nextStarted(find)).setup().get();
        idle(300);
        pre.findViewById(R.id.tb_tv_right).performClick();
        idle(2500);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The work under the new title is the same stored record as id 102, so the edit updated
        // the work and added none.
        assertEquals(work("故宫初雪"), stubserver.StubServer.store().get("works", "102"));
    }
}
