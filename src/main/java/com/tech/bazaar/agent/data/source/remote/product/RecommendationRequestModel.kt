/*
 * Request body for recommendations: a customer channel string and zone details, both required when
 * decoding.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel

@JsonClass(generateAdapter = true)
data class RecommendationRequestModel(
    @Json(name = "customerChannel") val customerChannel: String,
    @Json(name = "zoneInfo") val zoneInfo: ZoneInfoModel
)
