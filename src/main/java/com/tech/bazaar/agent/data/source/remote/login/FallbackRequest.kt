/*
 * Token plus fallback factor, the latter sent under the key fallbackFactor; both default to empty
 * strings.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FallbackRequest(

    @Json(name = "token")
    val token: String = "",
    @Json(name = "fallbackFactor")
    val fallbackFactorType: String = ""
)
