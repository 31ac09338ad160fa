package tracking

import analytics.AnalyticsEvent

/**
 * Where the app's trackers hand their events; the implementation the graph supplies delivers them
 * to the analytics services.
 */
interface EventSender {
    fun track(event: AnalyticsEvent)

    /** The same hand-over, under the name most callers use. */
    fun send(event: AnalyticsEvent) = track(event)
}
