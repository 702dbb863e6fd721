package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.widget.Toast;

import com.dorveza.wangxs.qiantu.application.BaseApplication;

public class ToastUtil {
    /**
     * Captured once when the class loads, so the application instance must exist before the first
     * toast.
     */
    private static Context context = BaseApplication.getInstance();
    private static Toast mToast;


    /**
     * 短时间显示Toast
     *
     * @param tipResId 显示的内容 - 资源ID
     */
    public static void s(int tipResId) {
        // Short forms create a new Toast each time. The l methods reuse the shared single toast.
        showToastShort(tipResId);
    }

    public static void s(String info) {
        showToastShort(info);
    }

    /**
     * 长时间显示单例Toast
     *
     * @param tipResId 显示的内容 - 资源ID
     */
    public static void l(int tipResId) {
        getSingleToast(tipResId, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示单例Toast
     *
     * @param info 显示的内容
     */
    public static void l(String info) {
        getSingleToast(info, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间显示Toast
     *
     * @param tipResId 显示的内容 - 资源ID
     */
    public static void showToastShort(int tipResId) {
        getToast(tipResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     *
     * @param info 显示的内容
     */
    public static void showToastShort(String info) {
        getToast(info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param tipResId 显示的内容 - 资源ID
     */
    public static void showToastLong(int tipResId) {
        getToast(tipResId, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param info 显示的内容 - 字符串
     */
    public static void showToastLong(String info) {
        getToast(info, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param tipResId 显示的内容 - 资源ID
     * @param duration 持续时间
     */
    public static Toast getSingleToast(int tipResId, int duration) {
        // toString drops any styling in the resource text.
        String info = context.getResources().getText(tipResId).toString();
        return getSingleToast(info, duration);
    }

    /**
     * One shared Toast is reused. Only the text is updated, so the duration set at first creation
     * stays for every later call.
     */
    public static Toast getSingleToast(String info, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context, info, duration);
        } else {
            mToast.setText(info);
        }
        return mToast;
    }

    /**
     * 自定义显示Toast时间
     *
     * @param tipResId 显示的内容 - 资源ID
     * @param duration 持续时间
     */
    public static Toast getToast(int tipResId, int duration) {
        String info = context.getResources().getText(tipResId).toString();
        return getToast(info, duration);
    }

    public static Toast getToast(String info, int duration) {
        // A new Toast on every call, so rapid calls queue one after another instead of replacing
        // the current one.
        Toast toast = Toast.makeText(context, info, duration);
        return toast;
    }
}
