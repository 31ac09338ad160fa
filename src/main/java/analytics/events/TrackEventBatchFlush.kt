/*
 * Builds the log message saying the batch count was reached and events will flush.
 */
package analytics.events

import kotlin.jvm.internal.Lambda

internal class TrackEventBatchFlush(
    val eventHandler: EventHandler
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return eventHandler.tag + " trackEvent() : Batch count reached will flush events"
    }
}
