/*
 * Describes a cart refresh payload: a customer with partner channels, the cart's products, zone
 * info and a channel string, each mapped to a JSON key by its @Json name.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel

@JsonClass(generateAdapter = true)
data class RefreshCartModel(
    @Json(name = "customer") val customer: Customer,
    @Json(name = "products") val products: ArrayList<Products>,
    @Json(name = "zoneInfo") val zoneInfo: ZoneInfoModel,
    @Json(name = "customerChannel") val customerChannel: String,
) {
    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "id") val id: String?,
        @Json(name = "partnerChannels") val partnerChannels: List<PartnerDto>
    ) {
        @JsonClass(generateAdapter = true)
        data class PartnerDto(
            @Json(name = "partnerId") val partnerId: String,
            @Json(name = "customerChannel") val customerChannel: String,
            @Json(name = "zoneId") val zoneId: String
        )
    }

    /**
     * Every Products field is nullable, so its adapter accepts missing or null keys. The outer
     * fields and the PartnerDto strings are non-null and must be present when decoding.
     */
    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "id") val id: String?,
        @Json(name = "discountedPrice") val discountedPrice: Double?,
        @Json(name = "actualPrice") val actualPrice: Double?,
        @Json(name = "retailPrice") val retailPrice: Double?,
        @Json(name = "quantity") val quantity: Int?,
        @Json(name = "bookedAt") val bookedAt: String?
    )
}
