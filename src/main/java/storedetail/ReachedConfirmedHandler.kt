/*
 * Logs a tc_reached_confirmed analytics event through the tracker's sink, with the given value as
 * the BA_Value parameter.
 */
package storedetail

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class ReachedConfirmedHandler(
    private val tracker: AnalyticsTracker
) : (String) -> Unit {

    override fun invoke(value: String) {

        val params = HashMap<String, Any>()
        params["BA_Value"] = value

        val event = AnalyticsEvent("tc_reached_confirmed", params)
        tracker.sink.log(event)
    }
}
