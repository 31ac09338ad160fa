/*
 * Holds one nullable mfaToken, which defaults to an empty string.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaTokenModel(
    val mfaToken: String? = "",
)
