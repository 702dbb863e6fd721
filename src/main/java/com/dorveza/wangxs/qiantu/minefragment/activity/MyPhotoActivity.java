/*
 * Shows a MyPhotoFragment inside a screen with a title bar. The activity passes its layout through
 * getLayoutID, then setupView sets a fixed title and places the fragment in linear_container. The
 * title bar's left button closes the activity.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.minefragment.fragment.MyPhotoFragment;

public class MyPhotoActivity extends BaseNewActivity {

    /**
     * setupView dereferences this field, so binding has to happen before setupView runs.
     */
    @BindView(R.id.tb_titleText)
    TextView tb_titleText;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_to_activity_title;
    }

    @Override
    protected void setupView() {
        tb_titleText.setText("我的摄影");
        MyPhotoFragment fragment=new MyPhotoFragment();
        // replace removes any fragment already in linear_container, so running setupView again
        // still leaves one fragment. commit() schedules the change rather than applying it at
        // once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.linear_container,fragment,null).commit();
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked(View view) {
        // The handler is bound only to tb_leftButton, but the id check keeps other ids from
        // closing the screen if more are added to @OnClick.
        if (view.getId()==R.id.tb_leftButton){
            finish();
        }
    }
}
