/*
 * Gets one device location for a caller: requestLocation checks fine-location permission, then
 * requestLocationUpdates registers a LocationListener with the fused provider, and that listener
 * stops updates after its first fix.
 */
package app.agent

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import kotlin.jvm.internal.Ref

class LocationProvider(val context: Context) {

    private lateinit var locationRequest: LocationRequest

    fun requestLocation(
        onLocation: (Location) -> Unit
    ) {
        // From API 23 the permission is granted at runtime; without it the call ends silently and
        // onLocation is never invoked.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            requestLocationUpdates(onLocation)

        } else {
            requestLocationUpdates(onLocation)
        }
    }

    /**
     * Lint's permission check is suppressed, so callers must hold the permission, as
     * requestLocation ensures.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(onLocation: (Location) -> Unit) {
        val fusedClient = LocationServices.getFusedLocationProviderClient(context)
        // Lets the listener find its own registration to remove it; filled before
        // requestLocationUpdates is called.
        val resultHolder: Ref.ObjectRef<LocationCallback> = Ref.ObjectRef()
        locationRequest = LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // Updates come about every 5000 ms, or as often as every 1000 ms when fixes are
            // available sooner.
            setInterval(5000)
            setFastestInterval(1000)
        }

        val isFirstRequest = true

        // Registration waits for the last-location task to succeed; if that task fails, nothing is
        // registered and onLocation is not called.
        fusedClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (isFirstRequest || location == null) {
                    val ml = LocationListener(fusedClient, resultHolder, this, onLocation)
                    resultHolder.element = ml
                    fusedClient.requestLocationUpdates(locationRequest, ml, null)
                } else {
                    onLocation(location)
                }
            }
    }
}
