/*
 * Turns a dimension resource id into whole pixels through the application's resources.
 */
package com.dorveza.wangxs.qiantu.utils;

import com.dorveza.wangxs.qiantu.application.AppContext;

/**
 * 简单工具类
 */
public class CommonUtils {

    /**
     * 通过ID获取本地配置的像素值
     */
    public static int getPixelById(int id) {
        return AppContext.getInstance().getResources().getDimensionPixelSize(id);
    }
}
