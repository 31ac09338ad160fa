/*
 * A pair of doubles, target and achieved, where target may be null and achieved is always present.
 * It is Parcelable.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MetricsCoreValue(
    @Json(name = "target") val target: Double?,
    @Json(name = "achieved") val achieved: Double
): Parcelable
