/*
 * Drives the sign-in screens end to end under Robolectric against StubServer. It covers SMS code
 * login, password login, registration, password reset, WeChat binding and sign-out from settings.
 * Each test builds an activity directly, or follows the intent a screen last started, then types
 * into fields, clicks, and idles so the backend calls can answer. Codes the app asked for are read
 * back with StubServer.lastCode. Results are checked through toasts, the user and token held by
 * UserUtils, and the next activity started. Sign-in state lives in UserUtils, so every screen sees
 * it.
 */
package com.dorveza.wangxs.qiantu.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.AppTestBase;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.minefragment.SettingActivity;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dorveza.wangxs.qiantu.factory.api.request.account.WechatRegisterParams;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    /** Opens the screen the given activity started last, as the app started it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent that the given activity started most recently.
        Intent next = nextStarted(from);
        // Fails here when the screen opened a different activity, so a wrong target is reported at
        // its cause rather than at a later findViewById.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The same intent is handed to the new activity, so it gets the extras exactly as the app
        // set them. setup() runs it through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Idles until the condition holds (the first request of a run is slow), at most 5 s. */
    static void until(java.util.function.BooleanSupplier done) {
        // The condition is checked before each idle, so a condition that already holds costs no
        // time. When time runs out the loop simply returns, and the caller's assertions report the
        // failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) idle(100);
    }

    static LoginActivity smsScreen() {
        // Enters the SMS screen the way a user does: from the landing screen, through the phone
        // option.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.tv_phone).performClick();
        return follow(first, LoginActivity.class);
    }

    @Test
    public void smsCodeSignsInAndOpensHome() {
        LoginActivity login = smsScreen();
        ((TextView) login.findViewById(R.id.etPhone)).setText("13800000003");
        login.findViewById(R.id.tvSendCode).performClick();
        // The code entry block appearing marks the send-code request as answered.
        until(() -> login.findViewById(R.id.llVer).getVisibility() == View.VISIBLE);
        // lastCode gives the code StubServer issued for that number, or null when none was sent.
        String code = StubServer.lastCode("13800000003");
        assertNotNull(code);
        // the code step shows with the resend countdown running
        assertEquals("请输入您的验证码", ((TextView) login.findViewById(R.id.tvHint)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.tvHintCode).getVisibility());
        idle(2000);
        // The regex accepts any text with a 5 followed by a digit. It passes while the countdown
        // reads 50 to 59, for example 58 after the 2 s idle.
        assertTrue(((TextView) login.findViewById(R.id.tvSendAgainHint)).getText().toString().matches(".*5[0-9].*"));
        ((TextView) login.findViewById(R.id.password)).setText(code);
        idle(1500);
        // The account StubServer holds for 13800000003 has id 3.
        assertEquals("3", UserUtils.getUser().id);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void smsRulesRefuseBadPhoneAndWrongCode() {
        LoginActivity login = smsScreen();
        ((TextView) login.findViewById(R.id.etPhone)).setText("1280000000");
        login.findViewById(R.id.tvSendCode).performClick();
        idle(300);
        assertEquals("请输入真实的电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastCode("1280000000"));
        ((TextView) login.findViewById(R.id.etPhone)).setText("13900000044");
        login.findViewById(R.id.tvSendCode).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvHintCode).getVisibility()); // 新账号将自动注册
        String code = StubServer.lastCode("13900000044");
        ((TextView) login.findViewById(R.id.password)).setText(code.equals("000000") ? "111111" : "000000");
        idle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong code, no user is stored.
        assertNull(UserUtils.getUser());
    }

    @Test
    public void passwordSignInFromSmsScreen() {
        LoginActivity sms = smsScreen();
        // The title bar's right-hand action switches to password login.
        sms.findViewById(R.id.tb_tv_right).performClick();
        LoginWithPassword login = follow(sms, LoginWithPassword.class);
        ((TextView) login.findViewById(R.id.etPhone)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_code)).setText("654321");
        login.findViewById(R.id.bt_login).performClick();
        idle(1000);
        // 654321 is not the password of account 13800000002, so the error toast shows and no user
        // is stored.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserUtils.getUser());
        ((TextView) login.findViewById(R.id.et_code)).setText("12345");
        login.findViewById(R.id.bt_login).performClick();
        // A five-digit password leaves the login button unselected. The idle that follows lets
        // this click settle before the valid attempt.
        assertFalse(login.findViewById(R.id.bt_login).isSelected());
        idle(100);
        ((TextView) login.findViewById(R.id.et_code)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        idle(1500);
        // This nickname belongs to the account behind 13800000002.
        assertEquals("光影旅人", UserUtils.getUser().nickname);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
    @Test
    public void registerThenFollowSuggestedPhotographers() {
        // The password screen is built first because it is the one that receives the registration
        // result. The register screen is built on its own, not started from it.
        LoginWithPassword login = Robolectric.buildActivity(LoginWithPassword.class).setup().get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) register.findViewById(R.id.et_user)).setText("13900000011");
        register.findViewById(R.id.tv_send_code).performClick();
        idle(1000);
        ((TextView) register.findViewById(R.id.et_code)).setText(StubServer.lastCode("13900000011"));
        ((TextView) register.findViewById(R.id.et_pwd)).setText("pass1234");
        register.findViewById(R.id.bt_login).performClick();
        idle(1000);
        // A successful registration finishes the register screen and leaves its result intent for
        // the password screen.
        assertTrue(register.isFinishing());
        // the password screen takes the new account back as its REGISTER (0) result and signs in
        login.onActivityResult(0, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        idle(1500);
        assertEquals("13900000011", UserUtils.getUser().mobile);
        GuideAttentionActivity guide = follow(login, GuideAttentionActivity.class);
        idle(1000);
        guide.findViewById(R.id.btn_attention_all).performClick();
        idle(1000);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        // The follow-all button must have stored at least one follow for the new user in
        // StubServer.
        assertTrue(StubServer.store().count("follow", UserUtils.getUser().id, false) > 0);
    }

    @Test
    public void registerRefusesMissingCodeAndTakenPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) register.findViewById(R.id.et_user)).setText("13800000001");
        ((TextView) register.findViewById(R.id.et_pwd)).setText("pass1234");
        register.findViewById(R.id.bt_login).performClick();
        // Submitting before any code was requested is refused at once with the set-code toast,
        // without idling.
        assertEquals(register.getString(R.string.please_set_verification_code), ShadowToast.getTextOfLatestToast());
        // Lets the toast and click settle before the next click.
        idle(100);
        register.findViewById(R.id.tv_send_code).performClick();
        idle(1000);
        ((TextView) register.findViewById(R.id.et_code)).setText(StubServer.lastCode("13800000001"));
        register.findViewById(R.id.bt_login).performClick();
        idle(1000);
        // 13800000001 already has an account, so registration is refused even with a valid code,
        // and the screen stays open.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndSignsIn() {
        LoginWithPassword login = Robolectric.buildActivity(LoginWithPassword.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        // Kept because receiveResult needs the same request intent to route the reset result back
        // to the password screen.
        Intent open = nextStarted(login);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, open).setup().get();
        ((TextView) forget.findViewById(R.id.et_user)).setText("13800000005");
        forget.findViewById(R.id.tv_send_code).performClick();
        idle(1000);
        ((TextView) forget.findViewById(R.id.et_code)).setText(StubServer.lastCode("13800000005"));
        ((TextView) forget.findViewById(R.id.et_pwd)).setText("newpass9");
        forget.findViewById(R.id.bt_login).performClick();
        idle(1500);
        assertTrue(forget.isFinishing());
        // Delivers the reset result to the password screen, which then signs in with the new
        // password.
        shadowOf(login).receiveResult(open, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        idle(1500);
        assertEquals("13800000005", UserUtils.getUser().mobile);
        // a wrong code changes nothing
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((TextView) forget.findViewById(R.id.et_user)).setText("13800000005");
        ((TextView) forget.findViewById(R.id.et_code)).setText("999999");
        ((TextView) forget.findViewById(R.id.et_pwd)).setText("other123");
        forget.findViewById(R.id.bt_login).performClick();
        idle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code leaves the reset screen open.
        assertFalse(forget.isFinishing());
    }

    @Test
    public void wechatWithoutClientShowsErrorAndBindingPhoneMakesAccount() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.tv_wx).performClick();
        idle(300);
        // The test device has no WeChat client, so the app's own error toast appears.
        assertEquals("没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        // the binding screen as the landing screen opens it for an unknown WeChat user (code 1004)
        WechatRegisterParams params = new WechatRegisterParams();
        params.setOpen_id("wx-open-77");
        params.setNickname("微信旅人");
        // The WeChat profile goes in as the intent_bean extra, as the binding screen reads it.
        WechatRegisterActivity bind = Robolectric.buildActivity(WechatRegisterActivity.class,
                new Intent(first, WechatRegisterActivity.class).putExtra("intent_bean", params)).setup().get();
        ((TextView) bind.findViewById(R.id.etPhone)).setText("13900000077");
        bind.findViewById(R.id.btBind).performClick();
        // Binding without a code is refused at once.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        idle(100);
        bind.findViewById(R.id.tvSendCode).performClick();
        idle(1000);
        ((TextView) bind.findViewById(R.id.etCode)).setText(StubServer.lastCode("13900000077"));
        bind.findViewById(R.id.btBind).performClick();
        idle(1000);
        // A successful bind sets RESULT_OK on the binding screen.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The landing screen gets the bind result with request code 0 and no data, and then signs
        // the new account in.
        first.onActivityResult(0, Activity.RESULT_OK, null);
        idle(1500);
        assertEquals("微信旅人", UserUtils.getUser().nickname);
        // A newly made WeChat account lands on the follow guide, not on the home screen.
        assertEquals(GuideAttentionActivity.class.getName(), nextStarted(first).getComponent().getClassName());
    }
    @Test
    public void returningWechatAccountSignsIn() throws Exception {
        // Gives account 2 the open_id that the WeChat login below sends, so that login matches an
        // existing account.
        StubServer.store().get("users", "2").addProperty("open_id", "wx-open-2");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // the sign-in service stand-in has no client: hand the landing screen the WeChat user as its listener would
        WechatRegisterParams params = new WechatRegisterParams();
        params.setOpen_id("wx-open-2");
        // weChatLogin is private, so reflection calls it with the profile directly.
        java.lang.reflect.Method login = FirstActivity.class.getDeclaredMethod("weChatLogin", WechatRegisterParams.class);
        login.setAccessible(true);
        login.invoke(first, params);
        // Waits with until because the first request of a run can be slow.
        until(() -> UserUtils.getUser() != null);
        assertEquals("2", UserUtils.getUser().id);
        assertEquals(MainActivity.class.getName(), nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void signOutFromSettingsOpensLandingAndSignsBackIn() {
        // signIn is the base class helper; it is called before building MainActivity so the home
        // screen starts signed in.
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        main.findViewById(R.id.layout_mine).performClick();
        idle(1000);
        main.findViewById(R.id.tvSet).performClick();
        SettingActivity settings = follow(main, SettingActivity.class);
        idle(1000);
        settings.findViewById(R.id.tv_set_logout).performClick();
        // Confirms the sign-out in the dialog that the logout item opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        idle(500);
        assertNull(UserUtils.getUser());
        // Sign-out clears the token to an empty string, not to null.
        assertEquals("", UserUtils.getToken());
        FirstActivity first = follow(settings, FirstActivity.class);
        // The landing screen opened by sign-out must not finish itself straight away.
        assertFalse(first.isFinishing());
        first.findViewById(R.id.tv_phone).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        // Signing in again after sign-out must restore account 1.
        signIn("13800000001", "123456");
        assertEquals("1", UserUtils.getUser().id);
    }
}
