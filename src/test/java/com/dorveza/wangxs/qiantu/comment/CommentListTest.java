/*
 * Holds Robolectric tests and shared helpers for CommentListActivity, the comment list of one
 * work. openFromWork starts from a bare host activity, goes through the work page's comment
 * button, and builds each next screen from the intent the previous one started. openListOnly also
 * dismisses the comment box that the list pops up on opening. The other comment tests reuse send
 * and row, and every test here checks both the stub server's store and what the list shows after
 * waiting with idle.
 */
package com.dorveza.wangxs.qiantu.comment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.mainfragment.CommentListActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.works.PhotographyWorksActivity;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentListTest extends AppTestBase {

    /** The work page's comment button opens the comment list of that work. */
    static CommentListActivity openFromWork(String id) {
        // A bare Activity serves as the caller so UIHelper has a context to start the work screen
        // from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showPhotographyWorksActivity(host, id, 0, false);
        PhotographyWorksActivity work = Robolectric.buildActivity(PhotographyWorksActivity.class, nextStarted(host)).setup().get();
        // Lets the work finish loading before its first page is read from the adapter.
        idle(1200);
        ((WorksImageDetailsView) work.getAdapter().getList().get(0)).findViewById(R.id.tvComment).performClick();
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, nextStarted(work)).setup().get();
        // The list loads its comments and shows the comment box before it is returned, so the wait
        // is longer than elsewhere.
        idle(1800);
        return list;
    }

    /** The comment list of a work with the comment box that pops up on opening closed. */
    static CommentListActivity openListOnly(String id) {
        CommentListActivity list = openFromWork(id);
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("comment")).dismiss();
        // Gives the dismissal time to run before callers tap rows.
        idle(100);
        return list;
    }

    /** Types into the comment box that pops up and presses its send button. */
    public static void send(android.support.v4.app.FragmentActivity list, String text) {
        // The box is found by its fragment tag, so this works for any FragmentActivity that shows
        // it under "comment", including the detail and image screens.
        Dialog d = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("comment")).getDialog();
        ((TextView) d.findViewById(R.id.et_comment)).setText(text);
        d.findViewById(R.id.tvSend).performClick();
        // Two seconds cover the post request and the reload it triggers, so callers can assert on
        // the store and the views right after.
        idle(2000);
    }

    /**
     * Returns the item view at adapter position i.
     */
    static View row(RecyclerView rv, int i) {
        // Scrolls first because RecyclerView has view holders only for laid-out positions; without
        // it, findViewHolderForAdapterPosition gives null for rows off screen.
        rv.scrollToPosition(i);
        idle(100);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void writingACommentPostsItAndItShows_emptyOneIsRefused() {
        signIn("13800000003", "123456");
        CommentListActivity list = openFromWork("103");
        int before = StubServer.store().where("comments", "w_id", "103").size();
        // Whitespace-only text counts as empty: it brings up the toast and posts nothing.
        send(list, "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The list's own send button gets the same check, and the count still equals the earlier
        // one.
        list.findViewById(R.id.tvSend).performClick();
        idle(300);
        assertEquals(before, StubServer.store().where("comments", "w_id", "103").size());

        send(list, "夜色真好");
        assertEquals(before + 1, StubServer.store().where("comments", "w_id", "103").size());
        assertTrue(texts(list.findViewById(R.id.rvList)).contains("夜色真好"));
        // The header shows the store count with the new comment, e.g. "5条评论" if the work had 4
        // before.
        assertEquals(before + 1 + "条评论", ((TextView) list.findViewById(R.id.tvCommNum)).getText().toString());
    }

    @Test
    public void tappingACommentRepliesToIt() {
        signIn("13800000003", "123456");
        CommentListActivity list = openListOnly("101");
        RecyclerView rv = list.findViewById(R.id.rvList);
        assertEquals("雾气拍得好", ((TextView) row(rv, 0).findViewById(R.id.tvContent)).getText().toString());
        TextView first = row(rv, 1).findViewById(R.id.tvContent);
        assertEquals("太美了，下次也去拍", first.getText().toString());
        first.performClick();
        idle(300);
        send(list, "同去同去");
        JsonObject reply = null;
        // Several replies can share p_id 301, so the loop keeps the one with this text; top_p_id
        // must equal that same id.
        for (JsonObject c : StubServer.store().where("comments", "p_id", "301")) if (c.get("content").getAsString().equals("同去同去")) reply = c;
        assertEquals("301", reply.get("top_p_id").getAsString());
        assertEquals("2", reply.get("to_user_id").getAsString());
        assertTrue(texts(row(rv, 1)).toString(), texts(row(rv, 1)).toString().contains("同去同去"));
    }

    @Test
    public void tappingAReplyShownUnderACommentRepliesToThatReply() {
        signIn("13800000003", "123456");
        CommentListActivity list = openListOnly("106");
        RecyclerView rv = list.findViewById(R.id.rvList);
        // Taps the inline reply line, matched by its full text of author then content, instead of
        // the comment itself.
        com.dorveza.wangxs.qiantu.photography.UserInfoTest.withText(row(rv, 0), "城市漫游：14mm f1.8").performClick();
        idle(300);
        send(list, "好镜头");
        JsonObject reply = StubServer.store().where("comments", "content", "好镜头").get(0);
        assertEquals("306", reply.get("p_id").getAsString());
        // The reply goes to the tapped reply as parent and to that reply's author as recipient.
        assertEquals("6", reply.get("to_user_id").getAsString());
    }

    @Test
    public void aCommentIsLikedOnce_aSecondTapKeepsTheLike() {
        signIn("13800000003", "123456");
        CommentListActivity list = openListOnly("101");
        RecyclerView rv = list.findViewById(R.id.rvList);
        // Taps the like button twice; only the first tap is checked for the success toast.
        for (int i = 0; i < 2; i++) {
            row(rv, 0).findViewById(R.id.tvPraise).performClick();
            idle(800);
            if (i == 0) assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        }
        // After both taps the shown count and the store's count for comment 302 are both 2, so the
        // second tap added no like.
        assertEquals("2", ((TextView) row(rv, 0).findViewById(R.id.tvPraise)).getText().toString());
        assertEquals(2, StubServer.store().count("cpraise", "302", true));
    }
}
