/*
 * Receives location updates and takes the first location from a non-empty result. It then stops
 * the updates registered under callbackRef and passes the position on as a LatLng.
 */
package app.topup

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref

class LocationUpdateCallback(
    private val client: FusedLocationProviderClient,
    private val callbackRef: Ref.ObjectRef<LocationCallback>,
    private val onLocation: (LatLng) -> Unit
) : LocationCallback() {
    // Stops the updates after the first location and hands it on.
    override fun onLocationResult(result: LocationResult?) {
        // Null or empty results are ignored, so updates keep running until a location arrives.
        result?.locations?.takeIf { it.isNotEmpty() }?.get(0)?.let { location ->
            client.removeLocationUpdates(callbackRef.element)
            onLocation(LatLng(location.latitude, location.longitude))
        }
    }
}
