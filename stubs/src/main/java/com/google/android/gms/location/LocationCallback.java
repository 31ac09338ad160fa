// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have: on this host no location would ever arrive.
package com.google.android.gms.location;

/** Receives location updates asked for with {@link FusedLocationProviderClient#requestLocationUpdates}. */
public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
