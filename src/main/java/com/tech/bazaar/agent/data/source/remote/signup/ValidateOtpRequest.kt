package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for validating an OTP.
 */
@JsonClass(generateAdapter = true)
data class ValidateOtpRequest(
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "hashToken") val hashToken: String,
    @Json(name = "otp") val otp: String
)
