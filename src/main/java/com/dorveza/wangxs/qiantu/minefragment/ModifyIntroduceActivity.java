/*
 * Edits the user's introduction text. The field starts with the string passed in the launching
 * intent under "instroduce". Tapping 完成 sends the current text through AppContext.updateUserInfo
 * with the type argument "4". Success shows a toast, sets RESULT_OK and closes the screen a second
 * later. Failure only hides the progress indicator and leaves the text in place for another try.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

public class ModifyIntroduceActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.et_create_find_edit)
    EditText etCreateFindEdit;

    /**
     * Main-thread handler used for the delayed finish after a successful update.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_find_edit);
        ButterKnife.bind(this);
        
        // A missing extra leaves the field empty.
        etCreateFindEdit.setText(getIntent().getStringExtra("instroduce"));

        tbTitleText.setText("编辑简介");
        tbTvRight.setText("完成");
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                showProgress("更新中");

                // The text is sent as typed, including an empty string, with no check on this
                // side.
                AppContext.getInstance().updateUserInfo(etCreateFindEdit.getText().toString(), "4", new BaseDataResponseHandler(this){
                    @Override
                    public void onFailure(int statusCode, String message, String data) {
                        super.onFailure(statusCode, message, data);

                        hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, String message, String data) throws Exception {
                        super.onSuccess(statusCode, message, data);

                        hideProgress();

                        toastShort("更新成功");
                        setResult(RESULT_OK);

                        // Waits 1000 ms after setting RESULT_OK, so the caller gets the result
                        // once the activity finishes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                });
                break;
        }
    }
}
