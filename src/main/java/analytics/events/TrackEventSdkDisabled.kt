/*
 * Builds the log message reporting that the SDK is disabled, with the handler's tag.
 */
package analytics.events

import kotlin.jvm.internal.Lambda

internal class TrackEventSdkDisabled(
    val eventHandler: EventHandler
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return eventHandler.tag + " trackEvent() : Sdk disabled"
    }
}
