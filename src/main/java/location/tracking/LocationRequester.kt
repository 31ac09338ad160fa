package location.tracking

import android.location.Location

/**
* Location request which gives location and its distance
* from customer location
*/
interface LocationRequester {
    /**
    * Request location
    *
    * @param onError called with the failure, if any
    * @param onSuccess called with the distance to the customer and the location
    */
    fun requestLocation(
        onError: ((Exception) -> Unit)?,
        onSuccess: (Double, Location) -> Unit
    )
}
