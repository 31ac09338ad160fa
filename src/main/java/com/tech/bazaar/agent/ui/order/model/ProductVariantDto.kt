package com.tech.bazaar.agent.ui.order.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One product variant of an order line: its id and name, unit price before and after discount,
 * and quantity. Every key is required and non-null (ProductVariantDtoJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class ProductVariantDto(
    @Json(name = "id") val id: String,
    @Json(name = "unitPrice") val unitPrice: Double,
    @Json(name = "unitDiscountedPrice") val unitDiscountedPrice: Double,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Int
)
