/*
 * Sends the network layer's error events to analytics. logException and logEvent both go through
 * the single AnalyticsLogger built at construction on the tracker's sender. buildErrorMap only
 * assembles properties; callers then pass them to logEvent.
 */
package tracking

import analytics.AnalyticsTracker
import api.EventLogger
import app.agent.analytics.AgentEventTracker
import app.agent.analytics.AnalyticsLogger
import httperrors.HttpErrorResponse

/**
 * The network layer's analytics: logs through an [AnalyticsLogger] on the event tracker's sender.
 */
class EventTrackerWrapper(eventTracker: AgentEventTracker) : AnalyticsTracker {

    /**
     * Built once, so every event from this wrapper uses the same sender.
     */
    val analyticsLogger: EventLogger = AnalyticsLogger(eventTracker.eventSender)

    fun logException(eventName: String?, httpError: HttpErrorResponse, apiUrl: String) {
        val map = HashMap<String, Any>()
        // The runtime class of the given error is used, so a subclass of HttpErrorResponse is
        // logged under its own simple name.
        map["BCA_ExceptionName"] = httpError::class.java.simpleName
        map["BCA_httpCode"] = httpError.httpCode
        map["BCA_ErrorMessage"] = httpError.errorMessage.toString()
        map["BCA_ApiUrl"] = apiUrl
        analyticsLogger.logEvent(eventName, map)
    }

    /**
     * Returns a new map on each call, so callers may add their own keys without affecting other
     * events.
     */
    override fun buildErrorMap(httpCode: Int, backendCode: Int, message: String): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["BCA_httpCode"] = httpCode
        hashMap["BCA_backendCode"] = backendCode
        hashMap["BCA_ErrorMessage"] = message
        return hashMap
    }

    override fun logEvent(eventName: String?, properties: HashMap<String, Any>) {
        analyticsLogger.logEvent(eventName, properties)
    }
}
