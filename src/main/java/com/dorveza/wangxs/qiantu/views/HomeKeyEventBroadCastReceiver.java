/*
 * Closes the soft keyboard when a broadcast's reason extra names the home or recent-apps key.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorveza.wangxs.qiantu.utils.WindowUtil;

/**
 * 监听Home键/最近任务键，离开页面时收起软键盘
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // Acts only when the receiver's context is an Activity; any other context is ignored.
        if (("homekey".equals(reason) || "recentapps".equals(reason)) && context instanceof Activity) {
            WindowUtil.closekeyboard((Activity) context);
        }
    }
}
