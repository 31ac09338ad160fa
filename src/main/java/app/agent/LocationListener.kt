/*
 * One-shot location callback: on the first non-empty result it unregisters itself and hands the
 * first location to onLocation.
 */
package app.agent

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.jvm.internal.Ref

class LocationListener(
    private val fusedClient: FusedLocationProviderClient,
    private val resultHolder: Ref.ObjectRef<LocationCallback>,
    private val locationProvider: LocationProvider,
    private val onLocation: (Location) -> Unit,
) : LocationCallback() {

    /**
     * A null result, an empty list or a null first entry is ignored, and updates keep coming.
     */
    override fun onLocationResult(result: LocationResult?) {
        result?.locations?.takeIf { it.isNotEmpty() }?.let {
            it[0]?.let { location ->
                val ml = resultHolder.element
                fusedClient.removeLocationUpdates(ml)
                onLocation.invoke(location)
            }
        }
    }
}
