/*
 * Wraps a list of strings that is read and written as the single JSON array key "ids".
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ZoneDetailsRequest(
	@Json(name = "ids")
	val ids: ArrayList<String>
)
