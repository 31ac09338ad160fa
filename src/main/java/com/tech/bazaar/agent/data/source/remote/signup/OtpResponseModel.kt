/*
 * Response body holding the single hashKey string, mapped from JSON by Moshi.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpResponseModel(
    @Json(name = "hashKey") val hashKey: String
)
