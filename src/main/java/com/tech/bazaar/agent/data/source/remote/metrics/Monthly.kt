/*
 * Monthly metrics as two string-keyed maps of MetricsCoreValue. The JSON key categoryPushMetrics
 * fills agentCategoryTargets, and either map may be null.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Monthly(
    @Json(name = "coreMetrics") val coreMetrics: Map<String, MetricsCoreValue>?,
    @Json(name = "categoryPushMetrics")
    val agentCategoryTargets: Map<String, MetricsCoreValue>?
): Parcelable
