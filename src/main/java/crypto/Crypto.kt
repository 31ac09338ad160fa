package crypto

import analytics.AnalyticsEvent
import org.greenrobot.eventbus.EventBus
import tracking.EventSender

/**
 * The graph's [EventSender]: each event is posted on the default EventBus, where the registered
 * analytics subscribers (AnalyticsInitializer, MoEngageEventLogger) pick it up.
 */
class Crypto : EventSender {

    override fun track(event: AnalyticsEvent) {
        EventBus.getDefault().post(event)
    }
}
