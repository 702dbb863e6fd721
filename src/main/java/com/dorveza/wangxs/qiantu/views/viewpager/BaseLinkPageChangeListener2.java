/*
 * Keeps a linked ViewPager moving in step with this one. onPageScrolled converts this pager's
 * position and pixel offset into a scroll offset for the linked pager, scaled by their widths, and
 * onPageSelected snaps the linked pager to the same page. A drag start resets difValue, the page
 * base that the next scroll callback recalculates.
 */
package com.dorveza.wangxs.qiantu.views.viewpager;

import android.support.v4.view.ViewPager;

import com.dorveza.wangxs.qiantu.utils.LogUtils;

public class BaseLinkPageChangeListener2 implements ViewPager.OnPageChangeListener {
    private int widthSelf;
    private int widthLink;
    private ViewPager selfViewPager;
    private ViewPager linkViewPager;
    private int pos;
    private int size;

    public BaseLinkPageChangeListener2(ViewPager selfViewPager, ViewPager linkViewPager, int size) {
        this.linkViewPager = linkViewPager;
        this.selfViewPager = selfViewPager;
        this.size = size;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (size == 0) return;
        widthSelf = selfViewPager.getWidth();
        widthLink = linkViewPager.getWidth();
        if (difValue == 0) {
            // With size 3 at page 2501: 2501%3 = 2, so difValue = 2501 - 1 = 2500, making offsets
            // relative to that page.
            difValue = (position - (position % size - 1));
        }
        // Mirror this pager's scroll offset onto the linked pager, scaled by their widths
        int newOff = (((position - difValue) * widthSelf) + positionOffsetPixels) * widthLink / widthSelf;
        if (linkViewPager.getScrollX() != newOff) {
            linkViewPager.scrollTo(newOff, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.e("onPageScrollStateChanged  state=" + state);
        if (state == 1) {
            difValue = 0;
        }
    }

    @Override
    public void onPageSelected(int position) {
        pos = position;
        LogUtils.e("onPageSelected  position=" + pos);
        // Without animation, so the linked pager lands on the selected page at once.
        linkViewPager.setCurrentItem(pos, false);
    }

    int difValue;
}
