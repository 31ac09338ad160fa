/*
 * Invoked with whether the code was verified, logs the tc_paise_wasool analytics event carrying
 * that flag under BA_IsCodeVerified.
 */
package daltador

import analytics.AnalyticsEvent
import tracking.AnalyticsTracker

class DaltaDorFunction(
    private val tracker: AnalyticsTracker,
) : (Boolean) -> Unit {
    override fun invoke(isCodeVerified: Boolean) {
        val params = HashMap<String, Any>().apply {
            this["BA_IsCodeVerified"] = isCodeVerified
        }
        tracker.sink.log(AnalyticsEvent("tc_paise_wasool", params))
    }
}
