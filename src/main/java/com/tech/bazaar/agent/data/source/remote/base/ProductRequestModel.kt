/*
 * Models the request body for a product query: pagination, zone info, a customer channel, optional
 * brand IDs and a list of per-partner channel entries, each nested as its own JSON object.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductRequestModel(
	@Json(name = "paginationDetails")
    val paginationDetails: PagingModel,
    @Json(name = "zoneInfo") val zoneInfo: ZoneInfoModel,
    @Json(name = "customerChannel") val customerChannel: String,
    @Json(name = "brandIds")
    val brandIds: List<String>?,
    @Json(name = "partnerChannels") val partnerChannels: List<PartnerRequestDto>,
) {
    @JsonClass(generateAdapter = true)
    data class PartnerRequestDto(
        @Json(name = "partnerId") val partnerId: String,
        @Json(name = "customerChannel") val customerChannel: String,
        @Json(name = "zoneId") val zoneId: String
    )
}
