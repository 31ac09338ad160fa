// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/** The status codes of a settings check: SUCCESS and RESOLUTION_REQUIRED come from CommonStatusCodes. */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
