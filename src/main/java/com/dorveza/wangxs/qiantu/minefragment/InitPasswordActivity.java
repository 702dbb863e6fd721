/*
 * Lets the user set a password of 6 to 12 characters and submit it through AppContext. onCreate
 * binds the layout, sets the title and hands the password field to TextUtil.StringWatcher. The
 * confirm click validates the entry, and only on a success callback shows a toast and closes the
 * screen.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.dorveza.wangxs.qiantu.utils.TextUtil;

public class InitPasswordActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_password);
        ButterKnife.bind(this);
        tbTitleText.setText("设置密码");
        TextUtil.StringWatcher(etPassword);
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_confirm:
                // Empty input is caught first so it gets its own message instead of the length
                // message.
                if (TextUtils.isEmpty(etPassword.getText())){
                    toastCenter("请填写密码");
                    break;
                }
                // Both bounds are inclusive: 5 characters is rejected, 6 and 12 pass, and 13 is
                // rejected.
                if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 12){
                    toastCenter("密码长度在6到12位之间");
                    break;
                }
                // This handler overrides only the success callback, so on any other outcome the
                // screen stays open.
                AppContext.getInstance().setPassowrd(etPassword.getText().toString(), new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String msg, String rows) throws Exception {
                        super.onSuccess(statusCode, msg, rows);
                        InitPasswordActivity.this.toastShort("更新成功");
                        InitPasswordActivity.this.finish();
                    }
                });
                break;
        }
    }
}
