/*
 * Checks the comment section of the work detail page. Three replies give the first comment four,
 * and its inline "view all" link opens CommentDetailActivity with the comment and all four
 * replies. An empty send must leave the stub store unchanged. A typed reply must be stored under
 * the same top comment and appended to the open list.
 */
package com.dorveza.wangxs.qiantu.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.photography.PhotographyDeatailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentDetailTest extends AppTestBase {

    @Test
    public void allRepliesOfACommentOpenFromTheWorkAndTakeAReply_emptyOneIsRefused() {
        signIn("13800000003", "123456");
        PhotographyDeatailActivity work = com.dorveza.wangxs.qiantu.photography.PhotographyDetailTest.open("106");
        RecyclerView talk = work.findViewById(R.id.rl_photography_detail_talk);
        for (String text : new String[]{"第一", "第二", "第三"}) {
            // Tapping the whole row of the first comment opens the pop-up box in reply mode for
            // it.
            talk.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle(200);
            CommentListTest.send(work, text);
        }
        RecyclerView replies = talk.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_data);
        // The last item of the inline reply list is the one expected to carry the link to all
        // replies.
        View all = replies.findViewHolderForAdapterPosition(replies.getAdapter().getItemCount() - 1).itemView;
        assertTrue(texts(all).toString(), texts(all).contains("查看全部4条回复"));
        all.findViewById(R.id.tv_view_more).performClick();
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, nextStarted(work)).setup().get();
        idle(1500);
        assertEquals("银河好清楚，用的什么镜头？", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.lv_data)).getAdapter().getItemCount());

        // The work's comments are counted before an empty send, so an equal count afterwards shows
        // nothing was posted.
        int before = StubServer.store().where("comments", "w_id", "106").size();
        detail.findViewById(R.id.tv_send).performClick();
        idle(300);
        assertEquals(before, StubServer.store().where("comments", "w_id", "106").size());
        ((TextView) detail.findViewById(R.id.et_comment)).setText("都好看");
        // Sent from the detail screen's own box rather than the pop-up used above.
        detail.findViewById(R.id.tv_send).performClick();
        idle(1500);
        JsonObject reply = StubServer.store().where("comments", "content", "都好看").get(0);
        assertEquals("305", reply.get("top_p_id").getAsString());
        // Four loaded replies plus the new one make 5, so the detail list grows in place without
        // being reopened.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.lv_data)).getAdapter().getItemCount());
    }
}
