/*
 * Drives the comment list of work 106 through Robolectric. Replies are posted to its first comment
 * until the row shows a link to all replies, and that link opens CommentChildListActivity. A reply
 * sent from there is then checked both in the stub server's comment store and on screen. The list
 * is opened, rows are fetched and text is sent through helpers in CommentListTest, and each step
 * waits with idle so that queued requests and UI posts settle.
 */
package com.dorveza.wangxs.qiantu.comment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.mainfragment.CommentChildListActivity;
import com.dorveza.wangxs.qiantu.mainfragment.CommentListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentChildListTest extends AppTestBase {

    @Test
    public void replyListShowsRepliesAndAnswersOne() {
        signIn("13800000003", "123456");
        CommentListActivity list = CommentListTest.openListOnly("106");
        RecyclerView rv = list.findViewById(R.id.rvList);
        // from the fourth reply on, the third one shown leads to all of them
        for (String text : new String[]{"广角", "几点拍的", "求参数"}) {
            CommentListTest.row(rv, 0).findViewById(R.id.tvContent).performClick();
            idle(300);
            CommentListTest.send(list, text);
        }
        // getChildAt(2) needs the row's reply area to hold at least three children, and the
        // summary view it holds carries the total count.
        TextView more = ((ViewGroup) CommentListTest.row(rv, 0).findViewById(R.id.linView)).getChildAt(2).findViewById(R.id.tvMaxNum);
        assertEquals("共4条回复 >", more.getText().toString());
        more.performClick();
        // nextStarted returns the intent the click started, so the reply screen is built from
        // exactly that intent.
        CommentChildListActivity replies = Robolectric.buildActivity(CommentChildListActivity.class, nextStarted(list)).setup().get();
        idle(2000);
        RecyclerView rows = replies.findViewById(R.id.rvList);
        assertTrue(texts(rows).toString(), texts(rows).contains("银河好清楚，用的什么镜头？"));
        TextView first = CommentListTest.row(rows, 1).findViewById(R.id.tvContent);
        assertEquals("14mm f1.8", first.getText().toString());
        first.performClick();
        idle(300);
        CommentListTest.send(replies, "谢谢分享");
        JsonObject reply = StubServer.store().where("comments", "content", "谢谢分享").get(0);
        // The new reply must point at the tapped reply through p_id and at its top comment through
        // top_p_id, within the same work.
        assertEquals("306", reply.get("p_id").getAsString());
        assertEquals("305", reply.get("top_p_id").getAsString());
        assertEquals("106", reply.get("w_id").getAsString());
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Starts at 1, skipping the top comment in row 0, and gathers texts row by row because row
        // scrolls each position into view before reading it.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) shown.addAll(texts(CommentListTest.row(rows, i)));
        assertTrue(shown.toString(), shown.contains("谢谢分享"));
    }
}
