/*
 * Builds a callback that logs a tc_home_shown analytics event, carrying the given cash-in-hand
 * string, through the tracker's sink on each call.
 */
package app.storelist

import tracking.AnalyticsTracker
import analytics.AnalyticsEvent

typealias HomeShownFunction = (String) -> Unit

fun analyticsTcHomeShown(tracker: AnalyticsTracker): HomeShownFunction {
    return { cashInHand ->
        val params = HashMap<String, Any>()
        params["BA_CashInHand"] = cashInHand
        val event = AnalyticsEvent(
            "tc_home_shown",
            params
        )
        tracker.sink.log(event)
    }
}
