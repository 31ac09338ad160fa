/*
 * Context helpers that fill a string resource's single placeholder, report whether every location
 * permission the platform level needs is granted, and check whether LocationBackgroundService
 * appears among running services.
 */
package app.ui

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.tech.bazaar.agent.common.service.location.LocationBackgroundService

fun formatStringArg(stringResId: Int, context: Context, arg: String) : String {
    val resStrings = context.getString(stringResId)
    // Uses the default locale, and the resource must hold one placeholder matching the argument
    // type, such as %s here and %d in formatIntArg.
    return String.format(resStrings, arg)
}

fun formatIntArg(context: Context, stringResId: Int, arg: Int) : String {
    val resStrings = context.getString(stringResId)

    return String.format(resStrings, arg)
}

fun hasLocationPermission(context: Context): Boolean {
    val hasCoarseLocation = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasFineLocation = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    val allGranted =  hasCoarseLocation && hasFineLocation
    // From Android 10 (Q), background location is a separate permission, so the result is true
    // only when coarse, fine and background are all granted; below Q, coarse and fine are enough.
    val needBackGround = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val hasBackgroundPermission = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        allGranted && hasBackgroundPermission
    } else {
        allGranted
    }

    return needBackGround
}
fun isLocationServiceRunning(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Services are matched by fully qualified class name; an empty list gives false.
    val services = activityManager.getRunningServices(Integer.MAX_VALUE)

    return if (services.isNotEmpty()) {
        services.any { it.service.className == LocationBackgroundService::class.java.name }
    } else {
        false
    }
}
