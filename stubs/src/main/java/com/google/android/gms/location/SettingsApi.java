// Stand-in for com.google.android.gms.location.SettingsApi (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** The older settings check through a GoogleApiClient; the stand-in answers without the client. */
public interface SettingsApi {
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
