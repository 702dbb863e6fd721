/*
 * Shows the user's certification status and offers the next step for it. onCreate binds the views
 * and calls getData, which asks the server for the status, stores it in state and lets initView
 * pick the image, texts and button for it. onViewClicked reads the same state to decide what the
 * confirm button does. Returning from any started activity calls getData again, so the screen is
 * refreshed after an application is made.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

public class ApplyStatusActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Starts at 3, the not-certified value, until the server answers; initView only runs from a
     * successful response.
     */
    private int state = 3;//0-已提交，1-已通过，2-未通过，3-未认证


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_state);
        ButterKnife.bind(this);
        tbTitleText.setText("认证申请");

        getData();
    }

    private void initView() {
        // A state outside 0 to 3 matches no case and leaves the views as the layout defines them.
        switch (state) {
            case 0:
                setStateImage(R.drawable.img_certification_submitted);
                tvState.setText(R.string.certification_submit);
                tvMsg.setText(R.string.certification_submit_msg);
                btConfirm.setText("返回");
                btConfirm.setVisibility(View.VISIBLE);
                break;
            case 1:
                setStateImage(R.drawable.img_certified);
                tvState.setText(R.string.authorized);
                tvMsg.setText(R.string.authorized_msg);
                // Once certified there is nothing more to do, so the button is hidden, and the
                // matching case in onViewClicked does nothing.
                btConfirm.setVisibility(View.GONE);
                break;
            case 2:
                setStateImage(R.drawable.img_certification_failed);
                tvState.setText(R.string.certification_failed);
                tvMsg.setText(R.string.certification_failed_msg);
                btConfirm.setText("重新申请");
                btConfirm.setVisibility(View.VISIBLE);
                break;
            case 3:
                setStateImage(R.drawable.img_unauthorized);
                tvState.setText(R.string.unauthorized);
                tvMsg.setText(R.string.unauthorized_msg);
                btConfirm.setText("申请认证");
                btConfirm.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches on every return regardless of request or result code, so backing out of the
        // application screen also triggers a request.
        getData();
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_confirm:
                switch (state) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        break;
                    case 2:
                        // Request codes 1 for reapplying and 0 for a first application are not
                        // told apart in onActivityResult.
                        startActivityForResult(new Intent(this, ApplyAuthenticationActivity.class), 1);
                        break;
                    case 3:
                        startActivityForResult(new Intent(this, ApplyAuthenticationActivity.class), 0);
                        break;
                }
                break;
        }
    }

    private void getData() {
        AppContext.getInstance().getApplayStatus(new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, String result, String msg) throws Exception {
                super.onSuccess(statusCode, result, msg);
                // fastjson's getIntValue gives 0 when the status key is absent, which both
                // switches treat as submitted.
                ApplyStatusActivity.this.state = JSON.parseObject(result).getIntValue("status");
               ApplyStatusActivity.this. initView();
            }

            @Override
            public void onFailure(int statusCode, String result, String msg) {
                super.onFailure(statusCode, result, msg);
                // On failure the confirm button is hidden, so no action is offered for a state the
                // server did not report.
                ApplyStatusActivity.this. btConfirm.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Takes Object so Glide can be handed a drawable resource id directly and load it into
     * ivState.
     */
    private void setStateImage(Object object) {
        Glide.with(this)
                .load(object)
                .into(ivState);
    }
}
