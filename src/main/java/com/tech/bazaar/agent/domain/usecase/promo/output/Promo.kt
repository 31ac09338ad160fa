/*
 * Moshi model for a promo response whose only field, volumetric, is a nullable discount list that
 * defaults to null when the key is absent.
 */
package com.tech.bazaar.agent.domain.usecase.promo.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class Promo(
    @Json(name = "volumetric")
    val volumetric: ArrayList<VolumetricDiscount>? = null
)
