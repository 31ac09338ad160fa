/*
 * Asks Play services whether the device settings satisfy a high-accuracy request at one-second
 * intervals. On success it runs onEnabled; on failure it passes the activity and request code 0 to
 * LocationFailureListener.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

fun requestLocationSettings(context: Context, activity: Activity, onEnabled: () -> Unit): Unit {
    val request = LocationRequest.create().apply {
        setInterval(1000)
        setFastestInterval(1000)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }
    val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
    val client = LocationServices.getSettingsClient(context)
    // The check is asynchronous, so onEnabled runs later, not before this function returns.
    client.checkLocationSettings(settingsRequest).run {
        addOnSuccessListener(OnInvokeAction(onEnabled))
        addOnFailureListener(LocationFailureListener(0, activity))
    }
}
