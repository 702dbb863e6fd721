/*
 * Robolectric tests for the wallet screens of user 2, whose stub record holds a balance of 12.5.
 * They cover the balance and coupons, adding and unbinding a bank card, the add-card checks, a
 * recharge that is never paid, and a refused withdrawal. follow() moves from one screen to the
 * next by building the activity named in the last started intent. wallet() builds the wallet
 * screen and waits for its requests. Most tests finish by reading the stub store, so the server
 * side is checked as well as the UI.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /**
     * Runs before each test, so every screen finds user 2 signed in.
     */
    @Before
    public void signInWithBalance() {
        signIn("13800000002", "123456");
    }

    /**
     * Fails the test when the started intent names a class other than the expected one. Otherwise
     * setup() creates and resumes that activity with the same intent.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static MyWalletActivity wallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Gives the asynchronous balance and coupon responses time to reach the screen before any
        // assertion.
        idle(1000);
        return wallet;
    }

    @Test
    public void walletShowsBalanceCouponsAndEntries() {
        MyWalletActivity wallet = wallet();
        // The balance is shown as "12.5", while the detail entry below shows the same amount as
        // "12.50".
        assertEquals("12.5", text(wallet, R.id.tv_money));
        // Index 1 of the fragment list is expected to be the coupon fragment, and the instanceof
        // check guards that assumption.
        Fragment coupons = wallet.getSupportFragmentManager().getFragments().get(1);
        assertTrue(coupons instanceof MyCouponFragment);
        RecyclerView list = coupons.getView().findViewById(R.id.lv_data);
        assertEquals(1, list.getAdapter().getItemCount());
        wallet.findViewById(R.id.tb_tv_right).performClick();
        WalletDetailActivity detail = follow(wallet, WalletDetailActivity.class);
        idle(1000);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("充值", "12.50", "2026-12-05 10:00:00")));
        // pulled up for more: the page after the last one is empty and nothing shows twice
        RecyclerView entries = detail.findViewById(R.id.activity_my_contribute_lv_data);
        // Counts before and after a pull-up must match: the next page comes back empty and no row
        // is added twice.
        int shown = entries.getAdapter().getItemCount();
        pullUp(detail.findViewById(R.id.rf));
        assertEquals(shown, entries.getAdapter().getItemCount());
    }

    @Test
    public void bankCardAddedListedAndUnbound() {
        BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        idle(800);
        // User 2 starts with one bound card.
        assertEquals(1, ((RecyclerView) manage.findViewById(R.id.lv_data)).getAdapter().getItemCount());
        manage.findViewById(R.id.bt_add_card).performClick();
        // The intent is kept because receiveResult later needs it to route the add screen's result
        // back to this screen.
        Intent open = nextStarted(manage);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, open).setup().get();
        ((TextView) add.findViewById(R.id.ed_username)).setText("光影旅人");
        ((TextView) add.findViewById(R.id.ed_bank_name)).setText("建设银行");
        ((TextView) add.findViewById(R.id.ed_bank_card_num)).setText("6217000011112222");
        ((TextView) add.findViewById(R.id.ed_phone)).setText("13800000002");
        // The code must be sent before it is read, since lastCode returns the code the stub issued
        // for that phone.
        add.findViewById(R.id.tv_send_code).performClick();
        idle(1000);
        ((TextView) add.findViewById(R.id.et_code)).setText(StubServer.lastCode("13800000002"));
        add.findViewById(R.id.bt_confirm).performClick();
        idle(1500);
        // The store now holds two cards for user_id 2.
        assertEquals(2, StubServer.store().where("bankcards", "user_id", "2").size());
        // Robolectric does not return results between separately built activities, so RESULT_OK is
        // delivered by hand to make the manage screen reload.
        shadowOf(manage).receiveResult(open, Activity.RESULT_OK, null);
        idle(800);
        RecyclerView cards = manage.findViewById(R.id.lv_data);
        assertEquals(2, cards.getAdapter().getItemCount());
        // the new card comes first; tapping it offers to unbind it
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        cards.getChildAt(0).performClick();
        // The popup's tvText entry is the action that leads to the unbind screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvText).performClick();
        UnBindCardActivity unbind = follow(manage, UnBindCardActivity.class);
        ((TextView) unbind.findViewById(R.id.ed_password)).setText("123456");
        unbind.findViewById(R.id.bt_unbind).performClick();
        idle(1500);
        assertEquals(1, StubServer.store().where("bankcards", "user_id", "2").size());
        // After unbinding, user 2 is back to one card and the unbind screen closes itself.
        assertTrue(unbind.isFinishing());
    }

    @Test
    public void bankCardRefusesEmptyFieldAndMalformedNumber() {
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // With every field empty, the first check reports the missing cardholder name.
        add.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        idle(100);
        ((TextView) add.findViewById(R.id.ed_username)).setText("光影旅人");
        ((TextView) add.findViewById(R.id.ed_bank_name)).setText("建设银行");
        ((TextView) add.findViewById(R.id.ed_bank_card_num)).setText("62170x");
        ((TextView) add.findViewById(R.id.ed_phone)).setText("13800000002");
        add.findViewById(R.id.tv_send_code).performClick();
        idle(1000);
        ((TextView) add.findViewById(R.id.et_code)).setText(StubServer.lastCode("13800000002"));
        add.findViewById(R.id.bt_confirm).performClick();
        idle(1000);
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The store still holds only user 2's original card, and the add screen stays open.
        assertEquals(1, StubServer.store().where("bankcards", "user_id", "2").size());
    }

    @Test
    public void rechargeIsUnpaidAndBalanceStays() {
        MyWalletActivity wallet = wallet();
        wallet.findViewById(R.id.bt_recharge).performClick();
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        TextView amount = recharge.findViewById(R.id.et_withdrawal_number);
        View pay = recharge.findViewById(R.id.bt_recharge);
        // The amount field drops the letters, leaving it empty.
        amount.setText("abc");
        assertEquals("", amount.getText().toString());
        amount.setText("250");
        // 250 leaves the pay button disabled and 50 enables it.
        assertFalse(pay.isEnabled());
        amount.setText("50");
        assertTrue(pay.isEnabled());
        pay.performClick();
        idle(1000);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves the stored balance at 12.5.
        assertEquals(12.5, StubServer.store().get("users", "2").get("money").getAsDouble(), 0);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void withdrawalChecksAmountAndIsRefused() {
        MyWalletActivity wallet = wallet();
        wallet.findViewById(R.id.bt_withdrawal).performClick();
        WithDrawalActivity withdraw = follow(wallet, WithDrawalActivity.class);
        idle(800);
        // The withdrawal screen loads the bound card's bank name.
        assertEquals("招商银行", text(withdraw, R.id.tv_bank));
        TextView amount = withdraw.findViewById(R.id.et_withdrawal_number);
        View confirm = withdraw.findViewById(R.id.bt_confirm);
        // 20 is above the 12.5 balance, so a warning replaces the balance line and confirm is
        // disabled.
        amount.setText("20");
        assertEquals("输入金额超过零钱余额", text(withdraw, R.id.tv_money_all));
        assertFalse(confirm.isEnabled());
        // 5 is within the balance, yet confirm still stays disabled. 12 enables it.
        amount.setText("5");
        assertFalse(confirm.isEnabled());
        amount.setText("12");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        idle(1000);
        assertEquals("提现暂不可用", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the stored balance unchanged.
        assertEquals(12.5, StubServer.store().get("users", "2").get("money").getAsDouble(), 0);
    }
}
