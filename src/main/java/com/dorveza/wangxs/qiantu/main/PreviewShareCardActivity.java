/*
 * Shows a full-size image of a share card stored under the app's file directory, with a back
 * button that closes the screen. The file name comes from the "url" intent extra, and Glide loads
 * it into the cover view.
 */
package com.dorveza.wangxs.qiantu.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;

public class PreviewShareCardActivity extends BaseActivity {

    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_share_card);
        ButterKnife.bind(this);
        // Path built as FILE_PATH, then "/", then the extra. If the extra is absent, string
        // concatenation puts the word "null" in the path.
        Glide.with(this).load(AppContext.FILE_PATH + "/" + getIntent().getStringExtra("url")).into(ivCover);
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }
}
