/*
 * Passes the first non-null location from fused location updates to the map fragment and then
 * stops the updates. It removes whichever callback the Ref holds, so the caller must set that Ref
 * to the registered callback before results arrive.
 */
package com.tech.bazaar.agent.ui.signup.view.fragments

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.jvm.internal.Ref

class LocationUpdateCallback(
    private val fusedClient: FusedLocationProviderClient,
    private val mapFragment: SignUpMapFragment,
    // Ref to access callback after definition
    private val callbackRef: Ref.ObjectRef<LocationCallback>
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult?) {
        result?.let { locationResult ->
            val locations: List<Location?> = locationResult.locations
            if (locations.isNotEmpty()) {
                // A null first entry is skipped without removing updates, so updates continue
                // until a non-null fix arrives.
                locations[0]?.let { location ->
                    // Stop updates immediately after first location
                    fusedClient.removeLocationUpdates(callbackRef.element)

                    // Show the location
                    mapFragment.showLocation(location)
                }
            }
        }
    }
}
