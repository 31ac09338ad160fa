/*
 * Handles a location result by measuring its distance in meters from the session customer's
 * location, then passes the distance and the location to onSuccess. A null location, a
 * mock-provider location or a missing customer each raise an exception. That exception is caught
 * and forwarded to onError, and it is dropped silently when onError is null.
 */
package location.tracking

import android.location.Location
import agent.location.errors.LocationFetchException
import agent.location.errors.LocationPermissionException
import customer.CustomerNotFoundException

internal class LocationDistanceCallback(
    private val owner: LocationFetcher,
    private val onSuccess: (Double, Location) -> Unit,
    private val onError: ((Exception) -> Unit)?
) : (android.location.Location?) -> Unit {
    override fun invoke(location: android.location.Location?) {
        try {
            if (location == null) {
                throw agent.location.errors.LocationFetchException()
            }
            // A mock location is reported as a permission failure, not as a fetch failure.
            if (location.isFromMockProvider){
                throw agent.location.errors.LocationPermissionException()
            }
            val customer = owner.locationSource.customer
            if (customer == null) {
                throw CustomerNotFoundException()
            }
            onSuccess.invoke(
                location.distanceTo(customer.toLocation()).toDouble(),
                location
            )
        } catch (e: LocationPermissionException) {
            onError?.invoke(e)
        } catch (e: CustomerNotFoundException) {
            onError?.invoke(e)
        } catch (e: LocationFetchException) {
            onError?.invoke(e)
        }
    }
}
