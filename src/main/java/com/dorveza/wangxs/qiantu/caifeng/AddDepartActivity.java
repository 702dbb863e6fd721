/*
 * Screen for typing a single place name, the start point or the destination, and returning it to
 * the caller. The caller picks the mode with the TYPE extra and may prefill the text with the
 * string extra; the done button hands the trimmed text back under PLACE.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

public class AddDepartActivity extends BaseNewActivity {
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.et_create_find_edit)
    EditText etCreateFindEdit;
    private int type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_create_find_edit;
    }

    @Override
    protected void setupView() {
        tbTvRight.setText("完成");
        // TYPE 0, which is also the default when the extra is missing, means the start point; any
        // other value means the destination.
        type = getIntent().getIntExtra("TYPE", 0);
        if (type == 0) {
            tbTitleText.setText("出发地");
            etCreateFindEdit.setHint("填写出发地点");
        } else {
            tbTitleText.setText("目的地");
            etCreateFindEdit.setHint("填写目的地");
        }
        // Prefills the box with the text the caller passed; without that extra the box starts
        // empty.
        etCreateFindEdit.setText(getIntent().getStringExtra("string"));
        TextUtil.setFocusable(etCreateFindEdit, this);
    }


    @OnClick(R.id.tb_leftButton)
    public void onTbLeftButtonClicked() {
        // Closing without calling setResult leaves the result at RESULT_CANCELED, so the caller
        // keeps its previous value.
        finish();
    }

    @OnClick(R.id.tb_tv_right)
    public void onTbTvRightClicked() {
        Intent intent = new Intent();
        // The text is trimmed, so an input of only spaces comes back as an empty string, and it is
        // still returned with RESULT_OK.
        intent.putExtra("PLACE", etCreateFindEdit.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }


}
