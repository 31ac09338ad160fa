/*
 * Carries the token and factorData strings, both required, and an optional ClientInfo, each under
 * a JSON key of the same name.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.common.helper.ClientInfo

@JsonClass(generateAdapter = true)
data class ValidateRequestModel(
    @Json(name = "token")
    val token: String,
    @Json(name = "factorData")
    val factorData: String,
    @Json(name = "clientInfo")
    val clientInfo: ClientInfo?,
)
