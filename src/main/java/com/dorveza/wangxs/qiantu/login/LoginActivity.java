/*
 * Runs phone-number login with an SMS code in two steps: phone entry, with isVer false, and code
 * entry, with isVer true, switched by setData. Each edit of the phone number reruns setLogin,
 * which enables or disables the send controls. Send and resend clicks ask LoginPresenter for a
 * code. startCountDown, the LoginContract.IView callback, starts a 60-second lock and moves to the
 * code step. Typing a six-character code calls presenter.login. Back on the code step returns to
 * phone entry instead of closing. A HomeKeyEventBroadCastReceiver is registered in setupView and
 * unregistered in onDestroy.
 */
package com.dorveza.wangxs.qiantu.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.login.presenter.LoginContract;
import com.dorveza.wangxs.qiantu.login.presenter.LoginPresenter;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;
import com.dorveza.wangxs.qiantu.views.HomeKeyEventBroadCastReceiver;
import com.dorveza.wangxs.qiantu.views.PasswordView;

public class LoginActivity extends BaseNewActivity implements LoginContract.IView {

    String code;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.password)
    PasswordView password;
    @BindView(R.id.llVer)
    LinearLayout llVer;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvHintCode)
    TextView tvHintCode;
    @BindView(R.id.tvSendAgain)
    TextView tvSendAgain;
    @BindView(R.id.tvSendAgainHint)
    TextView tvSendAgainHint;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * True while the code-entry panel is shown; back() uses it to decide between stepping back and
     * finishing.
     */
    private boolean isVer = false;
    /**
     * Set from startCountDown until the timer finishes; while it is set, setLogin never asks for a
     * new code.
     */
    private boolean isCountdown = false;
    private LoginPresenter presenter;
    private CountDownTimer countDownTimer;
    HomeKeyEventBroadCastReceiver receiver;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupView() {
        presenter = new LoginPresenter(this);
        StatusBarUtils.changeToTrans(this);
        tbTvRight.setText("密码登录");
        TextUtil.setFocusable(etPhone);
        // 60 seconds with 1-second ticks; each tick passes the remaining milliseconds to
        // setRemainTime2 for the resend hint.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setRemainTime2(tvSendAgainHint, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clears the lock, resets and hides the hint, then reruns setLogin(false, false)
                // so the send controls come back if the phone number is still valid.
                isCountdown = false;
                tvSendAgainHint.setText("重发验证码");
                tvSendAgainHint.setVisibility(View.GONE);
                setLogin(false, false);
            }
        };
        tvSendAgain.setSelected(true);
        receiver = new HomeKeyEventBroadCastReceiver();
        // Paired with the unregister in onDestroy; the two must stay matched or the receiver stays
        // registered with the system.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void initData() {
        etPhone.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Checks the number again without asking for a code. During a countdown, a valid
                // number also jumps straight back to the code step.
                setLogin(false, false);
            }
        });
        password.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only a length of exactly 6 starts a login. Deleting the last character and
                // typing it again starts another login.
                if (!TextUtil.isEmpty(s) && s.length() == 6) {
                    presenter.login(s.toString());
                }
            }
        });
        // The screen always opens on the phone-entry step.
        setData(false);
    }

    @OnClick({R.id.tvSendCode, R.id.tv_agreement, R.id.tvSendAgain, R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_tv_right:
                startActivity(new Intent(this, LoginWithPassword.class));
                break;
            case R.id.tv_agreement:
                UIHelper.showPublicWebViewActivity(this, "千途用户协议", "http://app.provider.example/wap/treaty/index/id/1");
                break;
            case R.id.tvSendCode:
                setLogin(true, false);
                break;
            case R.id.tvSendAgain:
                setLogin(true, true);
                break;
            case R.id.tb_leftButton:
                back();
                break;
        }
    }

    public void setData(boolean isVer) {
        this.isVer = isVer;
        if (isVer) {
            tvHint.setText("请输入您的验证码");
            llVer.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            TextUtil.setFocusable(password, this);
        } else {
            tvHint.setText("请输入您的手机号");
            llVer.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            TextUtil.setFocusable(etPhone, this);
        }
    }

    /**
     * getCode says whether to request a code, and isAgain says whether this is a resend. During a
     * countdown, both send controls are greyed out; on a non-resend call a valid number only moves
     * to the code step and sends nothing. For example, a user who steps back and taps send within
     * the 60 seconds gets no new SMS. Outside a countdown, a valid number enables send and shows
     * resend, and a request goes out only when getCode is true.
     */
    public void setLogin(boolean getCode, boolean isAgain) {
        if (isCountdown) {
            tvSendCode.setSelected(false);
            tvSendAgain.setVisibility(View.GONE);
            if (!isAgain) {//已重发验证码的，再输入手机号
                boolean isPhone = TextUtil.verifyPhone(etPhone.getText().toString(), getCode);
                if (isPhone) {
                    setData(true);
                }
            }
            return;//重发时变灰
        } else {
            boolean isPhone = TextUtil.verifyPhone(etPhone.getText().toString(), getCode);
            if (isPhone) {
                tvSendCode.setSelected(true);
                tvSendAgain.setVisibility(View.VISIBLE);
                if (getCode)
                    presenter.getCode(isAgain);
            } else {
                tvSendCode.setSelected(false);
                tvSendAgain.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 开始倒计时
     */
    @Override
    public void startCountDown(boolean isAgain, String msg) {
        // Locks code requests and greys out both send controls before the timer starts.
        isCountdown = true;
        tvSendAgain.setVisibility(View.GONE);
        tvSendCode.setSelected(false);
        countDownTimer.start();
        // A first send moves to the code step; a resend is already on it.
        if (!isAgain) {
            setData(true);
        }
        // msg must not be null. Only "新账号" shows the extra code hint; any other value hides it.
        if (msg.equals("新账号")) {
            tvHintCode.setVisibility(View.VISIBLE);
        } else {
            tvHintCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system Back through back(), so on the code step it returns to phone entry.
        back();
    }

    private void back() {
        if (isVer) {
            setData(false);
        } else {
            finish();
        }
    }

    @Override
    public EditText getEtPhone() {
        return etPhone;
    }
}
