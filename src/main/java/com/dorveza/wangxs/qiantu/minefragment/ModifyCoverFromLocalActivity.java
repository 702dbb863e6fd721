/*
 * Shows a locally picked image as a cover preview and returns its path to the caller when the user
 * confirms. The path arrives in the "img_path" extra and is loaded into ivCover through
 * AppContext. On confirm it is sent back unchanged in the same extra with RESULT_OK, while
 * cancelling finishes without a result, which the caller receives as RESULT_CANCELED.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;

/**
 * 本地封面预览确认页面
 */

public class ModifyCoverFromLocalActivity extends BaseActivity {

    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_cover_from_local);
        ButterKnife.bind(this);
        // The usual toolbar back icon is hidden, and the text view tvBack takes its place as the
        // cancel action.
        tbLeftButton.setVisibility(View.GONE);
        // The cast needs tvBack's parent in the layout to be a RelativeLayout, or it throws
        // ClassCastException; the margin is 15dp converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvBack.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(this, 15);
        tvBack.setLayoutParams(layoutParams);
        tvBack.setText("取消");
        tvBack.setTextColor(getResources().getColor(R.color.hint));
        // If the extra is absent this is null, and that null is echoed back on confirm.
        imgPath = getIntent().getStringExtra("img_path");
        AppContext.getInstance().setImageViewPath(imgPath, ivCover);
        tbTvRight.setText("完成");
    }

    @OnClick({R.id.tb_tv_right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tb_tv_right:
                Intent intent = new Intent();
                intent.putExtra("img_path", imgPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
