/*
 * Collects the card holder name, bank name, card number, phone and an SMS code, then submits them
 * to add a bank card. Tapping send-code asks the server for a code and starts a 60-second
 * countdown that keeps the send button disabled. Tapping confirm checks each field in turn. On
 * success the activity returns RESULT_OK and closes itself one second later. The timer is
 * cancelled in onDestroy.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity {


    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_bank_name)
    EditText edBankName;
    @BindView(R.id.ed_bank_card_num)
    EditText edBankCardNum;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Used only to delay finish after a successful submit.
     */
    private Handler handler = new Handler();
    /**
     * Runs for 60000 ms with a tick every 1000 ms. It is created once per activity and restarted
     * on each send-code tap.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, so 59500 ms shows as 59.
            tvSendCode.setText("重新发送（"+millisUntilFinished/1000+"S）");
        }

        @Override
        public void onFinish() {
            // When the count reaches zero, re-enables the send button and restores its orange
            // colour and original label.
            tvSendCode.setEnabled(true);
            tvSendCode.setTextColor(getResources().getColor(R.color.orange));
            tvSendCode.setText("发送验证码");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tbTitleText.setText("添加银行卡");
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not update tvSendCode after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tb_leftButton, R.id.tv_send_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tv_send_code:
                // Only an empty field is rejected; the number's format is not checked here.
                if(edPhone.getText().toString().equals("")){
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                tvSendCode.setEnabled(false);
                tvSendCode.setTextColor(getResources().getColor(R.color.hint));
                // The countdown starts as soon as the request is made. Only the success callback
                // shows a message.
                countDownTimer.start();
                AppContext.getInstance().getCode(edPhone.getText().toString(), "3", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int code, String data, String message) throws Exception {
                        super.onSuccess(code, data, message);
                        Toast.makeText(AddBankCardActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.bt_confirm:
                // Fields are checked in this order: holder name, phone, card number, bank name,
                // code. The first empty one shows its message and stops the submit.
                if(edUsername.getText().toString().equals("")){
                    Toast.makeText(this,"请输入持卡人姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(edPhone.getText().toString().equals("")){
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(edBankCardNum.getText().toString().equals("")){
                    Toast.makeText(this,"请输入银行卡号",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(edBankName.getText().toString().equals("")){
                    Toast.makeText(this,"请输入开户行名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(etCode.getText().toString().equals("")){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request body keys sent to addBankCard. The values are the raw field text,
                // not trimmed.
                Map<String,String> map = new HashMap<>();
                map.put("user_name", edUsername.getText().toString());
                map.put("bank_name", edBankName.getText().toString());
                map.put("bank_no", edBankCardNum.getText().toString());
                map.put("phone", edPhone.getText().toString());
                map.put("code", etCode.getText().toString());
                AppContext.getInstance().addBankCard(map, new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int code, String data, String message) throws Exception {
                        super.onSuccess(code, data, message);
                        // RESULT_OK tells the caller that a card was added. The one-second delay
                        // keeps the toast on screen before finish.
                        AddBankCardActivity.this.setResult(RESULT_OK);
                        Toast.makeText(AddBankCardActivity.this,"添加成功",Toast.LENGTH_SHORT).show();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AddBankCardActivity.this.finish();
                            }
                        },1000);

                    }
                });
                break;
            default:
                break;
        }
    }

}
