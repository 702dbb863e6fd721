/*
 * Holds a tab strip over a view pager. The pages come from MddFragmentAdapter, which gets the
 * three titles and the destination string from the launching intent's "MDD" extra. The back button
 * finishes the activity. The search field opens a SearchDialog that gets the same "MDD" extra as
 * its "MDD" argument.
 */
package com.dorveza.wangxs.qiantu.mdd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.MddFragmentAdapter;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.views.DrawCenterTextView;
import com.dorveza.wangxs.qiantu.views.SearchDialog;

public class RecommendMddActivity extends BaseActivity {

    private String[] titles = {"最新", "热门", "推荐"};
    @BindView(R.id.tb_leftButton)
    Button tbLeftButton;
    @BindView(R.id.tv_search)
    DrawCenterTextView tvSearch;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_mdd);
        ButterKnife.bind(this);
        // The TabLayout is attached before the pager has an adapter. Its tabs are built from the
        // adapter's titles once the next line sets that adapter.
        tablayout.setupWithViewPager(viewpager);
        // The "MDD" extra is passed on unchecked, so it is null when the launching intent has
        // none.
        viewpager.setAdapter(new MddFragmentAdapter(getSupportFragmentManager(), titles, getIntent().getStringExtra("MDD")));

    }

    @OnClick(R.id.tb_leftButton)
    public void onTbLeftButtonClicked() {
        finish();
    }

    @OnClick(R.id.tv_search)
    public void onTvSearchClicked() {
        // The dialog gets the destination through arguments and is shown under the tag
        // "search_dialog".
        SearchDialog searchDialog = new SearchDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MDD", getIntent().getStringExtra("MDD"));
        searchDialog.setArguments(bundle);
        searchDialog.show(getSupportFragmentManager(), "search_dialog");
    }
}
