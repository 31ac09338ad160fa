package provider

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.context2.ContextProcessor
import location.ModuleConfig
import locationlistener.LocationCallback
import java.lang.ref.WeakReference

/**
 * Fetches fixes from the platform's LocationManager: GPS when the request config allows it, the
 * network provider otherwise. Updates keep coming, at most one per requiredTimeInterval, until
 * [stop].
 */
class DefaultLocationProvider {

    var contextProcessor: ContextProcessor? = null

    var configuration: ModuleConfig? = null

    var listener: WeakReference<LocationCallback?> = WeakReference(null)

    private var locationManager: LocationManager? = null

    private val updateListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listener.get()?.onLocationChanged(location)
        }

        override fun onProviderEnabled(provider: String) {
            listener.get()?.onProviderEnabled(provider)
        }

        override fun onProviderDisabled(provider: String) {
            listener.get()?.onProviderDisabled(provider)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    fun requestLocation() {
        val context = contextProcessor?.context
        if (context == null) {
            // 8: the context went away before the request
            listener.get()?.onLocationFailed(8)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager

        val useGps = configuration?.locationRequestConfig?.useGps ?: true
        val providerName = if (useGps) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        // 3: from GPS, 4: from the network
        listener.get()?.onProcessTypeChanged(if (useGps) 3 else 4)

        val minTime = configuration?.locationConfig?.requiredTimeInterval ?: 0L
        try {
            manager.requestLocationUpdates(providerName, minTime, 0f, updateListener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // 2: the permission was taken away
            listener.get()?.onLocationFailed(2)
        } catch (e: IllegalArgumentException) {
            // The device has no such provider.
            listener.get()?.onLocationFailed(0)
        }
    }

    fun stop() {
        locationManager?.removeUpdates(updateListener)
    }
}
