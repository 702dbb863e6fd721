/*
 * Converts between density-independent pixels and physical pixels using the display density from
 * the given Context, rounding each result to the nearest integer.
 */
package com.youth.banner.view;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half-up for positive values: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Converts dpValue to px and returns the larger of the result and minPx.
     */
    public static int compareDip2px(int dpValue, int minPx, Context context) {
        int px = dip2px(context, dpValue);
        return px <= minPx ? minPx : px;
    }
}
