package com.tech.bazaar.agent.common.service.location

import android.Manifest

/**
 * The permissions the location service needs before it asks for fixes.
 */
object AppLocationPermissions {
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
