// Stand-in of an AMap marker (com.amap.api.maps.model): shown as an icon view on the map view stand-in.
package com.amap.api.maps.model;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.function.Consumer;

public final class Marker {
    private final Consumer<Marker> infoWindow;
    public final ImageView view;
    private LatLng position;
    private Object object;
    private String title, snippet;

    public Marker(MarkerOptions options, ImageView view, Consumer<Marker> infoWindow) {
        this.infoWindow = infoWindow;
        this.view = view;
        position = options.position;
        setIcon(options.icon);
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageBitmap(icon == null ? null : icon.getBitmap());
    }

    public LatLng getPosition() {
        return position;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Without an info window adapter nothing appears, whereas the real marker shows a default
     * window with its title and snippet.
     */
    public void showInfoWindow() {
        infoWindow.accept(this);
    }

    public void hideInfoWindow() {
        infoWindow.accept(null);
    }

    public void setZIndex(float z) {
        view.setZ(z);
    }

    public void remove() {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
