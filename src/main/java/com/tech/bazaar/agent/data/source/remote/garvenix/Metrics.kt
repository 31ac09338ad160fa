/*
 * One metric entry with a report type, two title/value string pairs and a trend direction; every
 * property is non-null and has no default, so each key must be present.
 */
package com.tech.bazaar.agent.data.source.remote.garvenix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model2.ReportType
import app.model2.TrendDirection

@JsonClass(generateAdapter = true)
data class Metrics(
    @Json(name = "type") val type: ReportType,
    @Json(name = "primaryTitle") val primaryTitle: String,
    @Json(name = "primaryValue") val primaryValue: String,
    @Json(name = "secondaryTitle") val secondaryTitle: String,
    @Json(name = "secondaryValue") val secondaryValue: String,
    @Json(name = "additionalInfo") val additionalInfo: TrendDirection
)
