package locationlistener

import android.location.Location

/**
 * What a location request reports back: fixes, failures (fail types 1-11), provider changes, the
 * permission result and which way the location is being fetched (process types 1-5).
 */
interface LocationCallback {
    fun onLocationChanged(location: Location?)

    fun onLocationFailed(failType: Int)

    fun onProviderEnabled(provider: String)

    fun onProviderDisabled(provider: String)

    fun onLocationReset()

    fun onPermissionApproved()

    fun onProcessTypeChanged(processType: Int)
}
