/*
 * Holds a customer as returned by the remote API, with @Json names mapping keys such as "name" to
 * storeName and "phoneNumber" to phone. Moshi code generation builds adapters for this class and
 * its two nested types. Non-null types mark keys the adapter requires; nullable ones may be absent
 * or null.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Single-page customer response item.
 */
@JsonClass(generateAdapter = true)
data class CustomerResponseModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val storeName: String?,
    @Json(name = "ownerName") val ownerName: String?,
    @Json(name = "phoneNumber") val phone: String,
    @Json(name = "address") val address: Address?,
    @Json(name = "status") val status: String,
    @Json(name = "customerChannel") val customerChannel: String,
    @Json(name = "partnerChannels") val partnerChannels: List<PartnerResponseDto>,
) {

    /**
     * Every address field is nullable, so any subset of keys, or JSON nulls, is accepted.
     */
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "id") val id: String?,
        @Json(name = "address") val address: String?,
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
        @Json(name = "zoneId") val zoneId: String?,
    )

    /**
     * All three fields are required and non-null, so each key must be present with a value.
     */
    @JsonClass(generateAdapter = true)
    data class PartnerResponseDto(
        @Json(name = "partnerId") val partnerId: String,
        @Json(name = "customerChannel") val customerChannel: String,
        @Json(name = "zoneId") val zoneId: String,
    )
}
