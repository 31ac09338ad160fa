/*
 * Request body for creating a user, mapped to JSON by Moshi. fullName, phoneNumber and nationalId
 * are required, while password, countryCode ("PK") and accountStatus (ENABLED) fall back to their
 * defaults when omitted.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserRequestModel(
    @Json(name = "fullName") val fullName: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "nationalId") val nationalId: String,
    @Json(name = "password") val password: String = "<default-password>",
    @Json(name = "countryCode") val countryCode: String = "PK",
    @Json(name = "accountStatus") val accountStatus: AccountStatus = AccountStatus.ENABLED
) {
    /**
     * Moshi writes and reads this enum by its constant name, and UpdateUserRequestModel reuses the
     * same type.
     */
    @JsonClass(generateAdapter = false)
    enum class AccountStatus {
        ENABLED, DISABLED
    }
}
