/*
 * Runs a foreground service that reads tracking settings from config preferences, builds a
 * location manager, saves each received fix through the location use case on a background
 * coroutine and shows status in a notification. onStartCommand must run first. It builds the
 * settings and the LocationManager, creates the notification channel and enters the foreground. On
 * the first start only, it either requests location or asks for permissions. Later callbacks save
 * the fix and show its coordinates, or stop the service once the configured end hour is reached or
 * a request fails. onDestroy cancels pending saves, stops the provider and logs an exit event.
 */
package com.tech.bazaar.agent.common.service.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.O
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationRequest
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity
import com.tech.bazaar.agent.ui.HomeActivity

import app.agent.analytics.AgentEventTracker
import dialog.PermissionMessage
import analytics.AnalyticsEvent
import app.prefs.getConfigPreferences
import app.cashlimit.CashLimitStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import location.LocationConfig
import location.LocationRequestConfig
import location.ModuleConfig
import location.PermissionConfig
import locationlistener.LocationCallback
import locationmanager.LocationManager
import permission.PermissionProvider
import provider.DefaultLocationProvider
import tracking.BackgroundService
import tracking.LocationSettings
import usecase.LocationUseCase

import java.lang.ref.WeakReference
import java.util.Calendar

import javax.inject.Inject

class LocationBackgroundService : BackgroundService(), LocationCallback {
    private lateinit var locationManager: LocationManager
    /**
     * Set on the first onStartCommand so that the permission check and the location request run
     * once per service instance, even when the service is started again.
     */
    private var started = false
    private lateinit var locationConfig: LocationSettings
    /**
     * A SupervisorJob keeps one failed save from cancelling other running saves; onDestroy cancels
     * it, which drops any saves still pending.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    @Inject
    lateinit var locationUseCase: LocationUseCase
    @Inject
    lateinit var appEvents: AgentEventTracker
    @Inject
    lateinit var sharedHelper: CashLimitStore

    /**
     * Turns codes sent to onProcessTypeChanged into notification text; onStartCommand sends 1 when
     * permissions are missing, which shows "Asking Permissions", and any code not listed shows
     * "Unknown".
     */
    private fun getLocationProviderType(providerType: Int): String?
        {
            return when (providerType)
            {
                1 -> "Asking Permissions"
                2   -> "Getting Location from Google Play Services..."
                3 -> "Getting Location from GPS..."
                4 -> "Getting Location from Network..."
                5 -> "Getting Location from Custom Provider"
                else -> "Unknown"
            }
        }

    /**
     * Returns a readable reason for a failed location request
     *
     * @param failType
     */
    private fun getLocationFailReason(failType: Int): String
        {
            // onStartCommand sends code 2 when the permission request cannot be made, so the
            // notification then reads "User didn't give permission!".
            return when (failType)
            {
                9 -> "View wasn't sufficient enough to fulfill given configuration!"
                10 -> "User default default configuration not found"
                11 -> "User default google configuration not found"
                6  -> "Couldn't display settingsApi dialog!"
                7 -> "User didn't activate providers via settingsApi!"
                1   -> "Timeout!"
                2 -> "User didn't give permission!"
                3                -> "No network available!"
                4                          -> "Google Play Services not available!"
                8                     -> "In the process view was detached!"
                else                     -> "Ops! Something went wrong!"
            }
     }

    /**
     * Uses the channel id created in onStartCommand on Android O and above, and tapping the
     * notification opens HomeActivity; FLAG_IMMUTABLE is passed only from M upward, with 0 as the
     * flags on older versions.
     */
    private fun createNotification(text: String):
            Notification {

        val notificationIntent =
            Intent(this, HomeActivity::class.java)

        val pendingIntent =
            if (SDK_INT >= M) {
                PendingIntent.getActivity(
                    this,
                    0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0, notificationIntent, 0
                )
            }

        return NotificationCompat.Builder(this, "com.bazaar.location.LocationServiceChannel")
            .setContentTitle("Bazaar Agent")
            .setContentText(text)
            .setSmallIcon(R.drawable.bazaar_logo)
            .setContentIntent(pendingIntent)
            .setSilent(true).build()
    }

    /**
     * Posts with id 9911, the same id passed to startForeground, so each call replaces the
     * foreground notification's text instead of adding a second notification.
     */
    private fun showNotification(text: String) {
        try {
            (getApplicationContext().getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
                9911, this.createNotification(text)
            )
        } catch (e: Exception) {
            // Notification failures are ignored
        }
    }

    /**
     * Returns null, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The job is cancelled before the provider is stopped, so no queued save runs after shutdown
     * begins.
     */
    override fun onDestroy() {
            job.cancel()
            locationManager.provider.stop()
            appEvents.eventSender.track(AnalyticsEvent("on_service_exit", null))
        super.onDestroy()
    }

    override fun onLocationChanged(
        location: Location?
    ) {

        val c = Calendar.getInstance()
        val currentHour = c.get(Calendar.HOUR_OF_DAY)
        val currentMinute = c.get(Calendar.MINUTE)

        // The end hour is kept as a string with a default of "21"; a value that is not numeric
        // makes toInt throw. The preferences object is also stored in CashLimitStore.preferences.
        val prehotuEnd = (sharedHelper.context as AppApplication).getConfigPreferences()
            .also { CashLimitStore.preferences = it }
            .getString("locationTrackingDurationEndKey", "21") ?: "21"

        // Tracking stops once the configured end hour is reached
        if (currentHour >= prehotuEnd.toInt() && currentMinute >= 0) {
            // With an end hour of 21, a fix at 21:05 stops the service and a fix at 20:59 is
            // saved, so the comparison depends only on the hour.
            appEvents.eventSender.track(AnalyticsEvent("on_service_exit", null))
            stopSelf()
        } else {
            // Null fixes are ignored, and the service keeps running.
            if (location != null) {
                // The save runs on Dispatchers.Default. Each coordinate, speed and accuracy is
                // stored as a string, together with whether the fix came from a mock provider.
                scope.launch {
                    locationUseCase.saveLocation(
                        LocationEntity(
                            location.latitude.toString(),
                            location.longitude.toString(),
                            location.speed.toString(),
                            location.accuracy.toString(),
                            false,
                            location.isFromMockProvider
                        )
                    )
                }

                showNotification(
                    "Lat: "
                            + location.latitude
                            + "  -  Lng: "
                            + location.longitude
                )
            }
        }
    }

    /**
     * Every failure code ends tracking. For example, code 2 posts "Failed to get location: User
     * didn't give permission!" and then calls stopSelf.
     */
    override fun onLocationFailed(failType: Int) {
        val failReason = getLocationFailReason(failType)
        showNotification("Failed to get location: $failReason")
        stopSelf()
    }

    override fun onProviderEnabled(provider: String) {
        showNotification("Location provider enabled: $provider")
    }

    override fun onProviderDisabled(provider: String) {
        showNotification("Location provider disabled: $provider")
    }

    /**
     * A reset is ignored.
     */
    override fun onLocationReset() {
    }

    override fun onPermissionApproved() {
        showNotification("Location permission approved")
    }

    override fun onProcessTypeChanged(processType: Int) {
        showNotification(
            "Location process type changed: "
                    + this.getLocationProviderType(processType)
        )
    }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        // The interval is read as a string with a default of "30". Because it is later multiplied
        // by 1000 for the request, it is treated as seconds.
        val prehotuIntervalDuration = (sharedHelper.context as AppApplication).getConfigPreferences()
            .also { CashLimitStore.preferences = it }
            .getString("locationTrackingIntervalKey", "30") ?: "30"

            // With the default "30", the values 60 and 30 are passed here. locationUpdateInterval
            // and fastestLocationUpdateInterval are read back from this object below.
            locationConfig = LocationSettings(
                prehotuIntervalDuration.toInt() * 2,
                prehotuIntervalDuration.toInt(),
                4
            )

            val builder = LocationManager.Builder(this.getApplicationContext())

            val moduleConfigBuilder = ModuleConfig.Builder()
            moduleConfigBuilder.permissionsModuleEnabled = true
            moduleConfigBuilder.permissionConfig =
                PermissionConfig(
                    PermissionProvider(
                        AppLocationPermissions.locationPermissions,
                        PermissionMessage("Location ki permission dein")
                    )
                )

            val locationRequestConfigBuilder = LocationRequestConfig.Builder()
            // Converts seconds to the milliseconds LocationRequest expects; for example, 60
            // becomes 60000.
            val requestInterval = locationConfig.locationUpdateInterval.toLong() * 1000
            locationRequestConfigBuilder.locationRequest =
                LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(
                        requestInterval
                    )
                    .setFastestInterval(
                        locationConfig.fastestLocationUpdateInterval.toLong() * 1000
                    )
            // Always asks for location settings and shows the resolution dialog, and asks for
            // location again when a fix comes back null.
            locationRequestConfigBuilder.alwaysShowDialog = true
            locationRequestConfigBuilder.alwaysRequestLocationSettings = true
            locationRequestConfigBuilder.askForLocationIfGettingNull = true
            moduleConfigBuilder.locationRequestConfig = LocationRequestConfig(locationRequestConfigBuilder)

            val locationConfigBuilder = LocationConfig.Builder()
            locationConfigBuilder.resolutionDialogMessage = "GPS on karein"
            // A negative interval throws IllegalArgumentException here, before it is set as the
            // required time interval.
            require(requestInterval >= 0L) { "requiredTimeInterval cannot be set to negative value." }
            locationConfigBuilder.requiredTimeInterval = requestInterval
            moduleConfigBuilder.locationConfig = locationConfigBuilder.build()

            builder.configuration = ModuleConfig(moduleConfigBuilder)
            // Makes this service the listener, so the provider's callbacks reach the overrides
            // above.
            builder.notifyListener = this

            // Falls back to the default provider when none was set
            val activeProvider = builder.activeProvider
                ?: DefaultLocationProvider().also { builder.activeProvider = it }
            // The provider gets the same context processor and configuration as the builder, and
            // it holds the listener through a WeakReference, not a strong reference to the
            // service.
            activeProvider.contextProcessor = builder.contextProcessor
            activeProvider.configuration = builder.configuration
            activeProvider.listener = WeakReference(builder.notifyListener)
            // The manager is built only on the first start. Later starts build a new builder and
            // provider, but the manager built first is kept.
            if (!::locationManager.isInitialized) locationManager = LocationManager(builder)

            // Android O and above need a channel before a notification can be posted. Creating a
            // channel with an existing id again does not add a duplicate.
            if (SDK_INT >= O) {
                val notificationChannel =
                    NotificationChannel(
                        "com.bazaar.location.LocationServiceChannel",
                        "Foreground Service Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationChannel.enableVibration(false)

                val notificationManager = getSystemService(
                    NotificationManager::class.java
                )
                notificationManager.createNotificationChannel(
                    notificationChannel
                )
            }

            // Enters the foreground on every start with placeholder text, which showNotification
            // later replaces under the same id.
            this.startForeground(
                9911, createNotification(
                    "Loading Location..."
                )
            )

            if (!started) {
                started = true
                check(::locationManager.isInitialized) {
                    "locationManager is null. Make sure you call super.onStartCommand before attempting to getLocation"
                }

                val permissionProvider = locationManager.permissionProvider
                val context = permissionProvider.contextProcessorReference?.get()?.context
                // Permissions count as granted only when the context can still be reached through
                // the weak reference and every listed permission is granted. A context that has
                // been collected counts as not granted.
                val permissionsGranted = context != null &&
                        permissionProvider.permissions.all { permission ->
                            ContextCompat.checkSelfPermission(
                                permissionProvider.contextProcessorReference?.get()?.context!!,
                                permission
                            ) == PackageManager.PERMISSION_GRANTED
                        }

                val listener = locationManager.listener
                // When permissions are granted, the listener is told and a location is requested.
                // Otherwise the listener gets process type 1. If requestPermissions returns false,
                // code 2 is reported, which stops the service through onLocationFailed.
                if (permissionsGranted) {
                    listener?.onPermissionApproved()
                    locationManager.provider.requestLocation()
                } else {
                    // 1: asking permissions, 2: permission denied
                    listener?.onProcessTypeChanged(1)
                    if (!permissionProvider.requestPermissions() && listener != null) {
                        listener.onLocationFailed(2)
                    }
                }
            }
        // START_NOT_STICKY means the system does not restart the service after killing it; it runs
        // again only when it is started explicitly.
        return START_NOT_STICKY
    }
}
