/*
 * Carries zone info, a store id, category ids, a customer channel and a list of partner channels,
 * each serialized as JSON under its property name.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import channel.CustomerChannel

@JsonClass(generateAdapter = true)
internal data class RankedProductsRequest(
    @Json(name = "zoneInfo") val zoneInfo: ZoneInfoDto,
    @Json(name = "storeId") val storeId: String,
    @Json(name = "categoryIds") val categoryIds: List<String>,
    @Json(name = "customerChannel") val customerChannel: CustomerChannel,
    @Json(name = "partnerChannels") val partnerChannels: List<PartnerChannel>,
)
