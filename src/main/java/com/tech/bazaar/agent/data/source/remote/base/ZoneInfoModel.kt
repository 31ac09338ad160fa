/*
 * Holds the uc, town, zone and city IDs as four required strings, each keyed in JSON by the same
 * name.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneInfoModel(
	@Json(name = "ucId") val ucId: String,
    @Json(name = "townId") val townId: String,
    @Json(name = "zoneId") val zoneId: String,
    @Json(name = "cityId") val cityId: String
)
