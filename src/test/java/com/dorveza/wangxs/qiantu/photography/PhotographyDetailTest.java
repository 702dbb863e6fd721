/*
 * Robolectric tests for a work's detail screen. open() starts it through UIHelper from a bare host
 * activity and follows the started intent. The tests cover liking, collecting, commenting and
 * replying, deleting an own comment, and the picture browser's paging, per-picture likes and
 * author follow. They also cover the author's more menu for sharing, deleting and editing. Results
 * are checked both on screen and in the stub store. commentRow() and pager() find views inside
 * lists and dialogs.
 */
package com.dorveza.wangxs.qiantu.photography;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.comment.CommentListTest;
import com.dorveza.wangxs.qiantu.main.ShareCardTest;
import com.dorveza.wangxs.qiantu.publish.PublishPhotoTest;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhotographyDetailTest extends AppTestBase {

    /** Opens a work's detail the way the photographer's works list and the search do. */
    public static PhotographyDeatailActivity open(String pId) {
        // A plain activity acts as the launcher, and nextStarted then yields the intent UIHelper
        // built.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showPhotoGraphyDetailActivity(host, pId);
        PhotographyDeatailActivity a = Robolectric.buildActivity(PhotographyDeatailActivity.class, nextStarted(host)).setup().get();
        idle(2000);
        return a;
    }

    @Test
    public void detailShowsWorkAndComments_likeCollectCommentAndReply() {
        signIn("13800000003", "123456");
        PhotographyDeatailActivity a = open("102");
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("光影旅人", "故宫的雪", "北京", "1条评论", "故宫雪景绝了")));

        // talk_bar_like likes the work and talk_bar_talk collects it. The store holds both records
        // for user 3 and work 102.
        a.findViewById(R.id.talk_bar_like).performClick();
        idle(100);
        a.findViewById(R.id.talk_bar_talk).performClick();
        idle(800);
        assertTrue(StubServer.store().has("praise", "3", "102"));
        assertTrue(StubServer.store().has("collect", "3", "102"));
        // The like count becomes 2 and the collect count 1.
        assertEquals("2", ((TextView) a.findViewById(R.id.iv_talkbar_likenum)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.iv_talkbar_talknub)).getText().toString());

        a.findViewById(R.id.et_talkbar_talk).performClick();
        idle(200);
        CommentListTest.send(a, "红墙白雪");
        // The header count rises to 2 once the new comment is sent.
        assertEquals("2条评论", ((TextView) a.findViewById(R.id.iv_photography_detail_alltalknum)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rl_photography_detail_talk);
        System.out.println("SHOWN " + texts(rv));
        // Tapping the row at position 1 opens a reply to that comment. The stored reply points to
        // comment 304 both as its parent and as its top-level parent.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(200);
        CommentListTest.send(a, "同感");
        JsonObject reply = StubServer.store().where("comments", "content", "同感").get(0);
        assertEquals("304", reply.get("p_id").getAsString());
        assertEquals("304", reply.get("top_p_id").getAsString());
        assertTrue(texts(rv).toString(), texts(rv).toString().contains("同感"));
    }

    /** The comment row that shows this text, scrolled onto the screen. */
    static View commentRow(RecyclerView rv, String text) {
        // Only rows already attached to the RecyclerView are searched, so the wanted row must be
        // laid out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_content)).getText().toString().equals(text)) {
                // Scrolls the found row fully onto the screen before it is returned.
                row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
                idle(200);
                return row;
            }
        }
        // The error lists the row texts that were found.
        throw new AssertionError(text + " not in " + texts(rv));
    }

    @Test
    public void afterANewCommentReplyOnAnothersRowRepliesAndDeleteRemovesTheOwnRow() {
        signIn("13800000002", "123456");
        PhotographyDeatailActivity a = open("101");
        a.findViewById(R.id.et_talkbar_talk).performClick();
        idle(200);
        CommentListTest.send(a, "第三条");
        RecyclerView rv = a.findViewById(R.id.rl_photography_detail_talk);
        // the reloaded list puts 西湖晨雾's comment in the row that held the user's own one
        ShareCardTest.fingerOn(commentRow(rv, "雾气拍得好").findViewById(R.id.tv_delete));
        idle(200);
        CommentListTest.send(a, "是的");
        // The reply targets comment 302, and the comment 太美了，下次也去拍 still exists once.
        assertEquals("302", StubServer.store().where("comments", "content", "是的").get(0).get("p_id").getAsString());
        assertEquals(1, StubServer.store().where("comments", "content", "太美了，下次也去拍").size());

        ShareCardTest.fingerOn(commentRow(rv, "第三条").findViewById(R.id.tv_delete));
        idle(200);
        // Deletion goes through a confirm dialog, and the comment then leaves both the store and
        // the list.
        PublishPhotoTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除").performClick();
        idle(1000);
        assertTrue(StubServer.store().where("comments", "content", "第三条").isEmpty());
        assertFalse(texts(rv).toString(), texts(rv).contains("第三条"));
    }

    @Test
    public void browserOpenedAtTheSecondOfThreePicturesPagesBothWaysLikesThePictureShownAndFollowsItsAuthor() {
        signIn("13800000003", "123456");
        // The second picture is deep-copied, so adding the copy with mid 299 and another image
        // path leaves the original untouched.
        JsonObject third = StubServer.store().get("works", "102").getAsJsonArray("content").get(1).getAsJsonObject().deepCopy();
        third.addProperty("mid", "299");
        third.addProperty("image", third.get("image").getAsString().replace("w2_2", "a1"));
        StubServer.store().get("works", "102").getAsJsonArray("content").add(third);
        PhotographyDeatailActivity a = open("102");
        RecyclerView pictures = a.findViewById(R.id.rl_photography_detail_content);
        List<View> covers = new java.util.ArrayList<>();
        // Positions whose view has no iv_cover are skipped until three covers are collected.
        for (int i = 0; covers.size() < 3; i++) {
            View cover = pictures.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_cover);
            if (cover != null) covers.add(cover);
        }
        covers.get(1).performClick();
        idle(200);
        View browser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView dis = browser.findViewById(R.id.tv_dis), great = browser.findViewById(R.id.tv_great);
        ViewPager pager = pager(browser);
        // The title reads page number over picture count, then the work title. Opening at the
        // second cover gives "2/3".
        assertEquals("2/3 故宫的雪", dis.getText().toString());
        // Moves the pager forward and back, checking the page number after each move.
        for (int page : new int[]{2, 1, 0, 1, 2, 1}) {
            pager.setCurrentItem(page);
            idle(100);
            assertTrue(dis.getText().toString(), dis.getText().toString().startsWith((page + 1) + "/3 "));
        }
        great.performClick();
        idle(500);
        // The like goes to image 204, the second picture.
        assertTrue(StubServer.store().has("praise_img", "3", "204"));
        pager.setCurrentItem(0);
        idle(100);
        // Likes are kept per picture: page 0 shows 0, and returning to page 1 shows 1 and the
        // selected state.
        assertEquals("0", great.getText().toString());
        pager.setCurrentItem(1);
        idle(100);
        assertEquals("1", great.getText().toString());
        assertTrue(great.isSelected());
        great.performClick();
        idle(500);
        // A second tap removes the like.
        assertFalse(StubServer.store().has("praise_img", "3", "204"));
        browser.findViewById(R.id.iv_focus).performClick();
        idle(500);
        // Following from the browser creates a follow record from user 3 to user 2.
        assertTrue(StubServer.store().has("follow", "3", "2"));
        // Removes the added picture so work 102 returns to its seeded content.
        StubServer.store().get("works", "102").getAsJsonArray("content").remove(third);
    }

    /**
     * Depth-first search that returns the first ViewPager found, or null when the tree has none.
     */
    static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The work's 更多 → 编辑, as its author does; gives the find editor's start. */
    public static android.content.Intent edit(PhotographyDeatailActivity a) {
        a.findViewById(R.id.tb_tv_right).performClick();
        idle(100);
        PublishPhotoTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑").performClick();
        idle(100);
        // Returns the intent the 编辑 item started.
        return nextStarted(a);
    }

    @Test
    public void theAuthorsMoreMenuSharesOnShareAndDeletesOnDelete() {
        signIn("13800000004", "123456");
        PhotographyDeatailActivity a = open("104");
        a.findViewById(R.id.tb_tv_right).performClick();
        idle(100);
        PublishPhotoTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
        idle(800);
        // 分享 shows the share popup and leaves work 104 in the store.
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(StubServer.store().get("works", "104") != null);
        a.findViewById(R.id.tb_tv_right).performClick();
        idle(100);
        PublishPhotoTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        idle(800);
        // 删除 removes work 104 from the store.
        assertEquals(null, StubServer.store().get("works", "104"));
    }

    @Test
    public void authorEditsAWorkFromItsMoreMenu() {
        signIn("13800000002", "123456");
        // The edit intent's "contents" extra holds two items, and the second has type 0.
        List<FindBean> items = edit(open("102")).getParcelableArrayListExtra("contents");
        assertEquals(2, items.size());
        assertEquals(0, items.get(1).getType());
    }
}
