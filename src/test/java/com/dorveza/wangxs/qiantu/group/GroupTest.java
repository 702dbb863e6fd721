/*
 * Each test builds its group screen directly, drives it with clicks and idle waits, and checks
 * toasts, whether the screen is finishing, the result it passes back and the records in the stub
 * store. Where one screen starts another for a result, the test builds the second from the started
 * intent and hands its result back with receiveResult.
 */
package com.dorveza.wangxs.qiantu.group;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.minefragment.CreateGroupActivity;
import com.dorveza.wangxs.qiantu.minefragment.EditGroupIntroduceActivity;
import com.dorveza.wangxs.qiantu.minefragment.GroupBindPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group's page with its tabs, and the create-group screen's introduction and phone binding. */
public class GroupTest extends AppTestBase {

    @Test
    public void detailTabsShowMembersAndActivities() {
        signIn("13800000001", "123456");
        // Built with no intent extras.
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class).setup().get();
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // Each page is selected and given time to load before its texts are read: page 1 for
        // members, page 3 for activities.
        pager.setCurrentItem(1);
        idle(1500);
        assertTrue(texts(pager).toString(), texts(pager).contains("城市漫游"));
        pager.setCurrentItem(3);
        idle(1500);
        assertTrue(texts(pager).contains("西湖晨拍采风"));
    }

    @Test
    public void theJoinedGroupsShowEachGroupOnceAfterAPullUpAtTheirEnd() {
        signIn("13800000001", "123456");
        // nothing in the app hosts the group list, so a plain activity does
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().visible().get();
        // commitNow adds the fragment at once, so its views exist for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.dorveza.wangxs.qiantu.minefragment.MyGroupFragment()).commitNow();
        idle(1500);
        host.findViewById(R.id.tv_tab_right).performClick();
        idle(1500);
        android.support.v7.widget.RecyclerView groups = host.findViewById(R.id.lv_data);
        assertEquals(3, groups.getAdapter().getItemCount());
        // Scrolls to the end and then pulls up for more; the count stays 3, so no group is added a
        // second time.
        groups.scrollBy(0, 100000);
        pullUp(host.findViewById(R.id.rf));
        assertEquals(3, groups.getAdapter().getItemCount());
    }

    @Test
    public void introductionIsRequiredAndComesBack() {
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        create.findViewById(R.id.et_introduce).performClick();
        // The intent CreateGroupActivity started for a result; the editor is built from it and its
        // result is fed back below.
        Intent asked = nextStarted(create);
        EditGroupIntroduceActivity edit = Robolectric.buildActivity(EditGroupIntroduceActivity.class, asked).setup().get();
        edit.findViewById(R.id.bt_confirm).performClick();
        idle(100);
        assertEquals("请输入驿站简介", ShadowToast.getTextOfLatestToast());
        // With an empty introduction, confirming shows the toast and the editor stays open.
        assertFalse(edit.isFinishing());
        ((TextView) edit.findViewById(R.id.et_some)).setText("周末一起拍西湖");
        edit.findViewById(R.id.bt_confirm).performClick();
        // Hands the editor's result code and intent to the creating screen, which then fills its
        // introduction field.
        shadowOf(create).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle(100);
        assertEquals("周末一起拍西湖", ((TextView) create.findViewById(R.id.et_introduce)).getText().toString());
    }

    @Test
    public void bindNewPhoneNeedsTheRightCode() {
        signIn("13800000002", "123456");
        // setClass on the next line adds the target activity to this intent.
        Intent intent = new Intent().putExtra("type", 2).putExtra("phone", "13800000002");
        GroupBindPhoneActivity bind = Robolectric.buildActivity(GroupBindPhoneActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), GroupBindPhoneActivity.class)).setup().get();
        TextView phone = bind.findViewById(R.id.et_bind_phone), code = bind.findViewById(R.id.et_user_code);
        phone.setText("13912345678");
        bind.findViewById(R.id.bt_confirm).performClick();
        idle(100);
        // The code field is still empty, so the confirm is refused before any code has been asked
        // for.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.tv_send_code).performClick();
        idle(1000);
        // lastCode returns the code the stub server issued for that number.
        String sent = StubServer.lastCode("13912345678");
        // Picks a code sure to differ from the one sent, so this confirm must fail and the screen
        // stays open.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.bt_confirm).performClick();
        idle(1000);
        assertFalse(bind.isFinishing());
        code.setText(sent);
        bind.findViewById(R.id.bt_confirm).performClick();
        idle(1000);
        // The right code finishes the screen with RESULT_OK and the new phone, and the store's
        // user 2 gets it as tribe_phone.
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13912345678", shadowOf(bind).getResultIntent().getStringExtra("phone"));
        assertEquals("13912345678", StubServer.store().get("users", "2").get("tribe_phone").getAsString());
    }
}
