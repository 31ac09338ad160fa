package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the response returned from the promotion API.
 *
 * This data class contains a list of promotional products and pagination metadata.
 * It is intended for deserialization from JSON responses using Moshi.
 *
 * @property productsDetails List of promotional product details available to the user.
 * @property offset Current offset in the paginated dataset.
 */
@JsonClass(generateAdapter = true)
data class UserLevelPromoResponse(
    @Json(name = "productsDetails") val productsDetails: List<ProductDetails>,
    @Json(name = "offset") val offset: Int
)
