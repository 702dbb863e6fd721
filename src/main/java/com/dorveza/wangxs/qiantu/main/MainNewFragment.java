/*
 * Home page with a top spacer sized to the status bar and a ViewPageHost pager of three fragments:
 * photo, travels and newest. setupView sizes the spacer, fills fragments in the same order as
 * titles, and passes both, with styling, to the host through a chained setup that ends in
 * config().
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.mainfragment.MainNewestFragment;
import com.dorveza.wangxs.qiantu.mainfragment.MainPhotoFragment;
import com.dorveza.wangxs.qiantu.mainfragment.MainTravelsFragment;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.views.page.ViewPageHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：摄影、游记、最新三个页面，最新须在第2页（发布成功后MainActivity切到该页）
 */
public class MainNewFragment extends BaseNewFragment {
    ViewPageHost vpHost;
    /**
     * Titles pair with fragments by index, so the two lists must keep the same order and length
     * (three each).
     */
    List<String> titles = Arrays.asList(new String[]{"摄影", "游记", "最新"});
    public List<Fragment> fragments;

    @Override
    public void setupView() {
        //状态栏高度
        View viewTop = root.findViewById(R.id.viewTop);
        // The cast assumes viewTop sits in a LinearLayout, whose layout params type is required
        // here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // The spacer height equals the status bar height, so the tab row begins below the status
        // bar.
        layoutParams.height = WindowUtil.getStatueHeight(getActivity());
        viewTop.setLayoutParams(layoutParams);

        vpHost = root.findViewById(R.id.vpHost);
        // A new list and new fragments are built on each setupView call.
        fragments = new ArrayList<>();
        fragments.add(new MainPhotoFragment());
        fragments.add(new MainTravelsFragment());
        fragments.add(new MainNewestFragment());
        // config() comes last in the chain, after the environment, fragments, titles and styling
        // have been set.
        vpHost.setEnv(this).setFragments(fragments).setTitles(titles).isScaleModel(true)
                .setSelectColor(R.color.text_black_more).setIncTabWidth(75).config();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_new;
    }
}
