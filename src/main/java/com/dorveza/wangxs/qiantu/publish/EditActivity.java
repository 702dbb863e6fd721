/*
 * Edits one piece of text for a caller. It opens with the "extra" string selected at its end and
 * keeps the "POSITION" index. The confirm button posts an EDIT_TEXT event carrying the trimmed
 * text and the index, while the back button posts nothing. Both buttons then close the screen and
 * the keyboard.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.EditBean;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends BaseNewActivity {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.et_create_find_edit)
    EditText etCreateFindEdit;

    /**
     * Index of the edited item, taken from the "POSITION" extra (default 0) and sent back
     * unchanged.
     */
    private int position;

    @Override
    protected void setupView() {

        tbTitleText.setText("编辑文字");
        tbTvRight.setText("完成");
        position = getIntent().getIntExtra("POSITION", 0);
        etCreateFindEdit.setText(getIntent().getStringExtra("extra"));
        TextUtil.setFocusable(etCreateFindEdit);
        // Puts the cursor after the last character so typing appends to the existing text.
        etCreateFindEdit.setSelection(etCreateFindEdit.getText().length());
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                // Posts nothing, and falls through to the shared finish below.
                break;
            case R.id.tb_tv_right:
                // The result goes out as an event rather than an activity result, so listeners
                // must be registered before this screen finishes.
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.EDIT_TEXT, new EditBean(etCreateFindEdit.getText().toString().trim(), position)));
                break;
        }
        finish();
        WindowUtil.closekeyboard(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_create_find_edit;
    }
}
