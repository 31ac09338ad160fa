/*
 * Logs each entered code as a tc_code_input analytics event, with the raw input under BA_Value,
 * and serves as a plain (String) -> Unit callback.
 */
package wallet.verification

import tracking.AnalyticsTracker
import analytics.AnalyticsEvent

class CodeInputHandler(private val analytics: AnalyticsTracker) : (String) -> Unit {
    override fun invoke(inputValue: String) {
        analytics.sink.log(
            AnalyticsEvent(
                eventName = "tc_code_input",
                properties = hashMapOf<String, Any>("BA_Value" to inputValue)
            )
        )
    }
}
