/*
 * Holds a login response's token and MfaSteps list, both empty by default, plus a nullable
 * LoadState; RequestOptions supplies further fields.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.agent2.LoadState
import app.agent2.RequestOptions

@JsonClass(generateAdapter = true)
data class SessionResponseModel(
    @Json(name = "token")
    val token: String = "",
    @Json(name = "mfaSteps")
    val mfaStepsList: MutableList<MfaSteps> = mutableListOf(),
    var state: LoadState? = null
) : RequestOptions()
