/*
 * Supplies tab pages for one mdd value. Every position gets an MddNewestFragment built with its
 * position and the mdd string given to the constructor. The page count and titles come from the
 * titles array. setPrimaryItem records the page the pager currently shows, and getCurrentFragment
 * hands that page to callers.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.mdd.MddNewestFragment;

public class MddFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    /**
     * Written only in setPrimaryItem, so it stays null until the pager has made a page primary.
     */
    private BaseFragment currentFragment;

    private String mdd;

    public MddFragmentAdapter(FragmentManager fm, String[] titles,String mdd) {
        super(fm);
        this.titles = titles;
        this.mdd = mdd;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // All cases build the same fragment type; only the position argument tells the
                // tabs apart.
                MddNewestFragment mddNewestFragment=MddNewestFragment.newInstance(position,mdd);
                return mddNewestFragment;
            case 1:
                MddNewestFragment mddNewestFragment1=MddNewestFragment.newInstance(position,mdd);
                return mddNewestFragment1;
            case 2:
                MddNewestFragment mddNewestFragment2=MddNewestFragment.newInstance(position,mdd);
                return mddNewestFragment2;
        }

        // Positions beyond 2 fall back to an index-0 page for the same mdd.
        return MddNewestFragment.newInstance(0,mdd);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast throws ClassCastException if a page object is not a BaseFragment. It runs after
        // the superclass call, so the record always matches the latest primary page.
        currentFragment = (BaseFragment) object;
    }

    /**
     * Returns the page last made primary, or null if the pager has not yet shown one.
     */
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
