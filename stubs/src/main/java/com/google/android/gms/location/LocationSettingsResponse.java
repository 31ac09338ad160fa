// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Response;

/** A successful answer of {@link SettingsClient#checkLocationSettings}. */
public class LocationSettingsResponse extends Response<LocationSettingsResult> {
    public LocationSettingsResponse(LocationSettingsResult result) {
        super(result);
    }
}
