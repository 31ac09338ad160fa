/*
 * Six fixed metric categories, each carrying its display label.
 */
package app.metrics3

enum class MetricType(val type: String) {
    VISITS("Visits"),
    SHOPS_ON_MAP("Shops On Map"),
    ASSISTED("Assisted Orders"),
    AGENT_APP("Agent App Orders"),
    DIRECT_SALES("Direct Sales"),
    UC_SALES("UC Sales")
}
