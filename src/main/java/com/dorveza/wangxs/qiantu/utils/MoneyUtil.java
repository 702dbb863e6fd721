/*
 * Formats a number with at most two decimals and drops trailing zeros: 3.456 becomes "3.46", and
 * 2.0 becomes "2".
 */
package com.dorveza.wangxs.qiantu.utils;

import java.text.DecimalFormat;

public class MoneyUtil {
    public static String MoneyFomatWithTwoPoint(double d){
        //保留两位小数点 四舍五入
        DecimalFormat format  =   new DecimalFormat("#.##");
        return format.format(d);
    };
}
