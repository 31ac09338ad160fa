package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User profile data returned by the API.
 */
@JsonClass(generateAdapter = true)
data class UserResponseModel(
    @Json(name = "id") val id: String,
    @Json(name = "fullName") val fullName: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "nationalId") val nationalId: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "accountStatus") val accountStatus: CreateUserRequestModel.AccountStatus
)
