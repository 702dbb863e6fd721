/*
 * Shows the wallet cash balance and opens the recharge and withdrawal screens. The balance is
 * requested in onResume, so it is fetched again each time the fragment comes back to the
 * foreground, for example after returning from either of those screens. The value is kept in
 * money, which the withdrawal button passes on as the "money" extra.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

/**
 * 钱包-现金：余额，充值和提现入口
 */
public class MyCashFragment extends BaseFragment implements View.OnClickListener {
    TextView tvMoney;
    /**
     * Starts as "0.00", so a withdrawal screen opened before the first response arrives receives
     * that value.
     */
    private String money = "0.00";

    public static MyCashFragment newInstance() {
        return new MyCashFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash, container, false);
        tvMoney = view.findViewById(R.id.tv_money);
        view.findViewById(R.id.bt_recharge).setOnClickListener(this);
        view.findViewById(R.id.bt_withdrawal).setOnClickListener(this);
        return view;
    }

    /**
     * 充值或提现回来时余额重新获取
     */
    @Override
    public void onResume() {
        super.onResume();
        AppContext.getInstance().getCash(new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String result, String message) throws Exception {
                super.onSuccess(code, result, message);
                // Takes the "money" key of the response JSON as a string and stores it before
                // showing it, so the text on screen and the extra given to the withdrawal screen
                // are the same value.
                money = JSON.parseObject(result).getString("money");
                tvMoney.setText(money);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_recharge) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        } else if (v.getId() == R.id.bt_withdrawal) {
            startActivity(new Intent(getActivity(), WithDrawalActivity.class).putExtra("money", money));
        }
    }
}
