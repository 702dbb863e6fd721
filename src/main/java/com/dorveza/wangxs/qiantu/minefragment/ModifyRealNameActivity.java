/*
 * Lets the user change their real name: the screen reuses a single-field layout, shows the current
 * name as a hint, and on confirm sends the new value through AppContext.updateUserInfo. A progress
 * indicator spans the request. On success the activity waits one second, then returns RESULT_OK to
 * its caller and closes; on failure it only hides the progress and stays open.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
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

/**
 * 修改真实姓名类
 */
public class ModifyRealNameActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.bt_unbind)
    Button btUnbind;
    /**
     * Main-thread handler that schedules the delayed result-and-finish after a successful update.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_bankcard);
        ButterKnife.bind(this);
        tbTitleText.setText("修改真实姓名");
        // The current name arrives as the REALNAME extra and is shown only as a hint, so the field
        // itself starts empty; a missing or empty extra falls back to a prompt.
        if (TextUtils.isEmpty(getIntent().getStringExtra("REALNAME")))
            edPassword.setHint("请输入真实姓名");
        else {
            edPassword.setHint(getIntent().getStringExtra("REALNAME"));
        }
        // Plain text input with the person-name variation, replacing whatever input type the
        // shared layout declares for this field.
        edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        btUnbind.setText("完成");
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_unbind:
                // Only an exactly empty string is rejected; input made only of spaces passes
                // through to the request.
                if (edPassword.getText().toString().equals("")) {
                    toastShort("请输入真实姓名");
                    return;
                }
                // Progress is shown before the call and hidden in both onSuccess and onFailure.
                showProgress();
                AppContext.getInstance().updateUserInfo(edPassword.getText().toString(), "3", new BaseDataResponseHandler(ModifyRealNameActivity.this) {
                    @Override
                    public void onSuccess(int code, String result, String message) throws Exception {
                        super.onSuccess(code, result, message);
                        toastShort("更新成功");
                        hideProgress();
                        // After one second the caller receives RESULT_OK and the screen closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(int code, String err, String msg) {
                        super.onFailure(code, err, msg);
                        hideProgress();
                    }
                });
                break;
        }
    }
}
