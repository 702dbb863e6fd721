/*
 * Reports whether one fixed package is installed by asking the package manager for its info; a
 * missing package throws and maps to false.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检测第三方客户端是否安装
 */
public class CheckClientInstall {

    public static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
