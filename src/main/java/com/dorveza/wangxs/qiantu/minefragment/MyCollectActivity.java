/*
 * Shows the user's collections as two swipeable tabs, photography works and travel notes, with the
 * toolbar back button closing the screen. setupView links the tab strip to the pager, then gives
 * the pager a fragment-state adapter built from matching fragment and title lists.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.BaseFragmentStateAdapter;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.minefragment.fragment.MyCollectPhotoFragment;
import com.dorveza.wangxs.qiantu.minefragment.fragment.MyCollectTravelsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseNewActivity {


    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tl_mine)
    TabLayout tlMine;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;

    private BaseFragmentStateAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_retouch_image;
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
        }
    }

    @Override
    protected void setupView() {
        tbTitleText.setText(R.string.my_collect);
        tbTvRight.setVisibility(View.GONE);
        // The tab strip is linked before the adapter exists; it builds its tabs when the pager's
        // adapter is set below.
        tlMine.setupWithViewPager(vpMine);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyCollectPhotoFragment());
        fragments.add(new MyCollectTravelsFragment());
        // Titles are matched to fragments by index, so index 0 is the photo tab and index 1 the
        // travel-notes tab.
        String[] titles = new String[2];
        titles[0] = "摄影作品";
        titles[1] = "游记";
        adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), titles, fragments);
        vpMine.setAdapter(adapter);
    }

}
