/*
 * Supplies the four pages of the main tabbed pager: a new fragment for each position, with tab
 * titles taken from the array given at construction. FragmentStatePagerAdapter calls getItem only
 * when it needs to create a page's fragment.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorveza.wangxs.qiantu.group.ActivityFragment;
import com.dorveza.wangxs.qiantu.group.MembersFragment;
import com.dorveza.wangxs.qiantu.mainfragment.MainRecommendFragment;

/**
 * 主页Fragment适配器
 */

public class MyFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] pageTitles = null;

    @Override
    public Fragment getItem(int position) {
        // Pages 0, 2 and any other position all use the recommend feed (精选), each given its own position.
        switch (position) {
            case 0:
                return MainRecommendFragment.newInstance(position);
            case 1:
                return MembersFragment.newInstance(position);
            case 2:
                return MainRecommendFragment.newInstance(position);
            case 3:
                return ActivityFragment.newInstance(position);
            default:
                return MainRecommendFragment.newInstance(position);
        }

    }


    public MyFragmentAdapter(FragmentManager fm, String[] pageTitles) {
        super(fm);

        this.pageTitles = pageTitles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // pageTitles must hold at least four entries, one for each page reported by getCount, or
        // this indexing throws.
        return pageTitles[position];
    }

    /**
     * 返回pagerTab 数量
     */
    @Override
    public int getCount() {
        // A fixed count, so the default branch in getItem is never reached.
        return 4;
    }

}
