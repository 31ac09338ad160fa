/*
 * Starts high-accuracy location tracking and, for each fix, sets the view model's loading flag by
 * whether the user is near the fetched store. The fused client first fetches the last known
 * location, and its success listener passes that location to a LocationRequester built around the
 * update callback. The callback reads uiState on every fix, so it acts only after a store has been
 * fetched.
 */
package storedetail

import android.app.Application
import android.location.Location
import app.topup.LocationRequester
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailState
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailViewModel
import kotlin.jvm.internal.Ref

internal class StartLocationTracking(private val viewModel: StoreDetailViewModel) : () -> Unit {
    override operator fun invoke() {
        // Fixes that arrive while uiState is not FetchStoreSuccess are ignored, and loading keeps
        // its value.
        val onLocationUpdate: (LatLng) -> Unit = { user ->
            val state = viewModel.uiState.value
            when (state) {
                is StoreDetailState.FetchStoreSuccess -> {
                    val storeLocation = LatLng(state.store.address.latitude, state.store.address.longitude)
                    val userLocation = Location("Agent").apply {
                        latitude = user.latitude
                        longitude = user.longitude
                    }
                    val storeLoc = Location("Store").apply {
                        latitude = storeLocation.latitude
                        longitude = storeLocation.longitude
                    }
                    // distanceTo gives metres as a Float and toInt truncates it, so 49.9 m becomes
                    // 49 and counts as near, while exactly 50 does not.
                    val distance = userLocation.distanceTo(storeLoc).toInt()
                    // true while the agent is within 50 metres of the store
                    viewModel.loading.value = distance < 50
                }
                else -> {}
            }
        }
        // The client gets its context from the Application held by the view model.
        val locationClient = LocationServices.getFusedLocationProviderClient(viewModel.getApplication<Application>())
        // A new Ref holder is created on every invocation, so each call builds its own requester
        // with an empty callback slot.
        val locationRequester = LocationRequester(
            callbackRef = Ref.ObjectRef<LocationCallback>(),
            client = locationClient,
            request = LocationRequest.create().apply {
                // Asks for updates about every 5 seconds but accepts them as often as every 1
                // second.
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                setInterval(5000L)
                setFastestInterval(1000L)
            },
            onLocation = onLocationUpdate
        )
        // The requester runs only if the last-location task succeeds; on failure nothing further
        // happens here.
        locationClient
            .lastLocation
            .addOnSuccessListener { locationRequester(it) }
    }
}
