package app.agent.analytics

import analytics.AnalyticsEvent
import api.EventLogger
import tracking.EventSender

/**
 * Hands each logged event, as one new [AnalyticsEvent], to the sender it was built with.
 */
class AnalyticsLogger(private val eventSender: EventSender) : EventLogger {

    override fun logEvent(eventName: String?, properties: HashMap<String, Any>) {
        eventSender.track(AnalyticsEvent(eventName, properties))
    }
}
