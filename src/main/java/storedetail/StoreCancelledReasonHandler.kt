/*
 * Logs a tc_store_cancelled_reason analytics event through the tracker's sink, with the chosen
 * reason as the BA_Reason parameter.
 */
package storedetail

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class StoreCancelledReasonHandler(
    private val tracker: AnalyticsTracker
) : (String) -> Unit {

    override fun invoke(reason: String) {

        val params = HashMap<String, Any>()
        params["BA_Reason"] = reason

        val event = AnalyticsEvent("tc_store_cancelled_reason", params)
        tracker.sink.log(event)
    }
}
