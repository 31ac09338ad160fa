package com.tech.bazaar.agent.data.source.remote.usercnic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for a new customer's CNIC: the 13-digit number and the ids the image upload gave
 * back for the front and back pictures.
 */
@JsonClass(generateAdapter = true)
data class CnicDetailModel(
    @Json(name = "nationalId") val nationalId: String,
    @Json(name = "frontUrl") val frontUrl: String,
    @Json(name = "backUrl") val backUrl: String
)
