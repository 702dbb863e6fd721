/*
 * Opens the no-network screen once each time connectivity is lost. It remembers the previous state
 * and acts only on a change from available to unavailable, and only if the receiving context is an
 * Activity.
 */
package com.dorveza.wangxs.qiantu.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorveza.wangxs.qiantu.utils.NetworkUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

/**
 * 网络状态变化广播，网络断开时打开无网络提示页
 */
public class NetWorkChangReceiver extends BroadcastReceiver {
    /**
     * Starts true, so a first broadcast that already reports no network still opens the screen.
     */
    private boolean lastAvailable = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = NetworkUtils.isAvailable(context);
        if (!available && lastAvailable && context instanceof Activity) {
            UIHelper.showNoNetworkActivity((Activity) context);
        }
        lastAvailable = available;
    }
}
