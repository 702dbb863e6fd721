// Stand-in of the AMap location options (com.amap.api.location): once or at an interval; the mode and address flag are kept only.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean once, needAddress = true;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
