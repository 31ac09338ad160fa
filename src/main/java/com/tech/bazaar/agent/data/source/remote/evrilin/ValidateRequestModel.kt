package com.tech.bazaar.agent.data.source.remote.evrilin

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON names come from the Json names, so customerLocation and agentLocation are read and
 * written as customerLocationCoordinates and agentLocationCoordinates. Renaming a property does
 * not change the JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ValidateRequestModel(
    @param:Json(name = "customerId")
    val customerId: String,
    @param:Json(name = "customerChannel")
    val customerChannel: String,
    @param:Json(name = "customerLocationCoordinates")
    val customerLocation: LocationDto?,
    @param:Json(name = "agentLocationCoordinates")
    val agentLocation: LocationDto?,
    @param:Json(name = "distance")
    val distance: Double?
) : Parcelable {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class LocationDto(
        @param:Json(name = "latitude")
        val latitude: Double?,
        @param:Json(name = "longitude")
        val longitude: Double?
    ) : Parcelable
}
