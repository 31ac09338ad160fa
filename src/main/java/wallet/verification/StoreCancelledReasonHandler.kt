package wallet.verification

import hp.AnalyticsTracker
import analytics.AnalyticsEvent

/**
 * Being a (String) -> Unit, it can be passed directly as onStoreCancelledReason.
 */
class StoreCancelledReasonHandler(private val analytics: AnalyticsTracker) : (String) -> Unit {
    override fun invoke(reason: String) {
        analytics.eventSink.track(
            AnalyticsEvent(
                eventName = "tc_store_cancelled_reason",
                properties = hashMapOf<String, Any>("BA_Reason" to reason)
            )
        )
    }
}
