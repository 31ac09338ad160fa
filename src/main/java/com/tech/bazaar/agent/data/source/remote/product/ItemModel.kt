/*
 * Describes one product line item, with its prices held as strings, for JSON via Moshi and for
 * Java serialization; type, discount, uomSale, tax and promoId have defaults that apply when the
 * JSON omits them.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ItemModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "variantId")
    val variantId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String = "PRODUCT",
    @Json(name = "unitPrice")
    val unitPrice: String,
    @Json(name = "originalPrice")
    val originalPrice: String?,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "discount")
    val discount: Discount? = null,
    @Json(name = "uomSale")
    val uomSale: String? = null,
    @Json(name = "tax")
    val tax: TaxModel? = null,
    @Json(name = "brandId")
    val brandId: String?,
    @Json(name = "categoryId")
    val categoryId: String?,
    @Json(name = "promoId")
    val promoId: String? = null
) : Serializable {
    /**
     * Marked transient, so Java serialization skips it, and the JSON adapter neither reads nor
     * writes it.
     */
    @Transient
    var tag: String = ""

    @JsonClass(generateAdapter = true)
    class Discount(
        val type: String = "VALUE",
        val value: Float = 0f
    ) : Serializable
}
