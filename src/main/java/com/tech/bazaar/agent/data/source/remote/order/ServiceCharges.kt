/*
 * Holds an optional platform fee, read and written under the JSON key platformFees.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceCharges(
  @Json(name = "platformFees") val platformFees: Double?,
)
