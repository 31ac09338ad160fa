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
 * with the camera-idle listener called on the main thread. {@link #getMarkers()} and {@link #getPolygons()} are this
 * stand-in's own, for reading what the app drew.
 */
public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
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
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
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
        mainHandler.post(this::cameraIdle);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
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
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /** A tap at view pixel (x, y): the topmost visible marker within 24dp takes it, else the map does. */
    void tap(float x, float y) {
        float density = view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible()) continue;
            float[] p = toScreen(marker.getPosition());
            if (Math.hypot(p[0] - x, p[1] - y) <= 24 * density) {
                boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** Web Mercator world size in view pixels at the current zoom. */
    private double worldPx() {
        return 256.0 * Math.pow(2, cameraPosition.zoom) * view.getResources().getDisplayMetrics().density;
    }

    private float[] toScreen(LatLng point) {
        double world = worldPx();
        double dx = (point.longitude - cameraPosition.target.longitude) / 360.0 * world;
        double dy = (CameraUpdateFactory.mercatorY(cameraPosition.target.latitude) - CameraUpdateFactory.mercatorY(point.latitude)) * world;
        return new float[]{(float) (view.getWidth() / 2.0 + dx), (float) (view.getHeight() / 2.0 + dy)};
    }

    private LatLng fromScreen(float x, float y) {
        double world = worldPx();
        double lng = cameraPosition.target.longitude + (x - view.getWidth() / 2.0) / world * 360.0;
        double my = CameraUpdateFactory.mercatorY(cameraPosition.target.latitude) - (y - view.getHeight() / 2.0) / world;
        return new LatLng(CameraUpdateFactory.latitudeOf(my), lng);
    }
}
