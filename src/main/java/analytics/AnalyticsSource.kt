package analytics

/**
 * Where the events of the store screens go; the host app supplies it.
 */
interface AnalyticsSource {
    fun log(event: AnalyticsEvent)
}
