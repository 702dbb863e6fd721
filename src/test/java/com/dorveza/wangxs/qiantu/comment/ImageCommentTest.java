/*
 * Tests comments on a single image of a work. ImageCommentActivity is built from an intent
 * carrying image_id, and a comment is written through the shared pop-up box. The test checks the
 * stored record, the count in the title and the list, then deletes the comment through a confirm
 * dialog. The stub store is read after each step to confirm the server side changed as the screen
 * shows.
 */
package com.dorveza.wangxs.qiantu.comment;

import android.content.Intent;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.mainfragment.ImageCommentActivity;
import com.dorveza.wangxs.qiantu.publish.PublishPhotoTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImageCommentTest extends AppTestBase {

    @Test
    public void commentOnAnImagePostsItShowsAndItsAuthorDeletesIt() {
        signIn("13800000003", "123456");
        // the intent the work detail's image browser builds for its comment button
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageCommentActivity.class);
        i.putExtra("image_id", "201");
        // Built straight from the intent with no screen before it, so image_id is the only extra
        // the activity gets.
        ImageCommentActivity a = Robolectric.buildActivity(ImageCommentActivity.class, i).setup().get();
        idle(1500);
        assertEquals("0条评论", ((TextView) a.findViewById(R.id.tb_titleText)).getText().toString());
        // tv_write brings up the pop-up box that CommentListTest.send finds by its "comment" tag.
        a.findViewById(R.id.tv_write).performClick();
        idle(200);
        CommentListTest.send(a, "这张最好");
        JsonObject c = StubServer.store().where("comments", "content", "这张最好").get(0);
        // The stored comment records the image in m_id and also its work in w_id, though only the
        // image id was passed in.
        assertEquals("201", c.get("m_id").getAsString());
        assertEquals("101", c.get("w_id").getAsString());
        assertEquals("1条评论", ((TextView) a.findViewById(R.id.tb_titleText)).getText().toString());
        assertTrue(texts(a.findViewById(R.id.lv_data)).contains("这张最好"));
        // the author's own comment offers 删除, which asks first
        TextView delete = a.findViewById(R.id.tv_delete);
        assertTrue(delete.isShown() && delete.getText().toString().equals("删除"));
        delete.performClick();
        // Nothing is deleted until the dialog's confirm button is pressed; find searches the
        // dialog's views for that button text.
        PublishPhotoTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除").performClick();
        idle(1000);
        // The title count returns to 0 and the record is gone from the store.
        assertEquals("0条评论", ((TextView) a.findViewById(R.id.tb_titleText)).getText().toString());
        assertTrue(StubServer.store().where("comments", "content", "这张最好").isEmpty());
    }
}
