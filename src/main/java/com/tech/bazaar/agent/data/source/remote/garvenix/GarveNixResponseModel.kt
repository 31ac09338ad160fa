/*
 * Response body holding a metrics list, which defaults to empty when the key is absent.
 */
package com.tech.bazaar.agent.data.source.remote.garvenix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarveNixResponseModel(
    @Json(name = "metrics") val metrics: List<Metrics>? = emptyList()
)
