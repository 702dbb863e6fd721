// Stand-in of an AMap reverse geocoding query (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * No getters or setters here, unlike AMap's.
 */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
