/*
 * Abstract base for map screens that finds the device position once the map is ready, stores it on
 * the saved agent, and checks device location settings. onMapReady keeps the map, calls initMap at
 * once, and after one second reads the last known location. If there is none, it subscribes to
 * high-accuracy updates and drops the subscription after the first fix. Every fix goes through
 * updateUserLocation. onDestroy undoes the pending update subscription, the settings client and
 * the coroutine scope. The companion chooses pin drawables from a target code and a filter.
 */
package app.customer.map

import android.content.Context
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseHomeFragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import app.model.FilterType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.UserSessionRepository

abstract class BaseMapFragment : BaseHomeFragment(), OnMapReadyCallback {

    /**
     * Assigned in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    var mapView: View? = null
    lateinit var locationRequest: LocationRequest
    /**
     * Both stay 0.0 until updateUserLocation receives the first fix.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Holds the client built by the latest checkLocationSettings call, so that a later check or
     * onDestroy can disconnect it.
     */
    var settingsClient: GoogleApiClient? = null
    /**
     * Called only when the settings check returns SUCCESS.
     */
    abstract fun onLocationEnabled()

    lateinit var bazaarGeneralDialogFactory: DialogLauncher
    /**
     * Must be assigned before the first location fix arrives, because updateUserLocation reads and
     * writes through it.
     */
    lateinit var bazaarUserRepository: UserSessionRepository

    /**
     * MainScope runs on the main thread and is cancelled in onDestroy.
     */
    val fragmentScope = MainScope()

    val bounds: LatLngBounds.Builder = LatLngBounds.Builder()

    /**
     * Set only when no last location existed and an update callback was registered; it lets
     * onDestroy remove that callback if no fix came in.
     */
    private var stopLocationUpdates: (() -> Unit)? = null

    open fun updateUserLocation(location: Location) {
        // Clears every marker and shape on the map, including anything initMap drew before the
        // fix.
        map.clear()
        latitude = location.latitude
        longitude = location.longitude

        // With no saved agent nothing is persisted. Otherwise the coordinates are stored as
        // strings, for example 24.86 becomes "24.86".
        val currentUser = bazaarUserRepository.agent
        val updatedUser = currentUser?.copy(
            latitude = latitude.toString(),
            longitude = longitude.toString(),
        )
        updatedUser?.let { bazaarUserRepository.saveAgent(it) }
    }

    /**
     * Rasterizes a drawable at its intrinsic size into an ARGB_8888 bitmap for use as a marker
     * icon, and returns null when the resource yields no drawable.
     */
    fun createMarkerIcon(context: Context, resourceId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resourceId)
        return drawable?.let {
            // Drawable.draw paints within its bounds, which start empty, so without this call
            // nothing would be drawn.
            it.setBounds(
                0,
                0,
                it.intrinsicWidth,
                it.intrinsicHeight
            )
            val bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map

        val locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Declared outside the callback so the callback can unregister itself once it receives its
        // first result.
        var locationCallback: LocationCallback? = null

        // High accuracy, an update every 5 s, and never faster than one every 2 s.
        locationRequest = LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(5000L)
            setFastestInterval(2000L)
        }

        // Runs on the main thread. Cancelling fragmentScope in onDestroy stops the delayed read if
        // the fragment is destroyed during the one-second wait.
        fragmentScope.launch {
            delay(1000)
            locationClient.lastLocation.addOnSuccessListener { location ->
                if (location == null) {
                    val callback = object : LocationCallback() {
                        override fun onLocationResult(result: LocationResult?) {
                            result ?: return
                            // Only the first location of a batch is used, and updates are removed
                            // before it is applied, so at most one fix gets through.
                            if (result.locations.isNotEmpty()) {
                                val location = result.locations[0]
                                location ?: return
                                locationCallback?.let { locationClient.removeLocationUpdates(it) }
                                updateUserLocation(location)
                            }
                        }
                    }
                    locationCallback = callback
                    stopLocationUpdates = { locationClient.removeLocationUpdates(callback) }
                    // A null looper makes the callback run on the calling thread's looper, which
                    // here is the main thread of the success listener.
                    locationClient.requestLocationUpdates(locationRequest, callback, null)
                } else {
                    updateUserLocation(location)
                }
            }
        }
        // Runs before the delayed location read, so the map is set up before any fix arrives.
        initMap(map)
    }

    abstract fun initMap(map: GoogleMap)

    override fun onDestroy() {
        // Updates are removed first, then the settings client is disconnected, then the scope is
        // cancelled, so no callback or delayed read outlives the fragment.
        stopLocationUpdates?.invoke()
        stopLocationUpdates = null
        settingsClient?.disconnect()
        fragmentScope.cancel()
        super.onDestroy()
    }

    fun checkLocationSettings() {
        val builder = GoogleApiClient.Builder(requireContext())
            .addApi(LocationServices.API)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnectionSuspended(suspended: Int) {
                    settingsClient?.connect()
                }

                override fun onConnected(result: Bundle?) {

                }
            })
            .addOnConnectionFailedListener { }
            .build()

        // Any earlier client is disconnected before being replaced, so repeated checks leave only
        // one connected.
        settingsClient?.disconnect()
        settingsClient = builder

        builder.connect()

        val locationRequest = LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // 10 * 1000 * 3 = 30,000 ms, an interval of 30 s.
            setInterval(10 * 1000 * 3L)
            setFastestInterval(2000L)
        }

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        val result = LocationServices.SettingsApi.checkLocationSettings(builder, locationSettingsRequest)
        result.setResultCallback(object :
            ResultCallback<Result> {
            override fun onResult(locationSettingsResult: Result) {
                // The settings API delivers a LocationSettingsResult here; the cast reads its
                // status.
                val callback = locationSettingsResult as LocationSettingsResult
                val status = callback.status
                // Status codes other than these two are ignored.
                when (status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> {
                        onLocationEnabled()
                    }

                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        // When the status carries no resolution, onResult returns. Otherwise the
                        // system dialog is started, and its outcome comes back under request code
                        // 199.
                        startIntentSenderForResult(
                            status.resolution?.intentSender ?: return,
                            199,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // The settings dialog could not be shown; nothing else to do.
                    }
                }
            }

        })
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Example: target 3 with FilterType.DEFAULT matches and gives the green pin. Target 2 with
         * NO_TARGET matches and falls to the blue pin. Any target that fails matchesFilter gets
         * the disabled pin.
         */
        fun pinIconFor(
            target: Int?,
            filter: FilterType
        ): Int {
            return if (matchesFilter(target, filter)) {
                when (target) {
                    1 -> R.drawable.icn_pin_red
                    3 -> R.drawable.icn_pin_green
                    4 -> R.drawable.icn_pin_light_blue
                    19 -> R.drawable.ic_collection_pin
                    20 -> R.drawable.ic_hbl_pin
                    else -> R.drawable.icn_pin_blue
                }
            } else {
                R.drawable.icn_pin_disabled
            }
        }

        /**
         * && binds tighter than ||, so the last clause is NO_TARGET together with target 2. A null
         * target matches only DEFAULT or a filter whose priority is also null.
         */
        fun matchesFilter(
            target: Int?,
            filterType: FilterType
        ): Boolean = target == filterType.priority ||
                filterType == FilterType.DEFAULT ||
                filterType == FilterType.NO_TARGET && target == 2
    }

}
