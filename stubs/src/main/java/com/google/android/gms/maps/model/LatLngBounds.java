// Stand-in for com.google.android.gms.maps.model.LatLngBounds (play-services-maps), whose client library hands on to the
// Google Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps.model;

/**
 * A latitude/longitude rectangle. Longitudes may cross the antimeridian (southwest east of northeast); the builder
 * extends the longitude span, for each new point outside it, on whichever side is shorter, as the library does.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0;
        double west = southwest.longitude;
        double east = northeast.longitude;
        double lng = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
        return new LatLng(lat, lng);
    }

    static double westwardDistance(double west, double lng) {
        return ((west - lng) % 360.0 + 360.0) % 360.0;
    }

    static double eastwardDistance(double east, double lng) {
        return ((lng - east) % 360.0 + 360.0) % 360.0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds other = (LatLngBounds) o;
        return southwest.equals(other.southwest) && northeast.equals(other.northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder() {
        }

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else {
                boolean inside = west <= east ? (west <= lng && lng <= east) : (west <= lng || lng <= east);
                if (!inside) {
                    if (westwardDistance(west, lng) < eastwardDistance(east, lng)) {
                        west = lng;
                    } else {
                        east = lng;
                    }
                }
            }
            return this;
        }

        /** Throws IllegalStateException when no point was included, as the library does. */
        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
