/*
 * Lets the user top up a balance through WeChat Pay. The amount field accepts only money input,
 * capped at 200 by CashInputFilter, and afterTextChanged enables the recharge button only for a
 * non-empty amount of at most 200. Tapping the button sends the amount through
 * AppContext.recharge, and wxPay parses the response message into WeChat payment parameters and
 * sends them to the WeChat API. The outcome comes back later as a String event on the event bus,
 * which is why the activity registers in onCreate and unregisters in onDestroy.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.WxPayEntity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.CashInputFilter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.et_withdrawal_number)
    EditText etWithdrawalNumber;
    @BindView(R.id.bt_recharge)
    Button btRecharge;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        tbTitleText.setText("充值");
        InputFilter[] filters = {new CashInputFilter(etWithdrawalNumber, 200.0)};//只能输入金额
        etWithdrawalNumber.setFilters(filters);
        etWithdrawalNumber.addTextChangedListener(this);
        etWithdrawalNumber.addTextChangedListener(this);
        // WeChat is the only payment method on the screen and is shown selected from the start.
        tvWechatPay.setSelected(true);
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.tb_leftButton, R.id.bt_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_recharge:

                AppContext.getInstance().recharge(etWithdrawalNumber.getText().toString(), new BaseDataResponseHandler(RechargeActivity.this) {
                    @Override
                    public void onSuccess(int statusCode, String msg, String obj) throws Exception {
                        super.onSuccess(statusCode, msg, obj);
                        wxPay(msg);
                    }
                });


                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // isEmpty is checked first so parseDouble never sees an empty string. For example, "150.5"
        // enables the button, while "200.01" or an empty field disables it.
        if (!TextUtils.isEmpty(editable.toString()) && Double.parseDouble(editable.toString())<=200) {
            btRecharge.setEnabled(true);
        } else {
            btRecharge.setEnabled(false);
        }
    }

    /**
     * Runs on the main thread for every String posted on the default bus while the activity is
     * registered. Only the two exact WeChat results act: "微信支付成功" (success) shows a toast and
     * closes the activity, and "微信支付失败" (failure) asks the user to retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessed(String result) {
        if (result.equals("微信支付成功")) {
            toastShort("充值成功");
            finish();
        } else if (result.equals("微信支付失败")){
            toastShort("支付失败请重试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void wxPay(String result) {
        // An empty response means no payment can start, so the user gets a failure toast and
        // nothing is sent to WeChat.
        if (TextUtils.isEmpty(result)) {
            toastShort("支付失败");
            return;
        }
        WxPayEntity wxPayEntity = JSON.parseObject(result, WxPayEntity.class);
        PayReq request = new PayReq();
        request.appId = wxPayEntity.getAppid();
        request.partnerId = wxPayEntity.getPartnerid();
        request.prepayId = wxPayEntity.getPrepayid();
        request.nonceStr = wxPayEntity.getNoncestr();
        // The timestamp is turned into a string by concatenation, because that is how it is
        // assigned to the PayReq field.
        request.timeStamp = wxPayEntity.getTimestamp() + "";
        request.packageValue = wxPayEntity.getPackageX();
        request.sign = wxPayEntity.getSign();
        AppContext.wxApi.sendReq(request);
    }
}
