/*
 * Holds one order line item as read from JSON. Every field is nullable, so keys that are absent or
 * null become null. The `Json` annotations fix the key names, and `JsonClass` lets Moshi find a
 * dedicated adapter for the type.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemDetailsResponseModel(
    @Json(name = "id")
    val id: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "orderedQuantity")
    val orderedQuantity: Int?,
    @Json(name = "deliveredQuantity")
    val deliveredQuantity: Int?,
    @Json(name = "returnedQuantity")
    val returnedQuantity: Int?,
    @Json(name = "subTotal")
    val subTotal: Double?,
    @Json(name = "statusDescription")
    val statusDescription: String?
)
