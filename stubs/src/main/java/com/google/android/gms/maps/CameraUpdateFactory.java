// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps), whose client library hands on to the
// Google Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera moves. Zoom levels follow the Web Mercator tiling the map uses: at zoom z the world is 256 * 2^z pixels
 * wide (density-independent), clamped to [2, 21].
 */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, clamp(zoom), current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and takes the highest zoom at which they fit inside the map less {@code padding} pixels on
     * each side. As with the library, the map must have been laid out.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h) -> {
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.  Either wait until layout has "
                        + "occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify "
                        + "the map's dimensions.");
            }
            return fit(bounds, w, h, padding, current);
        });
    }

    static CameraPosition fit(LatLngBounds bounds, int widthPx, int heightPx, int padding, CameraPosition current) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = east >= west ? east - west : east - west + 360.0;
        double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        double w = (widthPx - 2.0 * padding) / density;
        double h = (heightPx - 2.0 * padding) / density;
        double zoomX = lngSpan > 0 ? log2(w * 360.0 / (256.0 * lngSpan)) : MAX_ZOOM;
        double zoomY = ySpan > 0 ? log2(h / (256.0 * ySpan)) : MAX_ZOOM;
        float zoom = clamp((float) Math.min(zoomX, zoomY));
        // The centre is taken in Mercator space, as the map projects it.
        double centreY = (mercatorY(bounds.northeast.latitude) + mercatorY(bounds.southwest.latitude)) / 2.0;
        LatLng centre = new LatLng(latitudeOf(centreY), bounds.getCenter().longitude);
        return new CameraPosition(centre, zoom, current.tilt, current.bearing);
    }

    /** Mercator y of a latitude as a fraction of the world height (0 at the equator). */
    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(mercatorY * 2 * Math.PI)));
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
