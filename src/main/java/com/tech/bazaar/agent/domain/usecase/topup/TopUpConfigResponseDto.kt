/*
 * Holds the top-up availability status and available limit, defaulting to DISABLED and 0.0 when a
 * field is absent.
 */
package com.tech.bazaar.agent.domain.usecase.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.topup2.AvailabilityStatus

@JsonClass(generateAdapter = true)
data class TopUpConfigResponseDto(
    @Json(name = "status")
    val status: AvailabilityStatus = AvailabilityStatus.DISABLED,

    @Json(name = "availableLimit")
    val availableLimit: Double = 0.0
)
