/*
 * Immutable pair of a position index and a float distance, both fixed in the constructor and
 * exposed by getters only.
 */
package com.dorveza.wangxs.qiantu.bean;

public class DistanceMessageEvent {
    private int position;
    private float distance;

    public DistanceMessageEvent(int position, float distance) {
        this.position = position;
        this.distance = distance;
    }

    public int getPosition() { return position; }
    public float getDistance() { return distance; }
}
