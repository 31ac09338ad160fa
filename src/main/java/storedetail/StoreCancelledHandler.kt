/*
 * Each invocation logs a tc_store_cancelled analytics event with no parameters through the
 * tracker's sink.
 */
package storedetail

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class StoreCancelledHandler(
    private val tracker: AnalyticsTracker
) : () -> Unit {

    override fun invoke() {

        val event = AnalyticsEvent("tc_store_cancelled", null)
        tracker.sink.log(event)
    }
}
