/*
 * Holds zone details read from JSON: four non-null strings and an optional list of polygon points,
 * each a lat/lng pair of doubles. The JSON key "uc" fills ucCode.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneDetailsResponse(
    @Json(name = "zone") val zone: String,
    @Json(name = "town") val town: String,
    @Json(name = "uc") val ucCode: String,
    @Json(name = "polygonText") val polygonText: String,
    @Json(name = "polygonLatLong") val polygonLatLong: List<PolygonCoordinates>?,
) {
    @JsonClass(generateAdapter = true)
    data class PolygonCoordinates(
        @Json(name = "lat") val lat: Double,
        @Json(name = "lng") val lng: Double,
    )
}
