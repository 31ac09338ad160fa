/*
 * Holds a username that is read from and written to the JSON key "username".
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionModel(
    @Json(name = "username")
    val username: String
)
