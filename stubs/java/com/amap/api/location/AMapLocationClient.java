// Stand-in of the AMap location client (com.amap.api.location), a device: its fix is the device's last known position from
// Android's LocationManager, with the city, city code and address of the nearest place of stubserver.Places; error 13 without one.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import stubserver.Places;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::fix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** The device's last known position, or null (also read by the map stand-in's my location). */
    public static Location lastKnown(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager.getProviders(true))
                if (location == null) location = manager.getLastKnownLocation(provider);
        } catch (SecurityException ignored) {
        }
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Answers on the main thread, once or at the option's interval until stopped. */
    public void startLocation() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() {
        main.removeCallbacks(fix);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    /** Stops the fixes and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix() {
        Location device = lastKnown(context);
        AMapLocation location = new AMapLocation(device != null ? device : new Location(LocationManager.GPS_PROVIDER));
        if (device == null) location.errorCode = 13;
        Places.Place place = device == null || !option.needAddress ? null : Places.nearest(device.getLatitude(), device.getLongitude());
        if (place != null) {
            location.province = place.province;
            location.city = place.city;
            location.cityCode = place.cityCode;
            location.district = place.district;
            location.address = place.address;
        }
        if (!option.once) main.postDelayed(fix, option.interval);
        if (listener != null) listener.onLocationChanged(location);
    }
}
