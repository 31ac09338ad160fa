/*
 * Pairs a username with a refresh token, serialized under the JSON keys username and token.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenewTokenModel(
    @Json(name = "username") val username: String,
    @Json(name = "token") val refreshToken: String,
)
