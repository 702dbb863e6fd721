/*
 * Shows the user's activities as two tabs in a ViewPager: started by me and joined by me. Each tab
 * is a MyActivitiesFragment made with index 0 or 1. The toolbar back button closes the screen, and
 * the create icon opens the create-activity screen.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyActivitiesFragment;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动界面
 */

public class MyActivities extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_create)
    ImageView ivCreate;

    /**
     * Tab titles by position. titles[0] labels the page from newInstance(0) and titles[1] labels
     * the page from newInstance(1), so both orders must match.
     */
    private String[] titles = {"我发起的", "我参加的"};
    private BaseFragmentStateAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Binding must run before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tbTitleText.setText("我的活动");
        // With autoRefresh true, the TabLayout watches for the pager's adapter. The tabs are
        // therefore built when setAdapter runs below, even though this call comes first.
        tablayout.setupWithViewPager(viewpager, true);
        List<Fragment> list = new ArrayList<>();
        list.add(MyActivitiesFragment.newInstance(0));
        list.add(MyActivitiesFragment.newInstance(1));
        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), titles, list);
        viewpager.setAdapter(adapter);
    }

    @OnClick(R.id.tb_leftButton)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_create)
    public void onCreateClicked() {
        // Opens the create-activity screen with fixed arguments true and 0.
        UIHelper.showCreateActivitiesActivity(this, true, 0);
    }
}
