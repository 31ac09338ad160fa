package analytics

/**
 * One analytics event: its name and the properties sent with it. Either may be null; callers send
 * events without properties as null.
 */
class AnalyticsEvent(val eventName: String?, val properties: Map<String, Any?>?) {

    /**
     * Some callers give the properties first and the name second.
     */
    constructor(params: Map<String, Any?>?, name: String?) : this(name, params)
}
