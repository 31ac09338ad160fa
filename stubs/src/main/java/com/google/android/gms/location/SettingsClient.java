// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Checks a settings request against LocationManager's providers: high accuracy needs GPS on, balanced and low power
 * need network location on, passive needs nothing; all need location on. When something is off but present, the
 * status is RESOLUTION_REQUIRED with the system's location settings screen as its resolution; when a needed
 * provider is absent, SETTINGS_CHANGE_UNAVAILABLE.
 */
public class SettingsClient {
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationSettingsResult result = check(context, request);
        Status status = result.getStatus();
        if (status.isSuccess()) {
            return Tasks.forResult(new LocationSettingsResponse(result));
        }
        if (status.hasResolution()) {
            return Tasks.forException(new ResolvableApiException(status));
        }
        return Tasks.forException(new ApiException(status));
    }

    static LocationSettingsResult check(Context context, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsPresent = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        boolean locationOn = manager.isLocationEnabled();
        boolean gpsUsable = locationOn && gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = locationOn && networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean satisfied = true;
        boolean changeable = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            int priority = locationRequest.getPriority();
            if (priority == Priority.PRIORITY_PASSIVE) continue;
            boolean needsGps = priority == Priority.PRIORITY_HIGH_ACCURACY;
            boolean present = needsGps ? gpsPresent : networkPresent;
            boolean usable = needsGps ? gpsUsable : networkUsable;
            if (!usable) {
                satisfied = false;
                changeable &= present;
            }
        }
        Status status;
        if (satisfied) {
            status = new Status(CommonStatusCodes.SUCCESS);
        } else if (changeable) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution);
        } else {
            status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                    "Location settings can't be changed to meet the requirements");
        }
        return new LocationSettingsResult(status);
    }
}
