/*
 * Wraps one double from the JSON key categoryAmount; it is Parcelable so Android components can
 * pass it along.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoryAmount(
    @Json(name = "categoryAmount")  val categoryAmount: Double
): Parcelable
