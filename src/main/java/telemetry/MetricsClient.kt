package telemetry

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import crypto.Crypto

/**
 * The store screens' [AnalyticsSource], as the graph supplies it: each event goes the way of the app's other events,
 * through the graph's [Crypto] sender to the analytics subscribers.
 */
class MetricsClient(private val sender: Crypto) : AnalyticsSource {

    override fun log(event: AnalyticsEvent) = sender.track(event)
}
