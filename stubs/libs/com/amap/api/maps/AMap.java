// Stand-in for the AMap 3D map SDK's AMap (no native renderer here): keeps the markers, polylines, overlays and camera it is given and reports taps to the listeners set.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    private final List<OnPOIClickListener> poiClickListeners = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    /** The SDK's initial view: Beijing at zoom 10. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
    }

    /** No animation here: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0L, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cameraPosition = update.applyTo(cameraPosition);
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Read-back for tests (the SDK draws these; nothing else reads them). */
    public List<PolylineOptions> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Read-back for tests (the SDK draws these; nothing else reads them). */
    public List<TileOverlayOptions> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    public void addOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListeners.add(listener);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * A tap dx, dy pixels from the view's centre: the point there in the Web Mercator projection
     * of the current camera (256-pixel tiles). No POIs are drawn here, so every tap is a map tap.
     */
    void tap(float dx, float dy) {
        if (mapClickListener == null) return;
        double size = 256 * Math.pow(2, cameraPosition.zoom);
        LatLng target = cameraPosition.target;
        double x = (target.longitude + 180) / 360 * size + dx;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + dy;
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        mapClickListener.onMapClick(new LatLng(latitude, longitude));
    }
}
