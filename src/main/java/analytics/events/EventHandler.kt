/*
 * Receives tracked events, passes them to a global event logger when enabled, then decides whether
 * to refresh the batch timer held on the shared SdkContext or to submit a queue migration.
 * trackEvent runs a chain of checks in order, and each failing check logs a message and leaves the
 * track block early, so later checks are skipped. In every path, including a caught exception, the
 * global event hook is notified at the end.
 */
package analytics.events

import android.content.Context
import eventlog.EventLoggerHolder
import hooks.EventHookHolder
import kotlinx.coroutines.g0_2
import model.Event
import model.SdkInstance
import processing.BatchExpiredMessage
import processing.BatchTimeExceededMessage
import processing.EventReceivedMessage
import processing.NoBatchDataMessage
import processing.NonInteractiveEventMessage
import processing.SdkContext
import processing.SkipBatchUpdateMessage
import processing.TrackEventErrorMessage
import processing.UserAttributeEventMessage
import core.SdkComponentRegistry
import utils.CoreUtils

internal class EventHandler(
    val sdkInstance: SdkInstance
) {

    /**
     * Prefix for the log messages built by the TrackEvent* lambda classes.
     */
    val tag = "Core_EventHandler"

    /**
     * Read by TrackEventCacheCounter for its message; trackEvent never changes it.
     */
    var cacheCounter = 0

    /**
     * Entry for the event call.
     */
    fun trackEvent(context: Context, event: Event) {

        // Hand the event to the global event logger when both flags allow it.
        val eventLogger = EventLoggerHolder.eventLogger
        val configuration = sdkInstance.configuration
        // Uses the constructor's configuration, not the one from the SdkContext fetched below.
        if (eventLogger != null && configuration.eventLog.isEnabled && configuration.isEnabled) {
            eventLogger.log(context, event, sdkInstance)
        }

        val sdkContext: SdkContext = SdkComponentRegistry.getSdkContext(context, sdkInstance)
        val applicationContext = sdkContext.androidContext
        // Shadows the constructor property, so from here on logging and batch config come from the
        // context's instance.
        val sdkInstance = sdkContext.sdkInstance

        try {
            // return@track leaves only this block, so the event hook after the try still runs.
            run track@{
                sdkInstance.logger.log(message = EventReceivedMessage(sdkContext))

                if (!CoreUtils.canProcessEvents(applicationContext, sdkInstance)) return@track

                if (!event.isInteractive) {
                    sdkInstance.logger.log(message = NonInteractiveEventMessage(sdkContext))
                    return@track
                }

                if ("EVENT_ACTION_USER_ATTRIBUTE" == event.name) {
                    sdkInstance.logger.log(message = UserAttributeEventMessage(sdkContext))
                    return@track
                }

                // Without a previous batch check, flush once the configured interval has passed.
                if (!sdkContext.isBatchCheckWithPrev) {
                    // Missing batch data counts as time 0, so the test passes whenever now exceeds
                    // the interval. Example: timer 10000, interval 5000, now 16000 gives 15000 <
                    // 16000, so a migration is submitted.
                    val lastTime = sdkContext.lastBatchedData?.userSessionTimer ?: 0L
                    if (lastTime + sdkInstance.configuration.batchConfig.interval < System.currentTimeMillis()) {
                        sdkInstance.logger.log(message = BatchTimeExceededMessage(sdkContext))
                        sdkContext.submitQueueMigrationOperation(applicationContext, null)
                        return@track
                    }
                }

                // While g0_2.b is true, the timer is not refreshed.
                if (g0_2.b) {
                    sdkInstance.logger.log(message = SkipBatchUpdateMessage(sdkContext))
                    return@track
                }

                val batchedData = sdkContext.lastBatchedData
                if (batchedData == null) {
                    sdkInstance.logger.log(message = NoBatchDataMessage(sdkContext))
                    sdkContext.submitQueueMigrationOperation(applicationContext, null)
                    return@track
                }

                // Same expiry test as above, reached when isBatchCheckWithPrev is true or the
                // timer had not expired there.
                if (batchedData.userSessionTimer + sdkInstance.configuration.batchConfig.interval < System.currentTimeMillis()) {
                    sdkInstance.logger.log(message = BatchExpiredMessage(sdkContext))
                    sdkContext.submitQueueMigrationOperation(applicationContext, null)
                    return@track
                }

                val currentTime = System.currentTimeMillis()
                // Restarts the interval from this event, so steady traffic keeps the batch open.
                sdkContext.lastBatchedData?.userSessionTimer = currentTime
            }
        } catch (e: Exception) {
            // Any exception from the checks is logged and swallowed, not rethrown.
            sdkInstance.logger.log(1, e, TrackEventErrorMessage(sdkContext))
        }

        EventHookHolder.instance?.onAnyEvent()
    }
}
