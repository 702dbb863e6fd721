/*
 * Reports whether the user allows this app's notifications, using the support-library compat
 * check.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
