// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon on a {@code GoogleMap}: its points, stroke and fill. */
public final class Polygon {
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    /** Made by {@code GoogleMap.addPolygon}. */
    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.getPoints());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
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
}
