/*
 * ViewPager whose swipes can be switched off while setCurrentItem still changes pages.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势左右滑动的ViewPager（切换页面只通过标签点击）
 */
public class MyViewPager extends ViewPager {
    private boolean scrollble = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in both keeps touches from being intercepted or consumed, so children
        // and parents still receive them.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
