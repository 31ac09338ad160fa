/*
 * Builds a callback that logs a tc_store_clicked event through the tracker's sink on each call,
 * with arguments taken as amount and then screen.
 */
package app.storelist

import tracking.AnalyticsTracker
import analytics.AnalyticsEvent

typealias StoreClickedFunction = (String, String) -> Unit

fun analyticsTcStoreClicked(tracker: AnalyticsTracker): StoreClickedFunction {
    return { amount, screen ->
        val params = HashMap<String, Any>()
        params["BA_Screen"] = screen
        params["BA_Amount"] = amount
        val event = AnalyticsEvent(
            "tc_store_clicked",
            params
        )
        tracker.sink.log(event)
    }
}
