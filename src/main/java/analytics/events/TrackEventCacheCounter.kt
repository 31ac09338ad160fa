/*
 * Builds a log message showing the handler's current cacheCounter, prefixed by its tag.
 */
package analytics.events

import kotlin.jvm.internal.Lambda

internal class TrackEventCacheCounter(
    val eventHandler: EventHandler
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return eventHandler.tag + " trackEvent() : Cache counter ${eventHandler.cacheCounter}"
    }
}
