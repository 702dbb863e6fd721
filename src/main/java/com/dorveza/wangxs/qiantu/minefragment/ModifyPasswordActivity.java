/*
 * Changes the account password using three fields: the current password, the new one and the new
 * one repeated. On confirm, each field must pass TextUtil.isRightPassword, and the two new entries
 * must match exactly. Only then are all three values sent in a map to AppContext.changePassword.
 * Success shows a toast and closes the screen at once. No onFailure is overridden here, so error
 * handling is left to BaseDataResponseHandler.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_modify_password_old_password)
    EditText etModifyPasswordOldPassword;
    @BindView(R.id.et_modify_password_new_password)
    EditText etModifyPasswordNewPassword;
    @BindView(R.id.et_modify_password_new_password_confirm)
    EditText etModifyPasswordNewPasswordConfirm;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        tbTitleText.setText("修改密码");

        TextUtil.StringWatcher(etModifyPasswordOldPassword);
        TextUtil.StringWatcher(etModifyPasswordNewPassword);
        TextUtil.StringWatcher(etModifyPasswordNewPasswordConfirm);
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_confirm:
                // The checks run in the order new, old, confirm, and the first failure returns
                // without any message from this method. isRightPassword is called with true each
                // time.
                if (!TextUtil.isRightPassword(etModifyPasswordNewPassword.getText().toString(), true)) return;
                if (!TextUtil.isRightPassword(etModifyPasswordOldPassword.getText().toString(), true)) return;
                if (!TextUtil.isRightPassword(etModifyPasswordNewPasswordConfirm.getText().toString(), true)) return;

                // The comparison is exact and case-sensitive. For example, "abc123" against
                // "abc123 " fails because of the trailing space.
                if (!etModifyPasswordNewPasswordConfirm.getText().toString().equals(etModifyPasswordNewPassword.getText().toString())) {
                    toastShort("输入的两次密码不一致");
                    return;
                }

                // The keys are the request parameter names. The confirm value is sent as well,
                // even though it was just checked to equal the new password.
                Map<String, String> map = new HashMap<>();
                map.put("old_password", etModifyPasswordOldPassword.getText().toString());
                map.put("password", etModifyPasswordNewPassword.getText().toString());
                map.put("confirm_password", etModifyPasswordNewPasswordConfirm.getText().toString());

                showProgress();
                AppContext.getInstance().changePassword(map, new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String message, String data) throws Exception {
                        super.onSuccess(statusCode, message, data);
                        toastShort("更新成功");
                        // Finishes immediately without setting a result code, unlike the image and
                        // introduction screens.
                        finish();
                    }
                });
                break;
        }
    }
}
