/*
 * Watches the location-provider broadcast and calls the given callback only when the GPS
 * provider's enabled state differs from the last one seen. The receiver is registered in the
 * constructor, and onDestroy must be called to unregister it before the context goes away.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * 监听手机GPS开关，开关变化时回调 GPS_Interface
 */
public class LocationUtils {
    private Context context;
    private GPS_Interface gpsInterface;
    /**
     * Seeded in the constructor, so the first broadcast reports only a real change, not the
     * initial state.
     */
    private boolean lastState;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Any provider change fires this broadcast, so the GPS state is read again and
            // compared.
            boolean enable = isGpsEnable();
            if (enable != lastState) {
                lastState = enable;
                gpsInterface.gpsSwitchState(enable);
            }
        }
    };

    public LocationUtils(Context context, GPS_Interface gpsInterface) {
        this.context = context;
        this.gpsInterface = gpsInterface;
        lastState = isGpsEnable();
        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    private boolean isGpsEnable() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as disabled.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void onDestroy() {
        context.unregisterReceiver(receiver);
    }
}
