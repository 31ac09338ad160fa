// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps.model;

/** A marker on a {@code GoogleMap}: its position and icon. */
public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean removed;

    /** Made by {@code GoogleMap.addMarker}. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker();
    }

    /** Takes the marker off its map. */
    public void remove() {
        removed = true;
    }

    /** The stand-in's own: whether {@link #remove()} took the marker off its map. */
    public boolean isRemoved() {
        return removed;
    }

    /** The stand-in's own: the icon the marker was drawn with. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
