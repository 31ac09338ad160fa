package tracking

import analytics.AnalyticsSource

/**
 * Tracker of the store screens (store list, store detail, collection, wallet verification): their
 * handlers log each event into sink, the source the tracker was built with.
 */
class AnalyticsTracker(source: AnalyticsSource) {
    val sink: AnalyticsSource = source
}
