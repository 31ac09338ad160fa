package com.tech.bazaar.agent.domain.usecase.depositproviders.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Deposit points near a location.
 */
@JsonClass(generateAdapter = true)
data class ServiceProviderResponse(
    @Json(name = "serviceProviders") val serviceProviders: List<ServiceProviderResponseModel>
)
