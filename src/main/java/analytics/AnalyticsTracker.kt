package analytics

/**
 * The app's analytics as the network layer sees it: named events with their properties, and the
 * property map of an API error.
 */
interface AnalyticsTracker {

    fun logEvent(eventName: String?, properties: HashMap<String, Any>)

    fun buildErrorMap(httpCode: Int, backendCode: Int, message: String): HashMap<String, Any>
}
