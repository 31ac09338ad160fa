/*
 * Request body holding a single required phone number, mapped to JSON by Moshi.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequestModel(
    @Json(name = "phoneNumber") val phoneNumber: String
)
