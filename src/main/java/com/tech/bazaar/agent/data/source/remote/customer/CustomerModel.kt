/*
 * Holds a customer record parsed by Moshi and makes it Serializable. It turns the optional
 * coordinates into an Android Location and the partner channels into request entries. The customer
 * JSON may omit status and partnerChannels. Then status defaults to ACTIVE and partnerChannels to
 * an empty list, so toPartnerRequests then returns an empty list. visitId is the one mutable
 * field, so it can be replaced after parsing.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import android.location.Location
import android.location.LocationManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.data.source.remote.base.ProductRequestModel
import com.tech.bazaar.agent.data.source.remote.base.ZoneDetailsModel
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomerModel(
    @Json(name = "id")              val id: String,
    @Json(name = "firstName")       val firstName: String,
    @Json(name = "lastName")        val lastName: String,
    @Json(name = "phone")           val phone: String,
    @Json(name = "storeName")       val storeName: String,
    @Json(name = "shippingAddress") val shippingAddress: String,
    @Json(name = "visitId")         var visitId: String,
    @Json(name = "zoneId")          val zoneId: String,
    @Json(name = "zoneDetails")     val zoneDetails: ZoneDetailsModel? = null,
    @Json(name = "latitude")        val latitude: Double?,
    @Json(name = "longitude")       val longitude: Double?,
    @Json(name = "status")          val status: String = "ACTIVE",

    @Json(name = "customerChannel") val customerChannel: String,

    // Multiple partner channels — each partner has own channel + zone
    @Json(name = "partnerChannels") val partnerChannels: List<PartnerDto> = emptyList()

) : Serializable {

    // Promo arguments the home screen hands on to the product list; the customer JSON doesn't carry them.
    val custom_promo: String? get() = null
    val volumetricDiscount: String? get() = null

    fun toLocation(): Location {
        return Location(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
            // A null coordinate becomes 0.0, so a customer with no position yields a Location at
            // latitude 0, longitude 0 rather than failing.
            latitude  = this@CustomerModel.latitude  ?: 0.0
            longitude = this@CustomerModel.longitude ?: 0.0
        }
    }

    /**
     * Maps each partner to one request entry in list order, copying partnerId, channel and zone
     * into a fresh mutable ArrayList.
     */
    fun toPartnerRequests(): ArrayList<ProductRequestModel.PartnerRequestDto> =
        partnerChannels.map {
            ProductRequestModel.PartnerRequestDto(it.partnerId,it.customerChannel, it.zoneId)
        }.toCollection(ArrayList())

    /**
     * A partner's own channel and zone, which can differ from the customer's top-level
     * customerChannel and zoneId. It is Serializable so that CustomerModel's serialization reaches
     * it.
     */
    @JsonClass(generateAdapter = true)
    data class PartnerDto(
        @Json(name = "partnerId")       val partnerId: String,
        @Json(name = "customerChannel") val customerChannel: String,
        @Json(name = "zoneId")          val zoneId: String
    ) : Serializable
}
