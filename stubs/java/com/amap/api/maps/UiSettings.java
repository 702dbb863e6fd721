// Stand-in of the AMap UI settings (com.amap.api.maps): keeps the switches the app sets.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControls = true, rotateGestures = true, tiltGestures = true, myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
