// Stand-in of an AMap place of interest (com.amap.api.services.core): a place of stubserver.Places.
package com.amap.api.services.core;

import stubserver.Places;

public class PoiItem {
    private final Places.Place place;

    /**
     * AMap builds this from an id, point, title and snippet instead.
     */
    public PoiItem(Places.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }
}
