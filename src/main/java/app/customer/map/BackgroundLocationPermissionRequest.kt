/*
 * A zero-argument function that, when invoked, asks the fragment's secondary launcher for
 * background location permission.
 */
package app.customer.map

import android.Manifest
import com.tech.bazaar.agent.ui.customer.view.LocationPermissionFragment

class BackgroundLocationPermissionRequest(
    private val fragment: LocationPermissionFragment
) : () -> Unit {
    override fun invoke() {
        fragment.secondaryPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
