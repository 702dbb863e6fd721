/*
 * Binds or changes the user's phone number using a verification code. onCreate picks bind mode or
 * change mode from the "phone" extra. The send-code button calls AppContext.getCode for the new
 * number and starts a 60-second countdown that keeps the button disabled. Submit sends the new
 * number and the code to AppContext.changePhone and finishes with RESULT_OK half a second after
 * success. The countdown is cancelled in onDestroy.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

public class ModifyBindPhone extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.ll_now_bind)
    LinearLayout llNowBind;
    @BindView(R.id.tv_bind_phone_number_now)
    TextView tvBindPhoneNumberNow;
    @BindView(R.id.et_user_bind_phone_number_new)
    EditText etUserBindPhoneNumberNew;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_user_code)
    EditText etUserCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_msg)
    TextView tvMsg;


    /**
     * Created on the UI thread with the activity, so the delayed finish runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
        // A missing or empty "phone" extra selects bind mode, which hides the current-number row
        // and the message text. Otherwise the current number is shown.
        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            tbTitleText.setText("绑定手机号");
            tvMsg.setVisibility(View.GONE);
            llNowBind.setVisibility(View.GONE);
        } else {
            tbTitleText.setText("修改绑定手机号");
            tvBindPhoneNumberNow.setText(getIntent().getStringExtra("phone"));
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.tv_send_code, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_send_code:
                if (etUserBindPhoneNumberNew.getText().toString().equals("")) {
                    toastShort("请输入新的手机号");
                    return;
                }
                // The button is disabled and greyed before the request goes out. It stays that way
                // until onFinish re-enables it, whatever the outcome of the request.
                tvSendCode.setEnabled(false);
                tvSendCode.setTextColor(getResources().getColor(R.color.hint));
                countDownTimer.start();
                // The fixed "3" is passed along with the new number.
                AppContext.getInstance().getCode(etUserBindPhoneNumberNew.getText().toString(), "3", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int code, String msg, String data) throws Exception {
                        super.onSuccess(code, msg, data);
                        toastShort("发送成功");
                    }
                });
                break;
            case R.id.bt_submit:
                // Both fields must be non-empty. The code is not checked here; it is only passed
                // to changePhone.
                if (etUserBindPhoneNumberNew.getText().toString().equals("") || etUserCode.getText().toString().equals("")) {
                    toastShort("请输入完整信息");
                    return;
                }
                showProgress();

                AppContext.getInstance().changePhone(etUserBindPhoneNumberNew.getText().toString(), etUserCode.getText().toString(), new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int code, String msg, String data) throws Exception {
                        super.onSuccess(code, msg, data);
                        hideProgress();
                        toastShort("修改成功");
                        // The result is set 500 ms after success, not at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        super.onFailure(code, msg, data);
                        hideProgress();
                    }
                });
                break;
        }
    }

    /**
     * Counts down 60 000 ms in 1000 ms steps. The field initializer runs at construction, but
     * onTick only touches tvSendCode after start(), by which time binding has filled the field.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division turns the remaining milliseconds into whole seconds. For example,
            // 59 400 ms shows "59".
            tvSendCode.setText("重新发送（" + l / 1000 + "S）");
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, the orange colour and the original label that were
            // changed when the countdown began.
            tvSendCode.setEnabled(true);

            tvSendCode.setTextColor(getResources().getColor(R.color.orange));

            tvSendCode.setText("发送验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
