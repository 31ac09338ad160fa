package location.tracking

import android.location.Location
import app.agent.LocationProvider
import app.session.UserSessionRepository

/**
 * Location fetcher
 *
 * @property repository provides the current location
 * @property locationSource holds the customer to measure the distance to
 * @constructor Create Location fetcher
 */
internal class LocationFetcher(
    private val repository: LocationProvider,
    val locationSource: UserSessionRepository
) : LocationRequester {

    /**
     * The callback keeps this fetcher so it can read locationSource.customer later.
     */
    override fun requestLocation(
        onError: ((Exception) -> Unit)?,
        onSuccess: (Double, Location) -> Unit,
    ) {
        val locationCallback = LocationDistanceCallback(this, onSuccess, onError)
        // All result handling happens in the callback.
        repository.requestLocation(locationCallback)
    }
}
