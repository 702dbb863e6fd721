// Stand-in of an AMap distance (com.amap.api.services.route): from one origin to the destination, in metres.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
