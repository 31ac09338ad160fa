/*
 * Carries a token and a resend factor type, both defaulting to empty strings, as JSON.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResendOTPRequest(
    @Json(name = "token") val token: String = "",
    @Json(name = "resendFactorType") val factorType: String = "",
)
