/*
 * Carries a single boolean flag, read from the JSON key enabled.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserConfig(
    @Json(name = "enabled")
    val isEnabled: Boolean,
)
