/*
 * Invoked as a no-argument function, logs the billing batwa click analytics event without
 * parameters.
 */
package daltador

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class BillingBatwaClickedFunction(
    private val tracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.sink.log(AnalyticsEvent("tc_billing_batwa_clicked", null))
    }
}
