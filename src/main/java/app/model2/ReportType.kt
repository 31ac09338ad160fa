/*
 * The two report kinds: order summary and metric summary.
 */
package app.model2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ReportType {
    ORDER_SUMMARY,
    METRIC_SUMMARY
}
