/*
 * Shows a group detail screen with a fixed title and a tab strip linked to a pager whose adapter
 * receives the four tab titles.
 */
package com.dorveza.wangxs.qiantu.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.MyFragmentAdapter;

public class GroupDetailActivity extends AppCompatActivity {

    private String[] tabs = new String[]{"驿站精选", "驿站成员", "驿站发现", "驿站活动"};
    TabLayout tablayout;
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    ViewPager viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // Must follow setContentView so the annotated fields can find their views in the inflated
        // layout.
        ButterKnife.bind(this);

        tbTitleText.setText("星空摄影协会");

        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);

        // Linking before the adapter is set still works, because TabLayout watches the pager for
        // adapter changes and builds its tabs when one is set.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), tabs));
    }
}
