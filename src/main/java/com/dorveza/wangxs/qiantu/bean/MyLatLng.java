/*
 * Immutable coordinate pair: double latitude and longitude fixed at construction, with no setters.
 */
package com.dorveza.wangxs.qiantu.bean;

public class MyLatLng {
    private double lat;
    private double lng;

    public MyLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
}
