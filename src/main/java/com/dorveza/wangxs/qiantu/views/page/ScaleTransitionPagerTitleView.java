/*
 * Tab title that scales along with the parent's color transition. The entering tab grows linearly
 * from mMinScale to full size, and the leaving tab shrinks from full size to mMinScale, each
 * driven by its percent.
 */
package com.dorveza.wangxs.qiantu.views.page;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * tab的缩放动画
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {


    private float mMinScale = 0.88f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With the default 0.88 and enterPercent 0.5, the scale is 0.88 + 0.12 × 0.5 = 0.94.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // With the default 0.88 and leavePercent 0.25, the scale is 1 − 0.12 × 0.25 = 0.97.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Affects only later onEnter/onLeave calls; the current scale is left unchanged.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }


}
