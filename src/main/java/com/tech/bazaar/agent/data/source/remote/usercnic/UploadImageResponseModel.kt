package com.tech.bazaar.agent.data.source.remote.usercnic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to an image upload: the id under which the server keeps the picture.
 */
@JsonClass(generateAdapter = true)
data class UploadImageResponseModel(
    @Json(name = "id") val id: String
)
