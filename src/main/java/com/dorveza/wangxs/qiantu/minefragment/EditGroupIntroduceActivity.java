/*
 * Collects a group introduction and hands it back to the caller. The confirm button returns the
 * text under the "introduce" extra with RESULT_OK, and the back button returns RESULT_CANCELED. It
 * reuses a shared edit layout and sets its title, hint and button label in code.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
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
import com.dorveza.wangxs.qiantu.application.BaseActivity;

public class EditGroupIntroduceActivity extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_some)
    EditText etSome;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_something);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        tbTitleText.setText("驿站简介");
        etSome.setHint("请输入驿站简介");
        btConfirm.setText("完成");
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.bt_confirm:
                // Only an empty string is refused; text made only of spaces passes this check and
                // is returned as is.
                if (TextUtils.isEmpty(etSome.getText().toString())) {
                    toastShort("请输入驿站简介");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("introduce", etSome.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
