/*
 * Location report body carrying user and agent IDs, a latitude/longitude pair and creation and
 * update timestamps as strings; every field is required and none has a default.
 */
package com.tech.bazaar.agent.data.source.remote.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationRequestModel(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "agentId")
    val agentId: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "updatedAt")
    val updatedAt: String,
)
