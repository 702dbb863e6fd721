/*
 * Phone registration screen. The phone, verification code and password fields and an agreement
 * toggle feed next, which keeps the submit button's selected state in step with validation and,
 * when asked to submit, posts the registration. Tapping send-code validates the phone, disables
 * the link for a 60-second countdown and requests a code. After a successful registration it sets
 * a shared-preferences flag and returns the phone and password to the caller as RESULT_OK extras,
 * leaving the login to the screen that started it. The countdown timer is owned here and cancelled
 * in onDestroy.
 */
package com.dorveza.wangxs.qiantu.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.factory.api.request.account.GetVerifyCodeParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.PhoneRegisterParams;
import com.dorveza.wangxs.qiantu.factory.api.result.AccountModel;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;
import com.dorveza.wangxs.qiantu.factory.data.helper.AccountHelper;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description: 注册界面
 */
public class RegisterActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Copies of the three inputs, taken by next. The success callback reads name and pwd from here
     * rather than from the views.
     */
    String name;
    String pwd;
    String code;

    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    @BindView(R.id.bt_show_passowrd)
    ImageView btShowPassowrd;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.changeToTrans(RegisterActivity.this);   //修改状态栏

        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);

        TextUtil.StringWatcher(etPwd);
        // The agreement starts out accepted, and tv_agree taps toggle it.
        tvAgree.setSelected(true);

        etUser.setFocusable(true);
        etUser.setFocusableInTouchMode(true);
        etUser.requestFocus();

        // Keeps the keyboard visible when this window gets focus, so it shows for etUser right
        // away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // All three fields share this activity as watcher, so any edit re-runs next(false).
        etPwd.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etUser.addTextChangedListener(this);
        // The code field is shown as plain text.
        etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @OnClick({R.id.tb_leftButton, R.id.tv_send_code, R.id.bt_login, R.id.tv_agreement, R.id.tv_policy, R.id.tv_agree,R.id.bt_show_passowrd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_send_code:
                // An invalid phone aborts before the link is disabled or the countdown starts. The
                // phone is checked with isSubmit true, as on submit.
                if (!TextUtil.verifyPhone(etUser.getText().toString(), true)) return;
                // The link is disabled and the countdown started before the request is sent, so
                // even a failed request locks the link for the full 60 seconds.
                setViewEnable(tvSendCode, false);
                countDownTimer.start();
                GetVerifyCodeParams params = new GetVerifyCodeParams();
                params.setType("2");
                params.setUsername(etUser.getText().toString());
                AccountHelper.getVerifyCode(params, new DataSource.Callback<AccountModel>() {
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
            case R.id.bt_login:
                // Submit path: the same checks run with isSubmit true and, if they all pass, the
                // registration is sent.
                next(true);
                break;
            case R.id.tv_agree:
                // Toggling changes the agreement state, so next(false) re-runs to update the
                // button without submitting.
                tvAgree.setSelected(!tvAgree.isSelected());
                next(false);
                break;
            case R.id.tv_agreement:
                UIHelper.showPublicWebViewActivity(this, "千途用户协议", "http://app.portal.example/wap/treaty/index/id/1");
                break;
            case R.id.tv_policy:
                UIHelper.showPublicWebViewActivity(this, "隐私政策", "http://app.portal.example/wap/treaty/index/id/2");
                break;
            case R.id.bt_show_passowrd:
                btShowPassowrd.setSelected(!btShowPassowrd.isSelected());
                if (btShowPassowrd.isSelected()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(etPwd.getText().length());
                break;
            default:
                break;
        }
    }


    /**
     * Counts down 60 000 ms, ticking every 1000 ms. Each tick writes the remaining time into
     * tvSendCode, and onFinish re-enables the link and restores its label. It is a field, so every
     * send-code tap starts the same instance.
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
        // Cancelled before super, so no tick or finish touches tvSendCode after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit and re-validates with isSubmit false, so typing never submits.
        next(false);
    }

    /**
     * 校验输入并更新按钮状态，isSubmit 为真时提交注册
     */
    public void next(boolean isSubmit) {

        // The inputs are copied into pwd, name and code on every call, including the silent calls
        // from text changes.
        pwd = etPwd.getText().toString();
        name = etUser.getText().toString();
        code = etCode.getText().toString();

        // The checks run left to right and stop at the first failure through &&. For example, if
        // verifyPhone fails, the code, password and agreement checks are never called and the
        // button is unselected, so with isSubmit true only the first failing check gets to react.
        if (TextUtil.verifyPhone(name, isSubmit) && TextUtil.isRightVerificationCode(code, isSubmit)
                && TextUtil.isRightPassword(pwd, isSubmit) && TextUtil.isAgree(tvAgree, isSubmit)) {
            btLogin.setSelected(true);
            // The button is selected first either way. Only a submit call goes on to build and
            // send the request.
            if (isSubmit) {
                PhoneRegisterParams params = new PhoneRegisterParams();
                params.setCode(code);
                params.setPassword(pwd);
                params.setUsername(name);
                params.register_type=1;

                HttpApi.getInstance()
                        .getService(UserService.class)
                        .registerPhone(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpObserver<BaseData<UserBean>>(this, true, true) {
                            @Override
                            public void onHandleSuccess(BaseData<UserBean> baseData) {
                                super.onHandleSuccess(baseData);
                                // Sets the SharedConstants.REGISTER flag to true before the screen
                                // closes.
                                SharedPrefsUtil.getInstance().putBoolean(SharedConstants.REGISTER, true);
                                Intent intent = new Intent();
                                intent.putExtra("phone", name);
                                intent.putExtra("password", pwd);
                                // The caller gets the credentials back as "phone" and "password"
                                // extras under RESULT_OK. Leaving through tb_leftButton sets no
                                // result, so the caller sees a cancelled result.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
            }
        } else {
            // Any failed check, silent or submitted, leaves the button unselected.
            btLogin.setSelected(false);
        }
    }
}
