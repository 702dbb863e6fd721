/*
 * Lets the user verify a phone number with a code and bind it to a group, then hands the bound
 * number back to the caller. onCreate reads the mode and the current number from the launching
 * Intent, and initView shapes the form for that mode. Clicks then drive two AppContext requests.
 * The first sends a code and starts a 60-second countdown that locks the send button. The second
 * binds the number with the entered code. On an accepted bind the number is returned as the
 * "phone" extra with RESULT_OK.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

public class GroupBindPhoneActivity extends BaseActivity {
    /**
     * Mode read from the "type" extra, 0 when absent; initView handles only 0, 1 and 2, and any
     * other value leaves the layout's default labels.
     */
    private int type;
    /**
     * Number passed in via "phone"; it is replaced by the newly bound number just before being
     * sent back.
     */
    private String currentBindPhone;

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.et_user_code)
    EditText etUserCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_bind_phone);
        ButterKnife.bind(this);
        // Both extras must be read before initView, which uses them to fill the form.
        type = getIntent().getIntExtra("type",0);
        currentBindPhone = getIntent().getStringExtra("phone");
        initView();
    }

    private void initView(){
        tbTitleText.setText("绑定手机号");
        // Modes 0 and 1 show the current number in a disabled field, so the code request and the
        // bind both use that number; they differ only in the button text. Mode 2 leaves the field
        // editable and empty for a new number.
        switch (type){
            case 0:
                tvBindPhone.setText("当前号码");
                etBindPhone.setText(currentBindPhone);
                etBindPhone.setTextColor(getResources().getColor(R.color.hint));
                etBindPhone.setEnabled(false);
                btConfirm.setText("提交");
                break;
            case 1:
                tvBindPhone.setText("当前号码");
                etBindPhone.setText(currentBindPhone);
                etBindPhone.setTextColor(getResources().getColor(R.color.hint));
                etBindPhone.setEnabled(false);
                btConfirm.setText("下一步");
                break;
            case 2:
                tvBindPhone.setText("新绑定号码");
                etBindPhone.setHint("请输入要绑定手机号码");
                etBindPhone.setTextColor(getResources().getColor(R.color.black));
                btConfirm.setText("绑定");
                break;
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.tv_send_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_send_code:
                // The button is disabled and the countdown started before the request goes out, so
                // it stays locked for the full minute whether or not the request succeeds.
                tvSendCode.setEnabled(false);
                tvSendCode.setTextColor(getResources().getColor(R.color.hint));
                countDownTimer.start();
                AppContext.getInstance().getCode(etBindPhone.getText().toString(), "2", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String msg, String rows) throws Exception {
                        super.onSuccess(statusCode, msg, rows);
                        GroupBindPhoneActivity.this.toastShort("验证码发送成功");
                    }
                });
                break;
            case R.id.bt_confirm:
                // Both fields must be non-empty; in mode 0 or 1 the phone field is blank when no
                // "phone" extra was passed.
                if (etBindPhone.getText().toString().equals("") || etUserCode.getText().toString().equals("")){
                    toastShort("请输入完整信息");
                    break;
                }
                AppContext.getInstance().bindGroupPhone(etBindPhone.getText().toString(), etUserCode.getText().toString(), new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String msg, String rows) throws Exception {
                        super.onSuccess(statusCode, msg, rows);
                        // Only an exact match of the server message counts as a bound number; any
                        // other message on a success callback shows a retry toast and keeps the
                        // screen open.
                        if (msg.equals("验证成功")){
                            currentBindPhone = etBindPhone.getText().toString();
                            Intent intent = new Intent();
                            intent.putExtra("phone", currentBindPhone);
                            GroupBindPhoneActivity.this.setResult(RESULT_OK, intent);
                            GroupBindPhoneActivity.this.finish();
                        }else {
                            GroupBindPhoneActivity.this.toastShort("验证失败，请重试");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Built when the activity is constructed, before onCreate, so it already exists for the click
     * handler and onDestroy; it runs 60000 ms with a tick every 1000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000*60, 1000) {
        @Override
        public void onTick(long l) {
            // Remaining milliseconds are shown as whole seconds by integer division, e.g. 59400 ms
            // reads as 59S.
            tvSendCode.setText("重新发送（" + l /1000 + "S）");
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setTextColor(getResources().getColor(R.color.orange));
            tvSendCode.setText("发送验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from updating views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
