// Stand-in for com.google.android.gms.location.LocationSettingsStates (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have.
package com.google.android.gms.location;

/** Which location providers the device has and which are on. */
public final class LocationSettingsStates {
    private final boolean gpsPresent;
    private final boolean gpsUsable;
    private final boolean networkLocationPresent;
    private final boolean networkLocationUsable;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean gpsPresent,
                                  boolean networkLocationPresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
    }

    public boolean isGpsPresent() {
        return gpsPresent;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationPresent() {
        return networkLocationPresent;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }

    public boolean isLocationPresent() {
        return gpsPresent || networkLocationPresent;
    }

    public boolean isLocationUsable() {
        return gpsUsable || networkLocationUsable;
    }
}
