/*
 * Moshi-mapped request body naming one order by number, id and status, all three required and
 * non-null.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsRequestModel(
    @Json(name = "orderNumber")
    val orderNumber: Long,
    @Json(name = "orderId")
    val orderId: String,
    @Json(name = "status")
    val status: String
)
