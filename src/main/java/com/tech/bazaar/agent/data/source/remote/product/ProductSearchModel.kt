/*
 * Describes one product record as Moshi reads it from JSON. It has required identity, price,
 * vendor and stock fields, three nullable strings, and five string fields that become empty
 * strings when their keys are absent. The JSON key "category" fills categoryName.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchModel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "description") val description: String,
    @Json(name = "discountedPrice") val discountedPrice: String,
    @Json(name = "actualPrice") val actualPrice: String,
    @Json(name = "retailPrice") val retailPrice: String?,
    @Json(name = "variantId") val variantId: String,
    @Json(name = "vendor") val vendor: String,
    @Json(name = "availableStock") val availableStock: Long,
    @Json(name = "uomSale") val uomSale: String?,
    @Json(name = "salesTaxId") val salesTaxId: String = "",
    @Json(name = "purchaseTaxId") val purchaseTaxId: String = "",
    @Json(name = "category") val categoryName: String = "",
    @Json(name = "categoryId") val categoryId: String = "",
    @Json(name = "brandId") val brandId: String = "",
    @Json(name = "recommendationType") val recommendationType: String?
)
