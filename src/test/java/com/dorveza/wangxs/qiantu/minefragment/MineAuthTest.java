/*
 * Drives the photographer authentication flow from the settings screen. It opens the status screen
 * and feeds the first form a series of incomplete inputs, checking the refusal toast after each
 * one. It then attaches an album picture on each of the two forms and submits. Afterwards it reads
 * the application the stub server stored, checking the typed values and the order in which the two
 * pictures were uploaded. Finally it reopens the status screen to see that the button has changed.
 * A test picture is created and storage permissions are granted before any picking starts.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.publish.PublishPhotoTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photographer authentication from the settings' status row: both forms with their pictures, then the status. */
public class MineAuthTest extends AppTestBase {

    @Test
    public void applicationIsCheckedSentWithPicturesAndShownAsSubmitted() throws Exception {
        PublishPhotoTest.picture("idcard.jpg", Color.GREEN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = MineProfileTest.open(MineProfileTest.mine("13800000007"), R.id.tvSet, 500);
        Activity status = MineProfileTest.open(settings, R.id.tv_authentication_status, 800);
        assertEquals("申请认证", MineSettingsTest.text(status, R.id.bt_confirm));
        Activity first = MineProfileTest.open(status, R.id.bt_confirm, 100);
        // the agreement starts ticked; a tap unticks it
        String[][] steps = {{"", ""}, {"雪域星空", "510100199001011234"}, null, null};
        String[] refusals = {"请填写完整个人信息", "请上传身份证照片", "请阅读并同意千途快捷支付服务协议", "请上传身份证照片"};
        for (int i = 0; i < 4; i++) {
            if (steps[i] != null) {
                ((TextView) first.findViewById(R.id.et_first)).setText(steps[i][0]);
                ((TextView) first.findViewById(R.id.et_second)).setText(steps[i][1]);
            } else first.findViewById(R.id.iv_confirm).performClick();
            idle(100);
            first.findViewById(R.id.bt_confirm).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            idle(100);
        }
        idle(100);
        first.findViewById(R.id.iv_camera).performClick();
        idle(300);
        MineSettingsTest.clickPopup("相册选择");
        PublishPhotoTest.pick(first, 1);
        idle(300);
        while (nextStarted(first) != null) ;
        first.findViewById(R.id.bt_confirm).performClick();
        Intent next = nextStarted(first);
        Activity second = Robolectric.buildActivity(ApplyAuthenticationSecondActivity.class, next).setup().get();
        ((TextView) second.findViewById(R.id.et_first)).setText("CPA-2026-07");
        second.findViewById(R.id.iv_camera).performClick();
        idle(300);
        MineSettingsTest.clickPopup("相册选择");
        PublishPhotoTest.pick(second, 1);
        idle(300);
        second.findViewById(R.id.bt_confirm).performClick();
        // The longer wait lets both picture uploads and the application complete before the toast
        // and the store are read.
        idle(2500);
        assertEquals("已提交认证申请", ShadowToast.getTextOfLatestToast());
        JsonObject apply = StubServer.store().where("applies", "user_id", "7").get(0);
        assertEquals("雪域星空", apply.get("real_name").getAsString());
        assertEquals("510100199001011234", apply.get("apply_sfz").getAsString());
        assertEquals("CPA-2026-07", apply.get("apply_xh_zj").getAsString());
        // the id card goes up first, so its picture has the lower id
        assertTrue(Integer.parseInt(apply.get("sfz_image").getAsString()) < Integer.parseInt(apply.get("xh_zj_image").getAsString()));

        // Reopened from the same settings screen, the status screen now offers a return button
        // instead of the apply button.
        Activity again = MineProfileTest.open(settings, R.id.tv_authentication_status, 800);
        assertEquals("返回", MineSettingsTest.text(again, R.id.bt_confirm));
    }
}
