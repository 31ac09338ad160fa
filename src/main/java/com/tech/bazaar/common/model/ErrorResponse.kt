/*
 * Holds an error payload's code, message and error list, which default to 0, an empty string and
 * an empty list.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorResponse {

    @Json(name = "code")
    var code: Int = 0

    @Json(name = "message")
    var message: String = ""

    @Json(name = "errors")
    var errors: List<String> = emptyList()
}
