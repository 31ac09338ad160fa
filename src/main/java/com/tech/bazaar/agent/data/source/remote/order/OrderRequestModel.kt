/*
 * Models the JSON body sent to place an order: the customer, ordered items, device id, distance
 * from the customer, a service-charge flag and optional agent details. Moshi generates an adapter
 * for each class marked generateAdapter = true. The location, agent and reason classes are also
 * Parcelable, so they can pass through Android bundles.
 */
package com.tech.bazaar.agent.data.source.remote.order

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel
import com.tech.bazaar.agent.data.source.remote.product.ItemModel

import kotlinx.parcelize.Parcelize

/**
 * Only agentDetails has a default, so every other field must be supplied when building a request.
 */
@JsonClass(generateAdapter = true)
data class OrderRequestModel(
    @Json(name = "customerDetails") val customerDetails: Customer,
    @Json(name = "items") val items: List<ItemModel>,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "distanceFromCustomer") val distanceFromCustomer: Double,
    @Json(name = "applyServiceCharges") val applyServiceCharges: Boolean,
    @Json(name = "agentDetails") val agentDetails: Agent? = null,
) {

    /**
     * The identity fields may be null, while zoneInfo, customerChannel and partnerChannels are
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "id")  val id: String?,
        @Json(name = "phone")  val phone: String?,
        @Json(name = "storeName")  val storeName: String?,
        @Json(name = "shippingAddress")  val shippingAddress: String?,
        @Json(name = "zoneInfo")  val zoneInfo: ZoneInfoModel,
        @Json(name = "customerChannel")  val customerChannel: String,
        @Json(name = "partnerChannels")  val partnerChannels: List<PartnerRequestDto>,
        @Json(name = "customerLocation")  val customerLocation: LocationDto? = null,
        @Json(name = "visitId")  val visitId: String? = null,
    ){
        /**
         * Each entry pairs one partner id with a channel and zone, and none of the three may be
         * null.
         */
        @JsonClass(generateAdapter = true)
        data class PartnerRequestDto(
            @Json(name = "partnerId") val partnerId: String,
            @Json(name = "customerChannel") val customerChannel: String,
            @Json(name = "zoneId") val zoneId: String,
        )
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class LocationDto(
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
    ): Parcelable

    /**
     * agentLocation is the only var in this model, so it can be set after an Agent is built.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Agent(
        @Json(name = "agentName") val agentName: String? = null,
        @Json(name = "locationCoordinates") val locationCoordinates: List<String> ?= null,
        @Json(name = "agentLocation") var agentLocation: LocationDto? = null,
        @Json(name = "logType") val logType: LogType? = null,
        @Json(name = "mainReason") val mainReason: ReasonDetails?= null,
        @Json(name = "subReason") val subReason: ReasonDetails?= null,
        @Json(name = "attributes") val attributes: Map<String, String>?=null,
    ): Parcelable

    /**
     * When type is not given, it falls back to a fixed default.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ReasonDetails(
        @Json(name = "type") val type: String = "REASON_TYPE",
        @Json(name = "text") val text: String? = null,
        @Json(name = "attributes") val attributes: Map<String, String>? = null
    ): Parcelable

    /**
     * No adapter is generated here, so Moshi's built-in enum handling writes the constant name.
     */
    @JsonClass(generateAdapter = false)
    enum class LogType{
        ORDER
    }

}
