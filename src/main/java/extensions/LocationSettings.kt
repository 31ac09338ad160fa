package extensions

import android.app.Activity
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Checks the device's location settings against a high-accuracy request. When they fall short and
 * the system can fix them, the system's "turn on location" prompt is handed to
 * [onActivityRequested] for the caller's StartIntentSenderForResult launcher; when they cannot be
 * fixed, [onPermissionDenied] runs. Settings that already satisfy the request call neither.
 */
fun requestLocationSettings(
    activity: Activity,
    onActivityRequested: (IntentSenderRequest) -> Unit,
    onPermissionDenied: () -> Unit
) {
    val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()
    val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
    LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
        .addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                onActivityRequested(IntentSenderRequest.Builder(exception.resolution).build())
            } else {
                onPermissionDenied()
            }
        }
}
