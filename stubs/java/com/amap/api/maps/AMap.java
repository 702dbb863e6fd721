// Stand-in of the AMap map controller (com.amap.api.maps): camera, markers, overlays and listeners the app sets; my location (first marker) from the device's LocationManager.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    final MapView view;
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle style = new MyLocationStyle();
    private boolean myLocation, loaded;
    private Marker myMarker;
    private OnMyLocationChangeListener locationListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private OnMapLongClickListener longClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;
    OnMarkerDragListener dragListener;
    View infoWindow;

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        place();
        final CameraPosition position = camera;
        if (cameraListener != null) cameraListener.onCameraChange(position);
        view.post(() -> {
            if (cameraListener != null) cameraListener.onCameraChangeFinish(position);
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Moves at once, just like moveCamera, whereas the real map animates the move.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The style is kept only; nothing here reads it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
    }

    /**
     * Shows the position once, one message after enabling it, and disabling leaves the marker on
     * the map; the real map keeps following the device and hides its location when disabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        if (enabled) view.post(this::locate);
    }

    /** Hands the device's last known position to the listener and shows it as the first marker, as the map's own location would. */
    private void locate() {
        Location location = AMapLocationClient.lastKnown(view.getContext());
        if (!myLocation || location == null) return;
        if (myMarker != null) myMarker.remove();
        // This marker gets no image, where the real map draws its own location icon.
        myMarker = new Marker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())), new ImageView(view.getContext()), this::showInfoWindow);
        myMarker.view.setTag(myMarker);
        view.addView(myMarker.view, 0, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT));
        place();
        if (locationListener != null) locationListener.onMyLocationChange(location);
    }

    void loaded() {
        if (loaded) return;
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    boolean longClick(float x, float y) {
        if (longClickListener != null) longClickListener.onMapLongClick(getProjection().at(x, y));
        return longClickListener != null;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        Marker marker = new Marker(options, icon, this::showInfoWindow);
        icon.setTag(marker);
        icon.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        view.addView(icon, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT));
        place();
        return marker;
    }

    /** Puts the marker views at their positions for the current camera, anchored at their bottom centre. */
    void place() {
        Projection projection = getProjection();
        for (Marker m : getMapScreenMarkers()) {
            float[] p = projection.point(m.getPosition());
            m.view.setTranslationX(p[0] - m.view.getWidth() / 2f);
            m.view.setTranslationY(p[1] - m.view.getHeight());
        }
    }

    /** Shows the adapter's window for the marker over the map (null hides it); a click on it goes to the app's listener. */
    void showInfoWindow(Marker marker) {
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = infoWindowAdapter == null || marker == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null && infoWindowAdapter != null && marker != null) infoWindow = infoWindowAdapter.getInfoContents(marker);
        if (infoWindow == null) return;
        infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        view.addView(infoWindow, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT));
    }

    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++)
            if (view.getChildAt(i).getTag() instanceof Marker) markers.add((Marker) view.getChildAt(i).getTag());
        return markers;
    }

    /**
     * Only wraps the options: no tiles are fetched or drawn.
     */
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return new TileOverlay(options);
    }

    /** Removes the markers the app added; the my-location marker stays. */
    public void clear() {
        for (Marker m : getMapScreenMarkers()) if (m != myMarker) m.remove();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        locationListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListener = l;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener l) {
        longClickListener = l;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) {
        infoWindowClickListener = l;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener l) {
        // Stored only: markers here can't be dragged, so this listener is never called.
        dragListener = l;
    }
}
