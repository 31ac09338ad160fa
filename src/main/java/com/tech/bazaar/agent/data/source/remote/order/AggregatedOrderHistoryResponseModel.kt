/*
 * Moshi-mapped response holding a required title and a required list of order history entries.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregatedOrderHistoryResponseModel(
    @Json(name = "title")
    val title: String,
    @Json(name = "orders")
    val orders: List<OrderHistoryResponse>
)
