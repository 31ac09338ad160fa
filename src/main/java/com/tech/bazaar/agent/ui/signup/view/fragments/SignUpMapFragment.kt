/*
 * Runs a signup map screen where the user picks a location. `onCreateView` inflates the layout and
 * asks for the map. `onMapReady` checks location permission, fetches the current position and
 * wires the camera and click listeners. `fetchCurrentLocation` uses the last known location, or
 * subscribes to updates when there is none. `showLocation` drops a marker, zooms in, reveals the
 * confirm button and hides the loader. Place search results come back through `onActivityResult`,
 * go to the helper's callback (this fragment) and end in `showLocation` as well.
 */
package com.tech.bazaar.agent.ui.signup.view.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.widget.Autocomplete
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupSharedViewModel
import signup.BaseSignUpMapFragment
import signup.SignUpMapClickListener
import app.categories.FragmentClickListener
import app.ui.show
import app.core.GooglePlaceRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.databinding.ViewSignupMapFragmentBinding
import java.util.Locale

class SignUpMapFragment : BaseSignUpMapFragment(), OnMapReadyCallback,
    GooglePlaceRequest.GooglePlaceDataCallback {

    private lateinit var binding: ViewSignupMapFragmentBinding
    /**
     * Rebuilt on every `fetchCurrentLocation` call, so each fetch uses a fresh request with the
     * same settings.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * Assigned only in `onMapReady`; calling `showLocation` or any map listener before the map is
     * ready throws an uninitialized-property error.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var mapView: MapView
    /**
     * Points at the most recently added marker; the camera-idle listener moves it to the camera
     * target.
     */
    @JvmField var marker: Marker? = null
    @JvmField var isCustomerSignup = false
    @JvmField var autocompleteHelper: GooglePlaceRequest? = null

    val customerViewModel: SignupCustomerViewModel by viewModels()

    /**
     * Main-thread scope. `onDestroyView` cancels it, and `fetchCurrentLocation` replaces it when
     * it is no longer active, so a recreated view can fetch again.
     */
    private var coroutineScope = MainScope()

    @JvmField var phone: String = ""

    /**
     * Built on first use of `value`, which calls `requireContext()`, so it must first be read
     * while the fragment is attached; results use an English locale.
     */
    @JvmField val geocoder = lazy { Geocoder(requireContext(), Locale("en")) }

    companion object {
        const val placeholderCode = 0

        /**
         * Asks for at most one address. A null `latLng` (via `!!`), a null or empty result list,
         * or any geocoder failure ends up in the catch block and returns null.
         */
        @JvmStatic fun reverseGeocode(geoCoder: Geocoder, latLng: LatLng?): Address? {
            try {
                val addresses = geoCoder.getFromLocation(latLng!!.latitude, latLng.longitude, 1)
                return addresses!![0]
            } catch (e: Exception) {
                e.message
            }
            return null
        }
    }

    /**
     * Holds the `Lazy` delegate itself rather than the view model, so callers must read `.value`
     * to get the activity-scoped instance.
     */
    @JvmField val sharedViewModel = activityViewModels<SignupSharedViewModel>()
    override fun getStatusBarColor(): Int = Color.TRANSPARENT

    /**
     * Stores the map and checks permission first: granted leads straight to a location fetch,
     * otherwise permission is requested under code 99 and `onRequestPermissionsResult` continues
     * the flow. Below API 23 the fetch runs at once.
     */
    override fun onMapReady(k: GoogleMap) {
        googleMap = k
        k.uiSettings.isMyLocationButtonEnabled = true

        // The helper is created only while an activity is attached; if it stays null,
        // `onActivityResult` ignores place search results.
        autocompleteHelper = activity?.let { GooglePlaceRequest(it, this, this) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fetchCurrentLocation()
            } else if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 99
                    )
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 99
                    )
                }
            }
        } else {
            fetchCurrentLocation()
        }
        // Looks up the map's built-in buttons by tag; if no view carries the tag, assigning the
        // result to a non-null `View` throws.
        val locationButton: View =
            mapView.findViewWithTag<View>("GoogleMapMyLocationButton")
        val zoomButton: View = mapView.findViewWithTag<View>("GoogleMapZoomInButton")
        // The bottom margin scales 128dp to pixels: at densityDpi 480, 480 / 160 * 128 = 384 px.
        val rlp = (zoomButton.parent as View).layoutParams as RelativeLayout.LayoutParams
        // Lift the zoom controls 128dp above the bottom edge
        rlp.setMargins(
            rlp.leftMargin, rlp.topMargin,
            rlp.rightMargin, (AppApplication.AppContextHolder.appContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 128).toInt()
        )

        // Place the my-location button right above the zoom controls
        val params = locationButton.layoutParams as RelativeLayout.LayoutParams
        // A rule value of 0 removes the parent-top alignment so that the `ABOVE` rule can take
        // effect.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        params.addRule(RelativeLayout.ABOVE, (zoomButton.parent as View).id)


        // Fires after each pan or zoom settles, keeping the marker at the screen centre and
        // reverse-geocoding that point.
        googleMap.setOnCameraIdleListener {
            val position = googleMap.cameraPosition.target
            if (marker != null) {
                marker!!.position = position
            }
            reverseGeocode(geocoder.value, position)
        }

        // A tap on the map enables the my-location layer only when permission is held, then shows
        // the confirm button and stops the loader, just as `showLocation` does.
        googleMap.setOnMapClickListener { latLng ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap.isMyLocationEnabled = true
            }
            binding.confirmLocation.show()
            binding.mapLoader.dotProgress.progressAnimator?.cancel()
            binding.mapLoader.root.visibility = View.GONE
        }
    }

    /**
     * Arguments arrive longitude first; the place name becomes the `Location` provider string, and
     * only the coordinates are used afterwards.
     */
    override fun onPlaceSelected(longitude: Double, latitude: Double, name: String?) {
        val location = Location(name)
        location.latitude = latitude
        location.longitude = longitude
        showLocation(location)
    }

    override fun onPlaceError(error: String?) {
    }

    /**
     * Shows the loading indicator before any lookup, so every path that ends in `showLocation`
     * also hides it again.
     */
    private fun fetchCurrentLocation() {
        binding.mapLoader.message.text = getString(R.string.getting_location)
        binding.mapLoader.root.show()
        binding.mapLoader.dotProgress.progressAnimator?.start()
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // The holder is passed to the callback before its element is set, so the callback can
        // reach itself through the holder once the assignment below has run.
        val locationUpdateCallbackRef = Ref.ObjectRef<LocationCallback>()
        locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(5000)
        locationRequest.setFastestInterval(2000)
        // A cancelled `MainScope` rejects new launches, so a new one is created after
        // `onDestroyView` has cancelled the old one.
        if (!coroutineScope.isActive) {
            coroutineScope = MainScope()
        }

        coroutineScope.launch {
            // Waits one second before asking for the last known location; cancelling the scope
            // during this wait skips the request.
            delay(1000)
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { result: Location? ->
                if (result == null) {
                    // No last known location, so request location updates instead
                    val locationUpdateCallback = LocationUpdateCallback(
                        fusedLocationProviderClient, this@SignUpMapFragment, locationUpdateCallbackRef
                    )
                    locationUpdateCallbackRef.element = locationUpdateCallback
                    // A null looper makes updates arrive on the calling thread's looper, which
                    // here is the main thread running this success listener.
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest, locationUpdateCallback, null
                    )
                } else {
                    showLocation(result)
                }
            }
        }

    }

    /**
     * The location must be non-null. Each call adds a new marker and repoints `marker` at it; it
     * does not move the previous one.
     */
    fun showLocation(location: Location?) {
        val latitude = location!!.latitude
        val longitude = location.longitude
        val latLng =
            LatLng(latitude, longitude)
        marker = googleMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker())
        )
        // Zoom level 18 is applied instantly, without animation; the camera-idle listener then
        // runs for this position.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 18f)
        )
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
        }
        binding.confirmLocation.show()

        binding.mapLoader.dotProgress.progressAnimator?.cancel()
        binding.mapLoader.root.visibility = View.GONE
    }


    /**
     * Handles request codes 1234 and 6666; any other code is only passed to `super`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A fetch is retried only on `RESULT_OK`; every other result code leaves the loader as it
        // is.
        if (1234 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                fetchCurrentLocation()
            }
        } else if (autocompleteHelper != null && requestCode == 6666 && data != null) {
            val callback = autocompleteHelper!!.callback
            when (resultCode) {
                // Autocomplete error result
                2 -> {
                    val status = Autocomplete.getStatusFromIntent(data)
                    callback.onPlaceError(status.toString())
                }
                Activity.RESULT_CANCELED -> callback.onPlaceError("Activity closed before a selection was made")
                else -> {
                    // Every result code other than 2 and `RESULT_CANCELED`, including `RESULT_OK`,
                    // is read as a selected place.
                    val place = Autocomplete.getPlaceFromIntent(data)
                    val name = place.name
                    val latitude = place.latLng?.latitude
                    val longitude = place.latLng?.longitude
                    // A place without coordinates is reported as an error rather than passed on
                    // with a partial position.
                    if (latitude != null && longitude != null) {
                        autocompleteHelper!!.callback.onPlaceSelected(longitude, latitude, name)
                    } else {
                        callback.onPlaceError("Empty LatLng")
                    }
                }
            }
        }
    }

    /**
     * `mapView` must be assigned before `getMapAsync`, because `onMapReady` looks up its buttons
     * through `mapView`.
     */
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        binding = ViewSignupMapFragmentBinding.inflate(inflater)
        binding.headerText.text = getString(R.string.store_location)
        mapView = binding.map
        mapView.onCreate(bundle)
        mapView.getMapAsync(this)
        return binding.root
    }

    /**
     * The map is destroyed and pending coroutine work is cancelled before the view goes away, so
     * the delayed location request cannot run against a dead view.
     */
    override fun onDestroyView() {
        mapView.onDestroy()
        coroutineScope.cancel()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    /**
     * Code 99 matches the request made in `onMapReady`. Permission is re-checked before fetching;
     * an empty result array counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            99 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fetchCurrentLocation()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permission denied",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /**
     * Attaches the click listeners and reads the arguments. Missing keys fall back to an empty
     * phone and false flags; with no arguments at all, the current field values are kept.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.confirmLocation.setOnClickListener(
            SignUpMapClickListener(this, 0)
        )

        binding.changeLocation.setOnClickListener(
            FragmentClickListener(15, this)
        )
        binding.locationSearch.locationLayout.setOnClickListener(
            SignUpMapClickListener(this, 1)
        )
        arguments?.let { bundle ->
            phone = bundle.getString("Phone", "")
            customerViewModel.canNationalIdUpdated =
                bundle.getBoolean("CAN_NATIONAL_ID_UPDATED")
            isCustomerSignup = bundle.getBoolean("isCustomerSignup")
        }
        val addressLayout = binding.locationSearch.locationLayout
        addressLayout.show()

        // Overrides the header text set in `onCreateView` when the fragment runs as customer
        // signup.
        if (isCustomerSignup) {
            binding.headerText.text = getString(R.string.shop_location)
        }

    }
}
