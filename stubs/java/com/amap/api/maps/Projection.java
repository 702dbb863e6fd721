// Stand-in of the AMap projection (com.amap.api.maps): screen points and map positions of the map view, 256-pixel tiles at the camera's zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final AMap map;
    private final double perPixel;

    Projection(AMap map) {
        this.map = map;
        // A flat approximation rather than the real Web Mercator projection, with latitude scaled
        // by the cosine at the target.
        perPixel = 360 / (256 * Math.pow(2, map.camera.zoom));
    }

    LatLng at(float x, float y) {
        LatLng t = map.camera.target;
        return new LatLng(t.latitude - (y - map.view.getHeight() / 2f) * perPixel * Math.cos(Math.toRadians(t.latitude)),
                t.longitude + (x - map.view.getWidth() / 2f) * perPixel);
    }

    float[] point(LatLng p) {
        LatLng t = map.camera.target;
        return new float[]{(float) (map.view.getWidth() / 2f + (p.longitude - t.longitude) / perPixel),
                (float) (map.view.getHeight() / 2f - (p.latitude - t.latitude) / perPixel / Math.cos(Math.toRadians(t.latitude)))};
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.view.getWidth(), h = map.view.getHeight();
        return new VisibleRegion(at(0, h), at(w, h), at(0, 0), at(w, 0));
    }
}
