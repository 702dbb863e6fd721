/*
 * Wallet screen with two tabs, 现金 and 卡券, shown by a ViewPager whose adapter receives the titles
 * array; the TabLayout is linked to the pager so tabs and swipes stay in step. The toolbar's left
 * button closes the screen, and the right text opens the account-detail screen.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.MyWalletFragmentAdapter;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MyWalletFragmentAdapter adapter;
    private String[] titles = {"现金", "卡券"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding has to follow setContentView so the views exist, and come before initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tbTitleText.setText("我的钱包");
        tbTvRight.setText("账户明细");
        tbTvRight.setTextColor(getResources().getColor(R.color.fontblack));
        adapter = new MyWalletFragmentAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the pager's adapter, so the adapter must be
        // set first.
        tablayout.setupWithViewPager(viewpager);
    }


    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick arrive here.
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                UIHelper.showWalletDetailActivity(this);
                break;
        }
    }
}
