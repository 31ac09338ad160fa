/*
 * Copies the values of a Builder into read-only properties. The builder starts from a
 * balanced-power LocationRequest with preset intervals. The LocationRequest object itself is
 * shared by reference, so changes made to it after construction still show through the config.
 */
package location

import com.google.android.gms.location.LocationRequest

class LocationRequestConfig(
    builder: Builder
) {
    val locationRequest = builder.locationRequest
    val useGps = builder.useGps
    val useNetwork = builder.useNetwork
    val waitForAccurateLocation = builder.waitForAccurateLocation
    val maxWaitTime: Long = builder.maxWaitTime
    val alwaysShowDialog = builder.alwaysShowDialog
    val alwaysRequestLocationSettings = builder.alwaysRequestLocationSettings
    val askForLocationIfGettingNull = builder.askForLocationIfGettingNull

    class Builder {
        var locationRequest: LocationRequest

        init {
            locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            // Intervals are in milliseconds: the interval is 5 * 60 * 1000 = 300000 (five minutes)
            // and the fastest interval is 60000 (one minute).
            locationRequest.interval = 5 * 60 * 1000L
            locationRequest.fastestInterval = 60 * 1000L
        }

        var useGps = true

        var useNetwork = false

        var waitForAccurateLocation = true

        var alwaysShowDialog = false

        var alwaysRequestLocationSettings = false

        var askForLocationIfGettingNull = false

        /**
         * Declared as val, so every config gets 20000 ms (20 seconds).
         */
        val maxWaitTime: Long = 20 * 1000L
    }
}
