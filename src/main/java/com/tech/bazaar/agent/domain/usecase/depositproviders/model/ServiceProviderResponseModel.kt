package com.tech.bazaar.agent.domain.usecase.depositproviders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A deposit point shown on the customer map: the shop's name and where it is.
 */
@JsonClass(generateAdapter = true)
data class ServiceProviderResponseModel(
    @Json(name = "shopName") val shopName: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
