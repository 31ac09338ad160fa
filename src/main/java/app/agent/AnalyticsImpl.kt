/*
 * Adapts the EventLogger interface to analytics: each logged name and property map becomes one
 * AnalyticsEvent handed to the holder's tracker.
 */
package app.agent

import api.EventLogger
import app.agent.analytics.AnalyticsHolder
import analytics.AnalyticsEvent

class AnalyticsImpl(
    private val analytics: AnalyticsHolder
) : EventLogger {

    /**
     * A null event name is passed to AnalyticsEvent unchanged.
     */
    override fun logEvent(eventName: String?, properties: HashMap<String, Any>) {
        AnalyticsEvent(eventName, properties).let {
            analytics.tracker.track(it)
        }
    }
}
