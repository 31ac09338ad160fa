/*
 * Pairs a partner and zone with a customer channel, serialized as a JSON object with the same
 * three key names.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import channel.CustomerChannel

@JsonClass(generateAdapter = true)
internal data class PartnerChannel(
    @Json(name = "partnerId") val partnerId: String,
    @Json(name = "zoneId") val zoneId: String,
    @Json(name = "customerChannel") val customerChannel: CustomerChannel,
)
