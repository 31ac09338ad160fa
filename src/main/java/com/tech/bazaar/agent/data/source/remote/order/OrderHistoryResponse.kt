/*
 * Moshi-mapped order history entry with id, number, date, total, status text and item count, all
 * required and non-null.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "orderNumber")
    val orderNumber: Long,
    @Json(name = "date")
    val date: String,
    @Json(name = "amountTotal")
    val amountTotal: Double,
    @Json(name = "status")
    val status: String,
    @Json(name = "itemCount")
    val itemCount: Long,
)
