/*
 * Holds four required string identifiers, cityId, zoneId, townId and ucId, read and written by
 * Moshi under the same key names.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneInfoDto(
    @Json(name = "cityId") val cityId: String,
    @Json(name = "zoneId") val zoneId: String,
    @Json(name = "townId") val townId: String,
    @Json(name = "ucId") val ucId: String
)
