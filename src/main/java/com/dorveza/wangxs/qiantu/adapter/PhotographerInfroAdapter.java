/*
 * Supplies two tabs about one user, identified by the user_id given to the constructor. Position 0
 * is a WorksOfPhotographer and position 1 is an InformationOfPhotographer, and both receive the
 * same user_id. The page count and titles come from the titles array.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorveza.wangxs.qiantu.photography.InformationOfPhotographer;
import com.dorveza.wangxs.qiantu.photography.WorksOfPhotographer;

public class PhotographerInfroAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    /**
     * Passed unchanged to every page the adapter builds; it is not checked here, so a null value
     * reaches the fragments as is.
     */
    private String user_id;

    public PhotographerInfroAdapter(FragmentManager fm, String[] titles,String user_id) {
        super(fm);
        this.titles = titles;
        this.user_id = user_id;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                WorksOfPhotographer worksOfPhotographer = WorksOfPhotographer.newInstance(user_id);
                return worksOfPhotographer;
            case 1:
                InformationOfPhotographer informationOfPhotographer = InformationOfPhotographer.newInstance(user_id);
                return informationOfPhotographer;
        }

        // Any position beyond 1 gets another works page for the same user.
        return WorksOfPhotographer.newInstance(user_id);
    }

    @Override
    public int getCount() {
        // With more than two titles, the extra tabs all show works pages.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
