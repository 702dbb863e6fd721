/*
 * Password-reset screen that takes a phone number, a verification code and a new password. Sending
 * a code validates the phone, locks the send button and starts a 60-second countdown before the
 * request goes out. Every edit to any field re-runs validation silently and stores the result in
 * btLogin's selected state. The submit tap reads that state. On success, the phone and password go
 * back to the caller after a short delay, and the countdown is cancelled when the screen is
 * destroyed.
 */
package com.dorveza.wangxs.qiantu.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.factory.api.request.account.GetVerifyCodeParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.RetrievePwdParams;
import com.dorveza.wangxs.qiantu.factory.api.result.AccountModel;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;
import com.dorveza.wangxs.qiantu.factory.data.helper.AccountHelper;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

public class ForgetPasswordActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.bt_show_passowrd)
    ImageView btShowPassowrd;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Created when the activity is constructed on the main thread. It runs the delayed finish
     * after a successful reset.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.changeToTrans(this);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        // The phone field takes focus, and the keyboard is forced visible when the screen opens.
        etUser.setFocusable(true);
        etUser.setFocusableInTouchMode(true);
        etUser.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // All three fields share this watcher, so an edit to any one re-checks all of them.
        etPwd.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etUser.addTextChangedListener(this);
        TextUtil.StringWatcher(etPwd);
    }

    @OnClick({R.id.tb_leftButton, R.id.tv_send_code, R.id.bt_show_passowrd, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_send_code:

                // An invalid phone returns early, and the button and timer stay untouched.
                if (!TextUtil.verifyPhone(etUser.getText().toString(), true)) {
                    return;
                }
                // The button is locked and the countdown started before the request. Both
                // callbacks only show a toast, so the button stays locked until the timer finishes
                // whatever the outcome.
                setViewEnable(tvSendCode, false);
                countDownTimer.start();

                GetVerifyCodeParams getVerifyCodeParams = new GetVerifyCodeParams();
                getVerifyCodeParams.setType("1");
                getVerifyCodeParams.setUsername(etUser.getText().toString());
                AccountHelper.getVerifyCode(getVerifyCodeParams, new DataSource.Callback<AccountModel>() {
                    @Override
                    public void onDataNotAvailable(int strRes) {
                        AppContext.showToast(strRes);
                    }

                    @Override
                    public void onDataLoaded(AccountModel accountModel) {
                        AppContext.showToast(accountModel.getMsg());
                    }
                });

                break;
            case R.id.bt_show_passowrd:
                // Selected means the password is shown as plain text. The cursor is moved back to
                // the end after the transformation changes.
                btShowPassowrd.setSelected(!btShowPassowrd.isSelected());
                if (btShowPassowrd.isSelected()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(etPwd.getText().length());
                break;
            case R.id.bt_login:

                // The selected state is the "all fields valid" flag kept by setLogin(false). When
                // it is not set, setLogin(true) re-validates with hints.
                if (btLogin.isSelected()) {
                    showProgress();
                    RetrievePwdParams retrievePwdParams = new RetrievePwdParams();
                    retrievePwdParams.setCode(etCode.getText().toString());
                    retrievePwdParams.setPassword(etPwd.getText().toString());
                    retrievePwdParams.setUsername(etUser.getText().toString());

                    AccountHelper.retrievePwd(retrievePwdParams, new DataSource.Callback<AccountModel>() {
                        @Override
                        public void onDataNotAvailable(int strRes) {

                            AppContext.showToast(strRes);
                            hideProgress();
                        }

                        @Override
                        public void onDataLoaded(AccountModel accountModel) {


                            if (accountModel.getCode() == 200) {
                                AppContext.showToast("修改成功");


                                // The 500 ms delay leaves the success toast visible before
                                // finish(). Phone and password are read when the runnable runs,
                                // not when the response arrives.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        intent.putExtra("phone", etUser.getText().toString());
                                        intent.putExtra("password", etPwd.getText().toString());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }, 500);


                            } else {
                                AppContext.showToast(accountModel.getMsg());
                            }
                            // Runs for both outcomes right away, before the delayed finish.
                            hideProgress();
                        }
                    });
                } else {
                    setLogin(true);
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit re-evaluates the fields with hints off.
        setLogin(false);
    }


    public void setLogin(boolean isHint) {
        // The && short-circuits in the order phone, code, password. With isHint true, only
        // validators up to the first failure are called, so at most that failure gets a hint.
        if (TextUtil.verifyPhone(etUser.getText().toString(), isHint) && TextUtil.isRightVerificationCode(etCode.getText().toString(), isHint)
                && TextUtil.isRightPassword(etPwd.getText().toString(), isHint)) {
            btLogin.setSelected(true);
        } else {
            btLogin.setSelected(false);
        }

    }

    /**
     * Ticks every 1000 ms for 60000 ms, rewriting the send button's label with the remaining time.
     * onFinish unlocks the button and restores its label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setRemainTime(tvSendCode, millisUntilFinished);
        }

        @Override
        public void onFinish() {
            setViewEnable(tvSendCode, true);
            tvSendCode.setText("发送验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating tvSendCode after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
