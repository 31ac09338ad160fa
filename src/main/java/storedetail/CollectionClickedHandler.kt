/*
 * Logs a tc_collection_clicked analytics event through the tracker's sink, with the clicked amount
 * as the BA_Amount parameter.
 */
package storedetail

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class CollectionClickedHandler(
    private val tracker: AnalyticsTracker
) : (String) -> Unit {

    override fun invoke(amount: String) {

        val params = HashMap<String, Any>()
        // The amount string is logged as received, with no parsing or formatting.
        params["BA_Amount"] = amount

        val event = AnalyticsEvent("tc_collection_clicked", params)
        tracker.sink.log(event)
    }
}
