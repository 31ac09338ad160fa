/*
 * Moshi-mapped order configuration with an optional minimum order value and optional service
 * charges; its adapter also fills fields inherited from RequestOptions.
 */
package com.tech.bazaar.agent.data.source.remote.order

import app.agent2.RequestOptions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderConfigurationResponseModel(
    @Json(name = "minOrderValue")
    val minOrderValue: Double?,
    @Json(name = "serviceCharges")
    val serviceCharges: ServiceCharges?
): RequestOptions()
