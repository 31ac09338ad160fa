/*
 * Login reply holding access and refresh tokens with the signed-in user's details; expiresAt,
 * mfaToken and roles may be absent and then take their defaults.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "token")
    val token: String,
    @Json(name = "legacyToken")
    val legacyToken: String?,
    @Json(name = "userInfo")
    val userInfo: UserInfo,
    @Json(name = "refreshToken")
    val refreshToken: String,
    @Json(name = "expiresAt")
    val expiresAt: String = "",
    @Json(name = "mfaToken")
    val mfaToken: String? = "",
    @Json(name = "roles")
    val roles: List<String>? = null,
) {
    /**
     * User details; the JSON key phoneNumber maps to the property phone, and all four fields are
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class UserInfo(
        @Json(name = "id")
        val id: String,
        @Json(name = "fullName")
        val fullName: String,
        @Json(name = "phoneNumber")
        val phone: String,
        @Json(name = "nationalId")
        val nationalId: String,
    )
}
