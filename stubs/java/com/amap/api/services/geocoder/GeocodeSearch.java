// Stand-in of the AMap geocoding service (com.amap.api.services.geocoder), a server that can't be had: reverse geocoding
// answers the address of the nearest place of stubserver.Places, with that place first among its places and the others
// within the query's radius after it; GPS points are first moved onto the map's coordinates.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.ServiceCall;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Places;
import stubserver.Store;

public class GeocodeSearch {
    public static final String GPS = "gps", AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLng at = new LatLng(query.point.getLatitude(), query.point.getLongitude());
        if (GPS.equals(query.latLonType)) at = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS).coord(at).convert();
        LatLng point = at;
        Places.Place nearest = Places.nearest(point.latitude, point.longitude);
        RegeocodeAddress address = new RegeocodeAddress(nearest);
        List<Places.Place> near = new ArrayList<>(Places.ALL);
        near.removeIf(p -> p != nearest && Store.distance(point.latitude, point.longitude, p.lat, p.lng) > query.radius);
        near.sort(Comparator.comparingDouble(p -> Store.distance(point.latitude, point.longitude, p.lat, p.lng)));
        for (Places.Place p : near) address.getPois().add(new PoiItem(p));
        ServiceCall.answer(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(address), ServiceCall.OK);
        });
    }
}
