// Stand-in of the AMap my-location style (com.amap.api.maps.model): keeps what the app sets.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int type;
    int fillColor;
    float strokeWidth;
    long interval;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        fillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    /**
     * Kept only; the map reads the position once, not at this interval.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
