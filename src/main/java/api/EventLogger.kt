package api

/**
 * Logs an analytics event with its properties.
 */
interface EventLogger {
    fun logEvent(eventName: String?, properties: HashMap<String, Any>)
}
