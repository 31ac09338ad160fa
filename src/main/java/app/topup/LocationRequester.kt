/*
 * Turns a possibly missing last-known location into a LatLng for onLocation. When no location is
 * known, it starts location updates through a LocationUpdateCallback, which delivers the first
 * location and then stops the updates.
 */
package app.topup

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LocationRequester(
    private val callbackRef: Ref.ObjectRef<LocationCallback>,
    private val client: FusedLocationProviderClient,
    private val request: LocationRequest,
    private val onLocation: (LatLng) -> Unit
) : Lambda<Unit>(1), Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        location
            ?.let { onLocation(LatLng(location.latitude, location.longitude)) }
            // No known location yet: request updates until one arrives.
            ?:run {
                LocationUpdateCallback(
                    client = client, callbackRef = callbackRef, onLocation = onLocation
                ).let {
                    // The callback is saved in the shared ref before updates are requested,
                    // because the callback removes updates using callbackRef.element.
                    callbackRef.element = it
                    client.requestLocationUpdates(request, it, null)
                }
            }
    }
}
