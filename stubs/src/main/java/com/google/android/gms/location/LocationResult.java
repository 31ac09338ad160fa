// Stand-in for com.google.android.gms.location.LocationResult (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have: on this host no location would ever arrive.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** Locations delivered together. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
