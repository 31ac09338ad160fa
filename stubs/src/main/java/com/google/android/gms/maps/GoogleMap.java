// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have: on this host the real map never becomes ready.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a {@link MapView}, kept as state: its markers, polygons and camera. A camera move ends, as on a device,
 * with the camera-idle listener called on the main thread; a tap on the view is a map click at the point under it
 * (Web Mercator projection of the camera). {@link #getMarkers()} and {@link #getPolygons()} are the stand-in's own,
 * for reading what the app drew.
 */
public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled and the default behaviour should not follow. */
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled;
    private final UiSettings uiSettings;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker and polygon. */
    public void clear() {
        markers.clear();
        polygons.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.move.apply(cameraPosition, view.getWidth(), view.getHeight());
        mainHandler.post(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** As with the library, turning the my-location layer on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
        uiSettings.apply();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        markers.removeIf(Marker::isRemoved);
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    /** A tap at view pixel (x, y). */
    void tap(float x, float y) {
        if (onMapClickListener == null) return;
        double world = 256.0 * Math.pow(2, cameraPosition.zoom) * view.getResources().getDisplayMetrics().density;
        double lng = cameraPosition.target.longitude + (x - view.getWidth() / 2.0) / world * 360.0;
        double y0 = CameraUpdateFactory.mercatorY(cameraPosition.target.latitude) - (y - view.getHeight() / 2.0) / world;
        onMapClickListener.onMapClick(new LatLng(CameraUpdateFactory.latitudeOf(y0), lng));
    }
}
