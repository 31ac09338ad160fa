// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon on a {@code GoogleMap}; {@link #remove()} takes it off the map's list of polygons. */
public final class Polygon {
    private final List<Polygon> owner;
    private List<LatLng> points;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;

    /** Made by {@code GoogleMap.addPolygon}, which passes its own list of polygons. */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        owner.remove(this);
    }
}
