/*
 * Every logging method here has an empty body, so calls with or without a tag produce no output.
 * The class also holds two constants: an API base address and a default log tag.
 */
package com.dorveza.wangxs.qiantu.utils;

/**
 * Log 的帮助类
 */
public class LogUtils {


    public static final String BASE_URL = "http://api.laifudao.com/open/";        //接口
    public static final String TAG = "AppLog";


    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void h(String msg) {
    }
}
