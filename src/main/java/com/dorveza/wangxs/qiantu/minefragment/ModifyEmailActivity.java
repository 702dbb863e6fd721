/*
 * Lets the user set the bound email address by reusing the unbind-bank-card layout, with its
 * password field turned into an email field. The current address, passed in the "EMAIL" extra, is
 * shown only as the hint, so the field starts empty and the address must be typed in. Submitting
 * sends the text to AppContext.updateUserInfo with the code "2". On success a toast shows, and one
 * second later the activity returns RESULT_OK and finishes; on failure the progress indicator is
 * only hidden.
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

public class ModifyEmailActivity extends BaseActivity{

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.bt_unbind)
    Button btUnbind;

    /**
     * Created when the activity is constructed on the main thread, so its delayed runnables also
     * run on the main thread.
     */
    private Handler handler =new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids ed_password and bt_unbind come from the bank-card layout; only the hint, input
        // type and title are changed here.
        setContentView(R.layout.activity_unbind_bankcard);
        ButterKnife.bind(this);
        String E_MAIL = getIntent().getStringExtra("EMAIL");

        if(TextUtils.isEmpty(E_MAIL)){
            edPassword.setHint("请输入绑定邮箱账号");
        }else {
            edPassword.setHint(getIntent().getStringExtra("EMAIL"));
        }
        // The email-address variation changes the soft keyboard layout; it does not check the
        // text.
        edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        tbTitleText.setText("编辑邮箱");
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_unbind:

                // Only an exactly empty string is rejected, so input made only of spaces is sent
                // as typed.
                if(edPassword.getText().toString().equals("")){
                    toastShort("请输入绑定邮箱账号");
                }else {
                    showProgress();
                    //更新用户信息
                AppContext.getInstance().updateUserInfo(edPassword.getText().toString(), "2", new BaseDataResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, String message, String data) throws Exception {
                        super.onSuccess(statusCode, message, data);
                        toastShort("更新成功");
                        hideProgress();
                        // The result is set 1000 ms after success rather than at once, so this
                        // screen stays open while the toast shows; the caller learns of the update
                        // only through RESULT_OK.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onFailure(int statusCode, String message, String data) {
                        // No result is set on failure, and the screen stays open so the user can
                        // submit again.
                        super.onFailure(statusCode, message, data);
                        hideProgress();
                    }
                });}
                break;
        }
    }
}
