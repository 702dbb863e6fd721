/*
 * Scales ViewPager pages by their distance from the centre: the page at position 0 is full size,
 * and the scale falls linearly to 0.8 at positions -1 and 1. Pages further away than one page stay
 * at 0.8.
 */
package com.dorveza.wangxs.qiantu.main.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformerDay implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;// 当前页最小缩放参数
    private static final float MIN_SCALE2 = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position < 0) {
            // For example, position -0.5 gives 1 + (-0.5 × 0.2) = 0.9.
            float scaleFactor = 1 + position * (1 - MIN_SCALE);// 向左移动
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // For example, position 0.5 gives 1.0 - 0.5 × 0.2 = 0.9.
            float scaleFactor = MIN_SCALE2 - position * (1 - MIN_SCALE);// 向右移动
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }

}
