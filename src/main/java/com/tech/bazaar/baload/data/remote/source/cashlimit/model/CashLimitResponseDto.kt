/*
 * Holds the cash-limit response: three non-null amounts and a lock status, read and written by
 * CashLimitResponseDtoJsonAdapter.
 */
package com.tech.bazaar.baload.data.remote.source.cashlimit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.BaseDto

@JsonClass(generateAdapter = true)
data class CashLimitResponseDto(
    @Json(name = "collectedAmount") val collectedAmount: Double,
    @Json(name = "depositedAmount") val depositedAmount: Double,
    @Json(name = "cashInHand") val cashInHand: Double,
    @Json(name = "status") val status: CashLimitStatus
) : BaseDto() {

    /**
     * The enum has no generated adapter, so Moshi's built-in enum handling matches the names
     * LOCKED and UNLOCKED and rejects other strings.
     */
    @JsonClass(generateAdapter = false)
    enum class CashLimitStatus {
        LOCKED,
        UNLOCKED
    }
}
