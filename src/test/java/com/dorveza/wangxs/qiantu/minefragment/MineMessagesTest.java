/*
 * Checks the message centre and the older system message screen against the stub server's messages
 * table. The centre test opens the screen through UIHelper and reads the unread counts. It then
 * opens a praise message, a sender's page, the system tab and the read-all action in turn,
 * checking after each which message ids are stored as read and which badges are hidden, and
 * finally deletes a comment. The second test builds the system message screen directly and checks
 * that listing it marks its message read. read is the shared lookup of one message's is_read flag.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre (opened by the nearby tab's message button through UIHelper) and the older system message screen. */
public class MineMessagesTest extends AppTestBase {

    /**
     * The store returns null for a missing id, so this throws a NullPointerException. It is
     * therefore used only for messages that still exist.
     */
    static int read(String id) {
        return StubServer.store().get("messages", id).get("is_read").getAsInt();
    }

    @Test
    public void messagesShowUnreadCountsOpenTheWorkAndAreRead() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UIHelper.showMessageCenterActivity(main);
        MessageActivity msgs = Robolectric.buildActivity(MessageActivity.class, nextStarted(main)).setup().get();
        idle(1500);
        assertEquals("2", MineSettingsTest.text(msgs, R.id.tvCommentUnreadCount));
        assertEquals("1", MineSettingsTest.text(msgs, R.id.tvSystemUnreadCount));
        // Fragment 0 holds the comment list and fragment 1 the system list; each list is reached
        // through its lv_data view.
        RecyclerView comments = msgs.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_data);
        View praise = MinePeopleTest.row(comments, "光影旅人点赞了你");
        MinePeopleTest.row(comments, "西湖晨雾评论了你");
        praise.findViewById(R.id.rl_root).performClick();
        idle(800);
        assertEquals(1, read("702"));
        Intent work = nextStarted(msgs);
        assertEquals("101", work.getStringExtra("id"));
        // Opening the praise row lowers the comment badge from 2 to 1, in step with message 702
        // now being stored as read.
        assertEquals("1", MineSettingsTest.text(msgs, R.id.tvCommentUnreadCount));

        idle(100);
        MinePeopleTest.row(comments, "西湖晨雾评论了你").findViewById(R.id.iv_message_head).performClick();
        assertEquals("3", nextStarted(msgs).getStringExtra("user_id"));
        idle(100);
        msgs.findViewById(R.id.rlSystemUnreadCount).performClick();
        idle(1000);
        assertEquals(1, read("701"));
        assertEquals(0, read("703"));
        assertEquals(View.GONE, msgs.findViewById(R.id.tvSystemUnreadCount).getVisibility());
        RecyclerView system = msgs.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_data);
        MinePeopleTest.row(system, "欢迎来到千途，开始记录你的旅途吧！");

        idle(100);
        // The title bar's right action marks 703 read and hides the comment badge. The deletion
        // after it then leaves one comment row.
        msgs.findViewById(R.id.tb_tv_right).performClick();
        idle(1000);
        assertEquals(1, read("703"));
        assertEquals(View.GONE, msgs.findViewById(R.id.tvCommentUnreadCount).getVisibility());
        MinePeopleTest.row(comments, "西湖晨雾评论了你").findViewById(R.id.bt_delete).performClick();
        idle(800);
        assertEquals(null, StubServer.store().get("messages", "703"));
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void systemMessageScreenListsAndReadsSystemMessages() {
        signIn("13800000002", "123456");
        Activity sys = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        idle(1200);
        MinePeopleTest.row(sys.findViewById(R.id.rl_sys_msg), "你的作品已通过审核");
        assertEquals(1, read("704"));
    }
}
