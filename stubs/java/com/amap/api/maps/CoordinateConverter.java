// Replacement of the AMap coordinate converter (com.amap.api.maps): GPS (WGS-84) to the map's GCJ-02 positions in China.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    /**
     * Only GPS exists here, while the real enum has further source types.
     */
    public enum CoordType {GPS}

    private LatLng source;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        if (source == null) return null;
        double lat = source.latitude, lng = source.longitude;
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return source;
        double x = lng - 105, y = lat - 35, a = 6378245.0, ee = 0.00669342162296594323, pi = Math.PI;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi)) * 2 / 3
                + (20 * Math.sin(y * pi) + 40 * Math.sin(y / 3 * pi)) * 2 / 3
                + (160 * Math.sin(y / 12 * pi) + 320 * Math.sin(y * pi / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi)) * 2 / 3
                + (20 * Math.sin(x * pi) + 40 * Math.sin(x / 3 * pi)) * 2 / 3
                + (150 * Math.sin(x / 12 * pi) + 300 * Math.sin(x / 30 * pi)) * 2 / 3;
        double rad = lat / 180 * pi, magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sqrt = Math.sqrt(magic);
        return new LatLng(lat + dLat * 180 / ((a * (1 - ee)) / (magic * sqrt) * pi), lng + dLng * 180 / (a / sqrt * Math.cos(rad) * pi));
    }
}
