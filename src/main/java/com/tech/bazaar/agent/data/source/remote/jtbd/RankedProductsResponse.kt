/*
 * Holds one ranked product with seven required fields. @JsonClass makes Moshi use
 * RankedProductsResponseJsonAdapter, which spells out the same key names, so any key change must
 * be made in both places.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pricing.DiscountType

@JsonClass(generateAdapter = true)
data class RankedProductsResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "actualPrice") val actualPrice: Double,
    @Json(name = "discountedPrice") val discountedPrice: Double,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "discountType") val discountType: DiscountType,
)
