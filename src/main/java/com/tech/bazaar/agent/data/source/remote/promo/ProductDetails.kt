package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the product information returned from the promotion API.
 *
 * This data model contains the essential details of a product including its
 * pricing, visual assets, and category association. It is annotated for use
 * with JSON serialization and adapter generation.
 *
 * @property id Unique identifier of the product.
 * @property title Display title of the product.
 * @property actualPrice Original price of the product before any discount.
 * @property discountedPrice Discounted price of the product.
 * @property imageUrl URL of the product’s image.
 * @property categoryId ID of the category the product belongs to.
 */
@JsonClass(generateAdapter = true)
data class ProductDetails(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "actualPrice") val actualPrice: Double,
    @Json(name = "discountedPrice") val discountedPrice: Double,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "categoryId") val categoryId: String
)
