/*
 * Describes a login reply: an access token, a refresh token, an expiry string that defaults to
 * empty, and nested user details. In the user details, fullName defaults to empty, nationalId may
 * be null, and the JSON key phoneNumber maps to phone.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "token")
    val token: String,
    @Json(name = "userInfo")
    val userInfo: UserInfo,
    @Json(name = "refreshToken")
    val refreshToken: String,
    @Json(name = "expiresAt")
    val expiresAt: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class UserInfo(
        @Json(name = "id")
        val id: String,
        @Json(name = "fullName")
        val fullName: String = "",
        @Json(name = "phoneNumber")
        val phone: String,
        @Json(name = "nationalId")
        val nationalId: String?
    )
}
