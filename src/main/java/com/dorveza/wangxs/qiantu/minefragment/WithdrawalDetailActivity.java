/*
 * Shows a withdrawal detail screen: onCreate inflates the layout, binds the views, reports
 * RESULT_OK to the caller, sets the title and fills the date field from getTime(); the toolbar
 * left button and the back button both just close the screen through onViewClicked.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;

public class WithdrawalDetailActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bt_back)
    Button btBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_detail);
        ButterKnife.bind(this);
        // The result is set before any close path, so the caller sees RESULT_OK whether the screen
        // ends through either button or the system back key.
        setResult(Activity.RESULT_OK);
        tbTitleText.setText("提现详情");
        tvDate.setText(getTime());
    }


    @OnClick({R.id.tb_leftButton,R.id.bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
