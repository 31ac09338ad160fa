package com.tech.bazaar.agent.domain.usecase.promo.volumetric.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required; reading fails when any is absent or null.
 */
@JsonClass(generateAdapter = true)
data class VolumetricDiscountPayload(
    @Json(name = "sku")
    val sku: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "variantId")
    val variantId: String
)
