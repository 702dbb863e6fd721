/*
 * Screen for binding a phone number after WeChat login: the user enters a phone number, requests a
 * code, then submits it. setupView creates a WechatRegisterPresenter with this activity as its
 * view and builds a 60-second timer that ticks once a second. A send-code click passes the
 * isCountdown and phone checks before calling presenter.getCode, and the presenter answers through
 * startCountDown, which starts the timer. The bind button requires a non-empty code before calling
 * presenter.bind, and onDestroy cancels the timer.
 */
package com.dorveza.wangxs.qiantu.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.login.presenter.WechatRegisterContract;
import com.dorveza.wangxs.qiantu.login.presenter.WechatRegisterPresenter;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;

/**
 * 微信登录后绑定手机号：收验证码后绑定，成功时presenter返回RESULT_OK
 */
public class WechatRegisterActivity extends BaseNewActivity implements WechatRegisterContract.IView {
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    private boolean isCountdown = false;
    /**
     * Tells getCode whether this is a resend. startCountDown sets it to true, and nothing in this
     * class sets it back.
     */
    private boolean hasSend = false;
    private WechatRegisterPresenter presenter;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wechat_register;
    }

    @Override
    protected void setupView() {
        presenter = new WechatRegisterPresenter(this);
        ((TextView) findViewById(R.id.tb_titleText)).setText("绑定手机号");
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        tvSendCode = findViewById(R.id.tvSendCode);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.tb_leftButton).setOnClickListener(this);
        findViewById(R.id.btBind).setOnClickListener(this);
        // 60 * 1000 ms in total with 1000 ms steps, so onTick runs roughly once per second from
        // about 60000 ms remaining.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setRemainTime2(tvSendCode, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the next send-code click through again, and the label
                // changes to a resend prompt.
                isCountdown = false;
                tvSendCode.setText("重发验证码");
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tvSendCode:
                // While the countdown runs, clicks do nothing. Otherwise the phone number must
                // pass verifyPhone before a code is requested.
                if (!isCountdown && TextUtil.verifyPhone(etPhone.getText().toString(), true)) {
                    presenter.getCode(hasSend);
                }
                break;
            case R.id.btBind:
                // An empty code only shows a toast and returns, so the presenter is never called.
                if (TextUtil.isEmpty(etCode.getText().toString())) {
                    ToastUtil.s("请输入验证码");
                    return;
                }
                presenter.bind(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void startCountDown(boolean isAgain) {
        // Set before the timer starts, so taps during the countdown are blocked at once.
        isCountdown = true;
        hasSend = true;
        countDownTimer.start();
        TextUtil.setFocusable(etCode, this);
    }

    @Override
    public EditText getEtPhone() {
        return etPhone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running timer from writing to tvSendCode after the activity is
        // destroyed.
        countDownTimer.cancel();
    }
}
