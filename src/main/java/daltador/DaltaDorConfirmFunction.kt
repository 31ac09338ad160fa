/*
 * Invoked as a no-argument function, logs the tc_paise_wasool_confirmed analytics event without
 * parameters.
 */
package daltador

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class DaltaDorConfirmFunction(
    private val tracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.sink.log(AnalyticsEvent("tc_paise_wasool_confirmed", null))
    }
}
