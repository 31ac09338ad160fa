/*
 * Moshi model for one volumetric discount: promoId and promoCode fall back to empty strings, while
 * payload and discountSlab are nullable without defaults.
 */
package com.tech.bazaar.agent.domain.usecase.promo.volumetric.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class VolumetricDiscount(
    @Json(name = "promoId")
    val promoId: String = "",
    @Json(name = "promoCode")
    val promoCode: String = "",
    @Json(name = "payload")
    val payload: VolumetricDiscountPayload?,
    @Json(name = "discountSlab")
    val discountSlab: ArrayList<VolumetricDiscountSlab>?
)
