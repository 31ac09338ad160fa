/*
 * Describes a payload holding a list of visits and each visit's fields; with generateAdapter set,
 * Moshi reads them through the matching JsonAdapter classes in this package.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class VisitsResponse(
	@Json(name = "visits")
	val visits: ArrayList<VisitsDataResponse>
) {
	@JsonClass(generateAdapter = true)
	data class VisitsDataResponse(
		@Json(name = "customerId")
		val customerId: String,
		@Json(name = "notes")
		val notes: String,
		@Json(name = "id")
		val visitId: String,
		@Json(name = "visitPriority")
		val priority: Int
	)
}
