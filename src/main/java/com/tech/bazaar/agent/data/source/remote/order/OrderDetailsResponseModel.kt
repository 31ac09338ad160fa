/*
 * Moshi-mapped order details in which every field is nullable, so a response that lacks any key or
 * holds JSON null still yields a model, including the list of item details.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsResponseModel(
    @Json(name = "orderDate")
    val orderDate: String?,
    @Json(name = "status")
    val status: OrderStatus?,
    @Json(name = "statusTitle")
    val statusTitle: String?,
    @Json(name = "statusDescription")
    val statusDescription: String?,
    @Json(name = "orderNumber")
    val orderNumber: Long?,
    @Json(name = "amountTotal")
    val amountTotal: Double?,
    @Json(name = "orderItems")
    val orderItems: List<OrderItemDetailsResponseModel>?
)
