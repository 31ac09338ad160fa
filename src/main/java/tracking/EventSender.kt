package tracking

import analytics.AnalyticsEvent

/**
 * Where the app's trackers hand their events; the implementation the graph supplies delivers them
 * to the analytics services.
 */
interface EventSender {
    fun track(event: AnalyticsEvent)
}
