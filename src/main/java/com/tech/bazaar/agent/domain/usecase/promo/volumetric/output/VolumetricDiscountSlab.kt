/*
 * Moshi model for one discount tier pairing an integer quantity with a discount string, both
 * required.
 */
package com.tech.bazaar.agent.domain.usecase.promo.volumetric.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumetricDiscountSlab(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "discount")
    val discount: String
)
