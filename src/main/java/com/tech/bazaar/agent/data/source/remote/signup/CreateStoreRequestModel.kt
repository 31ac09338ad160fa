/*
 * Defines the JSON body for creating a store: six string fields, a nested address, a user
 * reference and a list of partner channels, each stored under the key in its @Json annotation.
 * Every property is non-null, so the adapters reject JSON that omits any key or sets one to null.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use CreateStoreRequestModelJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CreateStoreRequestModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "storeType")
    val storeType: String,
    @Json(name = "ownerName")
    val ownerName: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "referralCode")
    val referralCode: String,
    @Json(name = "address")
    val address: Address,
    @Json(name = "user")
    val user: User,
    @Json(name = "partners")
    val partners: List<PartnerChannel>
) {
    /**
     * latitude and longitude are non-null Doubles, so a JSON null for either fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "id")
        val id: String,
        @Json(name = "address")
        val address: String,
        @Json(name = "latitude")
        val latitude: Double,
        @Json(name = "longitude")
        val longitude: Double,
        @Json(name = "zoneId")
        val zoneId: String
    )

    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "id")
        val id: String,
        @Json(name = "userId")
        val userId: String
    )

    /**
     * Carries its own zoneId, separate from Address.zoneId; the model does not link the two.
     */
    @JsonClass(generateAdapter = true)
    data class PartnerChannel(
        @Json(name = "partnerId")
        val partnerId: String,
        @Json(name = "customerChannel")
        val customerChannel: String,
        @Json(name = "zoneId")
        val zoneId: String
    )
}
