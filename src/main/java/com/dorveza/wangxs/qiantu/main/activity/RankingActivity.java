/*
 * Sets up the ranking screen: it stretches a top spacer to the status bar height and the header
 * background to that height plus 94 dip, and makes the status bar transparent. It then builds
 * three RankingFragment pages with types 1, 2 and 3 and hands them, with three matching tab
 * titles, to a ViewPageHost. The back icon, wired through the generated view binding, closes the
 * activity.
 */
package com.dorveza.wangxs.qiantu.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.main.fragment.RankingFragment;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.StatusBarUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;
import com.dorveza.wangxs.qiantu.views.page.ViewPageHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 排行榜
 */
public class RankingActivity extends BaseNewActivity {

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.ivTopBg)
    View ivTopBg;
    @BindView(R.id.vpHost)
    ViewPageHost vpHost;

    /**
     * Created in setupView; the three differ only by the type passed to setType.
     */
    RankingFragment fragment1, fragment2, fragment3;
    public List<Fragment> fragments;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ranking;
    }

    /**
     * Tab labels are in the same order as the fragments list, so the first title pairs with the
     * type 1 page.
     */
    List<String> titles = Arrays.asList("日榜", "月榜", "总榜");

    @Override
    protected void setupView() {
        // The cast needs viewTop's parent to be a RelativeLayout; the spacer reserves room equal
        // to the status bar height, which the transparent status bar set below overlays.
        RelativeLayout.LayoutParams mParm = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
        mParm.height = WindowUtil.getStatueHeight(this);
        viewTop.setLayoutParams(mParm);

        RelativeLayout.LayoutParams mParm2 = (RelativeLayout.LayoutParams) ivTopBg.getLayoutParams();
        mParm2.height = WindowUtil.getStatueHeight(this) + DisplayUtil.dip2px(94);
        ivTopBg.setLayoutParams(mParm2);
        StatusBarUtils.changeToTrans(this);

        fragments = new ArrayList<>();
        fragment1 = new RankingFragment();
        fragment2 = new RankingFragment();
        fragment3 = new RankingFragment();
        fragment1.setType(1);
        fragment2.setType(2);
        fragment3.setType(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // setMaxTab(3) matches the three fragments, and config() comes last so every option
        // earlier in the chain is set before it runs.
        vpHost.setEnv(this)
                .setFragments(fragments)
                .setTitles(titles)
                .setMaxTab(3)
                .isScaleModel(false)
                .setIndicatorBg(R.color.transparent)
                .setSelectColor(R.color.white)
                .setNormalColor(R.color.white)
                .isIndicator(true)
                .setLineBg(-1, -1)
                .config();

        vpHost.lineGone();
        vpHost.setIndicatorBg(R.color.transparent);

        vpHost.setiOnClickListener(new IOnClickListener() {
            @Override
            public void onClick(View view) {
                // A tab click does nothing else here except clear isMove.
                isMove = false;
            }
        });
    }

    boolean isMove = false;

    @OnClick(R.id.ivBackTitle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackTitle:
                finish();
                break;
        }
    }
}
