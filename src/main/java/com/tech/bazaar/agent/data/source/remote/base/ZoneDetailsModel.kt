/*
 * Models a location split into city, zone, town and uc levels. Each level is an optional Zone
 * whose id, name and status strings have defaults, and both classes implement Serializable.
 */
package com.tech.bazaar.agent.data.source.remote.base

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneDetailsModel(
    @Json(name = "city") val city: Zone?,
    @Json(name = "zone") val zone: Zone?,
    @Json(name = "town") val town: Zone?,
    @Json(name = "uc") val uc: Zone?
) : Serializable {
    @JsonClass(generateAdapter = true)
    data class Zone(
        @Json(name = "id") val id: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "status") val status: String = ""
    ) : Serializable
}
