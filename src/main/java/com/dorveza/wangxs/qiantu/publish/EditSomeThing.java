/*
 * Edits a text and returns it with setResult instead of an event. It binds its views manually in
 * onCreate on the same layout as EditActivity, loads the "extra" text and keeps the "POSITION"
 * index. Confirm returns RESULT_OK with the untrimmed text as "DESCRIPTION" and the index as
 * "POSITION". Back returns RESULT_CANCELED. Both paths hide the keyboard before finishing.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;

public class EditSomeThing extends BaseActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.et_create_find_edit)
    EditText etCreateFindEdit;

    /**
     * Read once in onCreate and echoed back in the result.
     */
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_find_edit);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);


        tbTitleText.setText("编辑文字");
        tbTvRight.setText("完成");
        position = getIntent().getIntExtra("POSITION", 0);
        etCreateFindEdit.setText(getIntent().getStringExtra("extra"));


    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                // The caller's result handler receives the cancel code with no data.
                setResult(Activity.RESULT_CANCELED);
                hideInput();
                finish();
                break;
            case R.id.tb_tv_right:
                hideInput();
                Intent intent = new Intent();
                int position = getIntent().getIntExtra("POSITION", 0);
                // Unlike EditSaveActivity, the text is returned untrimmed.
                intent.putExtra("DESCRIPTION", etCreateFindEdit.getText().toString());
                intent.putExtra("POSITION", this.position);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Uses the edit field's window token, which stays valid only while the view is attached, so
     * both click paths call this before finish.
     */
    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) etCreateFindEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etCreateFindEdit.getWindowToken(), 0);
    }
}
