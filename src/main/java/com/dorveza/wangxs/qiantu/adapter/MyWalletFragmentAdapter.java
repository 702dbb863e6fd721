/*
 * Supplies a two-page tab set: a MyCashFragment at position 0 and a MyCouponFragment at position
 * 1. The page count and tab titles come from the titles array passed in.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorveza.wangxs.qiantu.minefragment.MyCashFragment;
import com.dorveza.wangxs.qiantu.minefragment.MyCouponFragment;

public class MyWalletFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles;

    public MyWalletFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MyCashFragment.newInstance();
            case 1:
                return MyCouponFragment.newInstance();
        }

        // Any other position, for example a third entry in titles, yields another MyCashFragment.
        return MyCashFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Page count follows the titles array, not the two cases in getItem, so extra titles
        // produce extra cash pages.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
