/*
 * Invoked as a no-argument function, logs the billing screen shown analytics event without
 * parameters.
 */
package daltador

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class BillingScreenShownFunction(
    private val tracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.sink.log(AnalyticsEvent("tc_billing_screen_shown", null))
    }
}
