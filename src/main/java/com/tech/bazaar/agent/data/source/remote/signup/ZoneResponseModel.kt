package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Zone and its partner-channel mappings.
 */
@JsonClass(generateAdapter = true)
data class ZoneResponseModel(
    @Json(name = "zone") val zone: Zone?,
    @Json(name = "partnerChannels") val partnerChannels: List<PartnerChannel>
) {
  /**
   * Zone details.
   */
  @JsonClass(generateAdapter = true)
  data class Zone(
      @Json(name = "id") val id: String,
      @Json(name = "name") val name: String
  )

  /**
   * Partner channel mapping entry.
   */
  @JsonClass(generateAdapter = true)
  data class PartnerChannel(
      @Json(name = "partnerId") val partnerId: String,
      @Json(name = "customerChannel") val customerChannel: String,
      @Json(name = "zoneId") val zoneId: String
  )
}
