/*
 * Logs a tc_reached analytics event through the tracker's sink, with the geofence status string as
 * the BA_GeofenceStatus parameter.
 */
package storedetail

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class ReachedHandler(
    private val tracker: AnalyticsTracker
) : (String) -> Unit {

    override fun invoke(geofenceStatus: String) {

        val params = HashMap<String, Any>()
        params["BA_GeofenceStatus"] = geofenceStatus

        val event = AnalyticsEvent("tc_reached", params)
        tracker.sink.log(event)
    }
}
