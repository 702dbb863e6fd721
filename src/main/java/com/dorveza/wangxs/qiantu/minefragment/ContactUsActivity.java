/*
 * Shows a contact screen. onCreate binds the views, sets the title, hides the right toolbar text
 * and then requests the contact data once. The success callback parses the returned JSON object
 * and fills the phone, fax and email rows, each with a label in front. The left toolbar button
 * finishes the activity.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_chuanzhenhao)
    TextView tvChuanzhenhao;
    @BindView(R.id.tv_email_address)
    TextView tvEmailAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        initView();
        // Must run after ButterKnife.bind, because the callback writes into the bound TextViews.
        getData();
    }

    private void getData() {
        AppContext.getInstance().getContatUs(new BaseDataResponseHandler(this) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                // If a key is missing from the object, getString returns null, and string
                // concatenation then shows "null" after the label.
                JSONObject contact = JSON.parseObject(data);
                tvTelephone.setText("联系电话：" + contact.getString("phone"));
                tvChuanzhenhao.setText("传真号：" + contact.getString("fax"));
                tvEmailAddress.setText("邮箱地址：" + contact.getString("email"));
            }
        });
    }

    public void initView(){
        tbTitleText.setText("联系我们");
        tbTvRight.setVisibility(View.GONE);
    }
    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }
}
