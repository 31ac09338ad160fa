package com.tech.bazaar.agent.data.source.remote.evrilin

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import zj.k_2
import zj.p_2

/**
 * The JSON names come from the k_2 names, so customerLocation and agentLocation are read and
 * written as customerLocationCoordinates and agentLocationCoordinates. Renaming a property does
 * not change the JSON.
 */
@p_2(generateAdapter = true)
@Parcelize
data class ValidateRequestModel(
    @param:k_2(name = "customerId")
    val customerId: String,
    @param:k_2(name = "customerChannel")
    val customerChannel: String,
    @param:k_2(name = "customerLocationCoordinates")
    val customerLocation: LocationDto?,
    @param:k_2(name = "agentLocationCoordinates")
    val agentLocation: LocationDto?,
    @param:k_2(name = "distance")
    val distance: Double?
) : Parcelable {
    @p_2(generateAdapter = true)
    @Parcelize
    data class LocationDto(
        @param:k_2(name = "latitude")
        val latitude: Double?,
        @param:k_2(name = "longitude")
        val longitude: Double?
    ) : Parcelable
}
