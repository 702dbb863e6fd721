/*
 * Shows a screen that reports the network connection as unavailable, with a toolbar back button
 * that closes it. The layout comes from getLayoutID, and setupView sets the title text.
 */
package com.dorveza.wangxs.qiantu.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;

public class NoNetworkActivity extends BaseNewActivity {

    @BindView(R.id.tb_titleText)
    TextView tvTitle;

    @Override
    protected void setupView() {
        tvTitle.setText("网络连接不可用");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_no_network;
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked(View view) {
        // The switch handles only the back-button id, the only view this method is bound to.
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
        }
    }
}
