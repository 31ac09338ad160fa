/*
 * This is a partner lookup result, and every field is required and non-null.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerResponseDto(
    val partnerId : String,
    val customerChannel : String,
    val zoneId : String,
)
