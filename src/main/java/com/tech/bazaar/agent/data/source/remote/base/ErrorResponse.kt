/*
 * Holds an error body read from JSON; every field has a default, so any subset of keys, even an
 * empty object, decodes.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "message")
    val message: String = "",
    @Json(name = "errors")
    val errors: List<String> = emptyList(),
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "values")
    val values: Map<String, String>? = null
)
