/*
 * Supplies the tab pages of a user section, with count and titles taken from the titles array.
 * Position 0 shows a MyFindFragment built with 0, position 1 shows a MyCollectionFragment, and
 * position 2 shows a MyFindFragment built with 1. The MyFindFragment argument is therefore not the
 * tab position.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorveza.wangxs.qiantu.minefragment.MyCollectionFragment;
import com.dorveza.wangxs.qiantu.minefragment.MyFindFragment;

public class MineFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles;

    public MineFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                MyFindFragment myFindFragment0 = MyFindFragment.newInstance(0);
                return myFindFragment0;
            case 1:
                return MyCollectionFragment.newInstance();
            case 2:
                // Passes 1, not the position 2, so this tab differs from tab 0 only by that
                // argument.
                MyFindFragment myFindFragment1 = MyFindFragment.newInstance(1);
                return myFindFragment1;
        }

        // Any position past 2 gets the same fragment as position 0.
        return MyFindFragment.newInstance(0);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
