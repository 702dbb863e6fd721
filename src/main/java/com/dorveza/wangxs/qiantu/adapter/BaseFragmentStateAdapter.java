/*
 * Backs a pager with a caller-supplied fragment list and a parallel title array. Both are kept by
 * reference, so edits the caller makes to either show up once notifyDataSetChanged runs.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 通用的Fragment页面适配器，标题数组按引用保存，改动后notifyDataSetChanged即可刷新标题
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public BaseFragmentStateAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so titles needs at least as many
        // entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
