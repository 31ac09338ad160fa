/*
 * Models the JSON body of a store task response as immutable Kotlin types: a list of stores, each
 * holding one address and a list of collections. Each @Json name is the exact key read from and
 * written to the payload. Kotlin nullability sets which keys must be present and non-null; across
 * these types only fulfilledAt in a collection may be null.
 */
package com.tech.bazaar.baload.data.remote.source.storecollections.model

import dto.BaseDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transaction.TransactionStatus

@JsonClass(generateAdapter = true)
data class StoreTaskResponseDto(
    @Json(name = "stores") val stores: List<StoreDto>,
) : BaseDto() {

    /**
     * Handled by StoreTaskResponseDto_StoreDtoJsonAdapter; all six properties are required, so one
     * absent key fails the whole store and with it the whole response.
     */
    @JsonClass(generateAdapter = true)
    data class StoreDto(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "ownerName") val ownerName: String,
        @Json(name = "phoneNumber") val phoneNumber: String,
        @Json(name = "address") val address: AddressDto,
        @Json(name = "collections") val collections: List<CollectionDto>,
    ) {
        /**
         * Latitude and longitude are kept as plain Doubles with no range check.
         */
        @JsonClass(generateAdapter = true)
        data class AddressDto(
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "address") val address: String,
            @Json(name = "zoneId") val zoneId: String,
            @Json(name = "cityName") val cityName: String,
            @Json(name = "storeAddressType") val storeAddressType: String,
        )

        /**
         * status is read by whatever adapter the Moshi instance supplies for TransactionStatus;
         * createdAt and fulfilledAt stay raw strings and are not parsed as dates here.
         */
        @JsonClass(generateAdapter = true)
        data class CollectionDto(
            @Json(name = "userId") val userId: String,
            @Json(name = "topupNumber") val topupNumber: String,
            @Json(name = "type") val type: String,
            @Json(name = "requestedAmount") val requestedAmount: Double,
            @Json(name = "fulfilledAmount") val fulfilledAmount: Double,
            @Json(name = "pinCode") val pinCode: String,
            @Json(name = "createdAt") val createdAt: String,
            @Json(name = "fulfilledAt") val fulfilledAt: String?,
            @Json(name = "status") val status: TransactionStatus,
            @Json(name = "userChannel") val userChannel: String,
        )
    }
}
