/*
 * Converts dp and sp to pixels with the system display metrics, adding 0.5 before truncating to
 * round: 10 dp at density 2.75 gives 28.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.res.Resources;

/**
 * dp、sp 转 px
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
