/*
 * Lets the user change their nickname on a screen that reuses the unbind-bank-card layout: the
 * password field holds the new name and the unbind button, relabelled "完成", submits it. onCreate
 * sets the title and uses any NICKNAME extra as the hint. onClick either closes on the back button
 * or sends the trimmed text to updateUserInfo with type "1". A successful update shows a toast,
 * hides progress and, one second later, returns RESULT_OK and closes. A failed update only hides
 * progress.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

/**
 * 修改昵称，提交类型为1
 */
public class ModifyNiKeNameActivity extends BaseActivity implements View.OnClickListener {
    EditText edPassword;
    /**
     * Main-thread Handler used to delay closing the screen after a successful update.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_bankcard);
        ((TextView) findViewById(R.id.tb_titleText)).setText("修改昵称");
        edPassword = findViewById(R.id.ed_password);
        Button btUnbind = findViewById(R.id.bt_unbind);
        // The current nickname is only a hint, not text, so pressing done without typing is
        // rejected rather than resending the old name.
        if (TextUtils.isEmpty(getIntent().getStringExtra("NICKNAME")))
            edPassword.setHint("请输入昵称");
        else {
            edPassword.setHint(getIntent().getStringExtra("NICKNAME"));
        }
        btUnbind.setText("完成");
        btUnbind.setOnClickListener(this);
        findViewById(R.id.tb_leftButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_unbind:
                // Whitespace-only input trims to "" and is refused before any request or progress
                // dialog.
                if (edPassword.getText().toString().trim().equals("")) {
                    toastShort("请输入昵称");
                    return;
                }
                showProgress();
                AppContext.getInstance().updateUserInfo(edPassword.getText().toString().trim(), "1", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int code, String result, String message) throws Exception {
                        super.onSuccess(code, result, message);
                        toastShort("更新成功");
                        hideProgress();
                        // The one-second delay lets the success toast appear before the screen
                        // closes, and the caller receives RESULT_OK only on this path.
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
