/*
 * Holds one sub-category with its name, image, two double amounts, a title and a MovProgress.
 * promoDetail is the only nullable property, so that key may be absent or null in JSON while every
 * other key is required.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pricing.MovProgress

@JsonClass(generateAdapter = true)
data class SubCategoriesResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String,
    @Json(name = "currentMonthMov") val currentMonthMov: Double,
    @Json(name = "maxMov") val maxMov: Double,
    @Json(name = "movTitle") val movTitle: String,
    @Json(name = "currentMonthMovProgress")
    val currentMonthMovProgress: MovProgress,
    @Json(name = "promoDetail")
    val promoDetail: CategoryLevelPromoDetails?,
)
