package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel

/**
 * Represents the payload sent to the promotion API to fetch user-level promotions.
 *
 * This request includes pagination settings, zone-level targeting information,
 * the customer's channel, and partner channels.
 * It is serialized to JSON using Moshi.
 *
 * @property paginationDetails Contains the offset information for paginated responses.
 * @property zoneInfo Represents the geographical region or zone to target promotions for.
 * @property customerChannel The primary channel associated with the customer.
 * @property partnerChannels List of partner channels associated with the user.
 */
@JsonClass(generateAdapter = true)
data class UserLevelPromosRequest(
    @Json(name = "paginationDetails") var paginationDetails: PaginationDetails,
    @Json(name = "zoneInfo") val zoneInfo: ZoneInfo,
    @Json(name = "customerChannel") val customerChannel: String,
    @Json(name = "partnerChannels") val partnerChannels: List<CustomerModel.PartnerDto>
)
