/*
 * Holds four string identifiers that Moshi maps to and from a JSON object with matching keys.
 */
package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneInfo(
    @Json(name = "ucId")
    val ucId: String,
    @Json(name = "townId")
    val townId: String,
    @Json(name = "zoneId")
    val zoneId: String,
    @Json(name = "cityId")
    val cityId: String
)
