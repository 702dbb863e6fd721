/*
 * Supplies the result tabs of the search screen from the lists it holds. Position 0 is a
 * FindListFragment of posts, position 1 is a FindPersonResultFragment of destinations, and any
 * later position is one of users, each receiving its list as arguments. The tab count and titles
 * come from tabTitle, so any titles beyond three all map to the users tab.
 */
package com.dorveza.wangxs.qiantu.find;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.bean.MddBean;
import com.dorveza.wangxs.qiantu.bean.PhotoGraphyBean;
import com.dorveza.wangxs.qiantu.bean.UserInfoBean;

import java.util.List;

public class FindResultPagerAdapter extends FragmentStatePagerAdapter {
    List<MddBean> mddBeanList;

    public FindResultPagerAdapter(FragmentManager fm, String[] tabTitle, List<UserInfoBean> userInfoBeans, List<MddBean> mddBeans, List<PhotoGraphyBean> commentBeans) {
        super(fm);
        this.tabTitle = tabTitle;
        this.mddBeanList = mddBeans;
        this.userInfoBeanList = userInfoBeans;
        this.commentBeanList = commentBeans;
    }

    List<UserInfoBean> userInfoBeanList;
    List<PhotoGraphyBean> commentBeanList;


    private String[] tabTitle;

    /**
     * Swaps in new lists. With the default getItemPosition, notifyDataSetChanged does not rebuild
     * fragments already created, so only tabs built afterward see these lists.
     */
    public void setData(List<UserInfoBean> userInfoBeans, List<MddBean> mddBeans, List<PhotoGraphyBean> commentBeans) {
        this.mddBeanList = mddBeans;
        this.userInfoBeanList = userInfoBeans;
        this.commentBeanList = commentBeans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FindListFragment.newInstance(commentBeanList);
        } else if (position == 1) {
            return FindPersonResultFragment.newInstance(JSON.toJSONString(mddBeanList), 0);
        } else {
            return FindPersonResultFragment.newInstance(JSON.toJSONString(userInfoBeanList), 1);
        }
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
