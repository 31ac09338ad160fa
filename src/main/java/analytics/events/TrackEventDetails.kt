/*
 * Builds a log message with the event's string form, prefixed by the handler's tag.
 */
package analytics.events

import kotlin.jvm.internal.Lambda
import model.Event

internal class TrackEventDetails(
    val eventHandler: EventHandler,
    val args: Event
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return eventHandler.tag + " trackEvent() : $args"
    }
}
