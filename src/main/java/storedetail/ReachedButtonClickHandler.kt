/*
 * Each invocation logs a tc_reached_ok analytics event with no parameters through the tracker's
 * sink.
 */
package storedetail

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class ReachedButtonClickHandler(
    private val tracker: AnalyticsTracker
) : () -> Unit {

    override fun invoke() {

        val event = AnalyticsEvent("tc_reached_ok", null)
        tracker.sink.log(event)
    }
}
