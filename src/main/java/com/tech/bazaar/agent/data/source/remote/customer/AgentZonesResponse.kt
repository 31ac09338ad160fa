/*
 * Moshi-parsed description of an agent's assignment: its agent, title and team, plus the zone ids
 * and brand ids it covers, each wrapped in a one-field nested type. With the generated adapter, a
 * missing non-null field such as zones fails the parse, while brands may be absent or null.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentZonesResponse (
    @Json(name = "agentId")           val agentId: String,
    @Json(name = "title")             val title: String,
    @Json(name = "teamId")            val teamId: String,
    @Json(name = "zones")             val zones: ArrayList<GetZoneIdsModel>,
    @Json(name = "brands")            val brands: ArrayList<GetBrandModel>?
){
    /**
     * Each zone entry is an object holding only its id, not a bare string.
     */
    @JsonClass(generateAdapter = true)
    data class GetZoneIdsModel(
        @Json(name = "zoneId") val zoneId: String
    )
    @JsonClass(generateAdapter = true)
    data class GetBrandModel(
        @Json(name = "brandId") val brandId: String
    )
}
