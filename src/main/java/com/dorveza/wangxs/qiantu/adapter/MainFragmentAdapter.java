/*
 * Supplies the pages of a tabbed pager: the page count and the tab titles come from the titles
 * array passed to the constructor, and getItem builds a fresh fragment for each position.
 * Positions 0 and 2 get a SameFragment built with that position, and position 1 gets an
 * ActivityFragment. FragmentStatePagerAdapter can destroy pages and call getItem again, so each
 * call returns a new instance.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorveza.wangxs.qiantu.mainfragment.ActivityFragment;
import com.dorveza.wangxs.qiantu.mainfragment.SameFragment;

public class MainFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles;


    public MainFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                SameFragment sameFragment0 = SameFragment.newInstance(position);
                return sameFragment0;
            case 1:
                ActivityFragment activityFragment = ActivityFragment.newInstance();
                return activityFragment;
            case 2:
                SameFragment sameFragment = SameFragment.newInstance(position);
                return sameFragment;
        }

        // Any position past 2 falls back to SameFragment at index 0. For example, with four
        // titles, position 3 shows the same content as position 0.
        return SameFragment.newInstance(0);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here; the pager only asks for positions below getCount, which
        // is titles.length.
        return titles[position];
    }
}
