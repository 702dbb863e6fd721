// Stand-in of the AMap distance service (com.amap.api.services.route), a server that can't be had: the straight-line
// distance from each origin of the query to its destination.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.ServiceCall;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

public class DistanceSearch {
    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int code);
    }

    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;
        int type;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /**
         * The type is stored but never read. Every distance comes from Store.distance whatever the
         * type, while AMap's own service measures along a driving route for its driving type.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = new DistanceResult();
        LatLonPoint to = query.destination;
        for (LatLonPoint from : query.origins)
            result.getDistanceResults().add(new DistanceItem((float) Store.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude())));
        ServiceCall.answer(() -> {
            if (listener != null) listener.onDistanceSearched(result, ServiceCall.OK);
        });
    }
}
