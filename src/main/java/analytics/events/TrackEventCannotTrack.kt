/*
 * Builds a log message naming an event that cannot be tracked, prefixed by the handler's tag.
 */
package analytics.events

import kotlin.jvm.internal.Lambda
import model.Event

internal class TrackEventCannotTrack(
    val eventHandler: EventHandler,
    val event: Event
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return eventHandler.tag + " trackEvent() : Cannot track event ${event.name}"
    }
}
