// Stand-in of an AMap reverse geocoded address (com.amap.api.services.geocoder): the nearest place's, with that place and the others within the query's radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import stubserver.Places;

public class RegeocodeAddress {
    private final Places.Place place;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(Places.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        if (place == null) return "";
        return place.province + (place.city.equals(place.province) ? "" : place.city) + place.district + place.address;
    }

    public String getProvince() {
        return place == null ? "" : place.province;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
