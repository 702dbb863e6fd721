/*
 * Password login screen. The phone and password fields feed a silent check that sets the login
 * button's selected state. Tapping login either re-runs the check with isSubmit true or, if it
 * already passed, sends the login request. A successful login stores the returned token, then
 * fetches the user profile; once the profile arrives, it records the user and opens the next
 * screen. Forget-password and register results arrive in onActivityResult with the phone and
 * password as extras and go straight through the same login path, and isRegister decides which
 * screen follows.
 */
package com.dorveza.wangxs.qiantu.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginParams;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: 密码登录界面
 */
public class LoginWithPassword extends BaseActivity implements TextWatcher {
    /**
     * 注册界面返回值
     */
    private static final int REGISTER = 0;
    /**
     * 忘记密码界面返回值
     */
    private static final int FORGET_PASSWORD = 1;

    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.bt_show_passowrd)
    ImageView btShowPassowrd;
    /**
     * Set only when a REGISTER result arrives. It is read in the profile callback to choose the
     * guide screen over the main screen.
     */
    private boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.changeToTrans(LoginWithPassword.this);   //修改状态栏

        setContentView(R.layout.activity_login_with_password);

        // Binding must follow setContentView, because the views it assigns exist only after the
        // layout is inflated. Every field use below depends on it.
        ButterKnife.bind(this);

        TextUtil.StringWatcher(etCode);
        tbTvRight.setText(R.string.register);
        // The toolbar's right text gets the register label but is hidden, so it does not show on
        // this screen.
        tbTvRight.setVisibility(View.GONE);

        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPhone.requestFocus();

        // Both fields share this activity as watcher, so any edit in either re-runs
        // setLogin(false) through afterTextChanged.
        etCode.addTextChangedListener(this);
        // The password starts masked. The show-password toggle swaps this method later.
        etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPhone.addTextChangedListener(this);

        // The keyboard request is deferred 500 ms with a one-shot Timer. run cancels the timer
        // first, so the timer's thread ends after this single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) etPhone.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etPhone, 0);
            }
        }, 500);
    }

    @OnClick({R.id.bt_login, R.id.tv_forget_password, R.id.tb_leftButton, R.id.tb_tv_right,R.id.bt_show_passowrd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The button's selected state holds the last check result. An unselected button
                // re-runs the check with isSubmit true instead of logging in, and only a selected
                // button sends the request.
                if (!btLogin.isSelected()) {
                    setLogin(true);
                } else {
                    login(etPhone.getText().toString(), etCode.getText().toString());
                }
                break;
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivityForResult(intent, FORGET_PASSWORD);
                break;
            case R.id.bt_show_passowrd:
                // Selected means the password is shown in clear text.
                btShowPassowrd.setSelected(!btShowPassowrd.isSelected());
                if (btShowPassowrd.isSelected()) {
                    etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation swap.
                etCode.setSelection(etCode.getText().length());
                break;
            default:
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
        // Runs after every edit in either field and re-validates with isSubmit false, so typing
        // never submits.
        setLogin(false);
    }

    /**
     * Selects btLogin only when both checks pass. Because && short-circuits, a failing phone check
     * means isRightPassword is never called, so the password check gets no chance to react to
     * isSubmit.
     */
    public void setLogin(boolean isSubmit) {

        if (TextUtil.verifyPhone(etPhone.getText().toString(), isSubmit)
                && TextUtil.isRightPassword(etCode.getText().toString(), isSubmit)) {

            btLogin.setSelected(true);
        } else {
            btLogin.setSelected(false);
        }

    }


    /**
     * 获取返回值登录
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled child screen returns without logging in. Any other result code is treated as
        // success and its extras are read.
        if (resultCode == RESULT_CANCELED) {
            return;
        }


        switch (requestCode) {
            case FORGET_PASSWORD:
                // The child screen hands back the credentials as "phone" and "password" extras,
                // which are used to log in directly without retyping.
                login(data.getStringExtra("phone"), data.getStringExtra("password"));
                // Stores the int 1 under "var1" in the private "MyPreferences" file. commit writes
                // synchronously on the main thread.
                SharedPreferences sharedPreferences = this.getSharedPreferences("MyPreferences", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("var1",1);
                editor.commit();
                break;

            case REGISTER:
                // Set before login so that the profile callback later routes to the guide screen.
                isRegister = true;
                login(data.getStringExtra("phone"), data.getStringExtra("password"));
                break;


        }


    }


    /**
     * Sends the credentials with type "1", doing the network work on the io scheduler and handling
     * the reply on the main thread. The profile request is issued only inside the login success
     * callback, so the token is always stored before getUserInfo is sent.
     */
    private void login(String phone, String password) {
        LoginParams params = new LoginParams();
        params.setUsername(phone);
        params.setPassword(password);

        params.setType("1");
        HttpApi.getInstance()
                .getService(UserService.class)
                .login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<BaseData<LoginBean>>(LoginWithPassword.this, true, true) {
            @Override
            public void onHandleSuccess(BaseData<LoginBean> baseData) {
                super.onHandleSuccess(baseData);
                String token = baseData.data.token;
                // A reply without a token stops here with a toast, so no token is stored and no
                // profile is fetched.
                if (token == null) {
                    AppContext.showToast(R.string.please_re_login_for_lost_data);
                    return;
                }
                // Stored before getUserInfo is sent, which carries no parameters of its own.
                UserUtils.setToken(token, LoginWithPassword.this);

                HttpApi.getInstance().getService(UserService.class).getUserInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpObserver<BaseData<UserBean>>(LoginWithPassword.this, true, true) {
                            @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
                            @Override
                            public void onHandleSuccess(BaseData<UserBean> baseData) {
                                super.onHandleSuccess(baseData);
                                UserUtils.login(baseData.data);
                                // isRegister is read when the profile arrives, so a REGISTER
                                // result takes the guide-screen path and every other login goes to
                                // the main screen.
                                if (isRegister) {
                                    UIHelper.showGuideAttentionActivity(LoginWithPassword.this);
                                } else {
                                    UIHelper.showMainActivity(LoginWithPassword.this);
                                }
                                }
                        });
            }
        });
    }
}
