/*
 * Holds a page request; page and size are required in JSON, while a missing searchKey falls back
 * to an empty string.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingModel(
    @Json(name = "page")
    val page: Int,
    @Json(name = "size")
    val size: Int,
    @Json(name = "searchKey")
    val searchKey: String = ""
)
