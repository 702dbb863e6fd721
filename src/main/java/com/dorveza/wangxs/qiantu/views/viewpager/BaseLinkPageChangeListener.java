/*
 * Links a second ViewPager to this one on a looping banner. onPageSelected records the chosen
 * page; when scrolling settles, the linked pager is set to that page, or, near the start, both
 * pagers jump without animation to the page in the middle that shows the same item.
 */
package com.dorveza.wangxs.qiantu.views.viewpager;

import android.support.v4.view.ViewPager;

public class BaseLinkPageChangeListener implements ViewPager.OnPageChangeListener {
    private int widthSelf;
    private int widthLink;
    private ViewPager selfViewPager;
    private ViewPager linkViewPager;
    private int pos;
    private int size;

    public BaseLinkPageChangeListener(ViewPager selfViewPager, ViewPager linkViewPager, int size) {
        this.linkViewPager = linkViewPager;
        this.selfViewPager = selfViewPager;
        this.size = size;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (size == 0) return;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is idle and state 1 is dragging.
        if (state == 0) {
            // Near the start of the loop, jump both pagers back to the matching page in the middle
            if (pos < 100) {
                // With size 3 and pos 50: 2500 - 1 + 1 + (49+3)%3 = 2501, which maps to item 1
                // just as page 50 does.
                int position = 2500 - (2500 % size) + 1 + (pos - 1 + size) % size;
                selfViewPager.setCurrentItem(position, false);
                linkViewPager.setCurrentItem(position, false);
            } else {
                linkViewPager.setCurrentItem(pos, false);
            }
        } else if (state == 1) {
            difValue = 0;
        }
    }

    @Override
    public void onPageSelected(int position) {
        pos = position;
    }

    int nowPosition;
    boolean isCopy;
    int difValue;
}
