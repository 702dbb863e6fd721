/*
 * Subclasses the library's line pager indicator without changing its behaviour.
 */
package com.dorveza.wangxs.qiantu.views.page;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 直线指示器基类，线条区域与画笔由 LinePagerIndicator 提供
 */
public class LinePagerIndicatorEx extends LinePagerIndicator {

    public LinePagerIndicatorEx(Context context) {
        super(context);
    }
}
