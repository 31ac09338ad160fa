/*
 * Logs each cancellation reason as a tc_store_cancelled_reason analytics event, with the text
 * under BA_Reason, and serves as a (String) -> Unit callback.
 */
package wallet.verification

import tracking.AnalyticsTracker
import analytics.AnalyticsEvent

class StoreCancelledReasonHandler(private val analytics: AnalyticsTracker) : (String) -> Unit {
    override fun invoke(reason: String) {
        analytics.sink.log(
            AnalyticsEvent(
                eventName = "tc_store_cancelled_reason",
                properties = hashMapOf<String, Any>("BA_Reason" to reason)
            )
        )
    }
}
