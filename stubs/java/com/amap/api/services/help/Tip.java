// Stand-in of an AMap input tip (com.amap.api.services.help): a place of stubserver.Places.
package com.amap.api.services.help;

import stubserver.Places;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    /** Province, city and district, as the tips give them. */
    public String getDistrict() {
        return place.province + (place.city.equals(place.province) ? "" : place.city) + place.district;
    }
}
