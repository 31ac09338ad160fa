package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the pagination structure used in API requests.
 *
 * This data class is used to provide information about the pagination state,
 * specifically the [offset] used for paging through a list of items.
 * It is annotated for JSON serialization compatibility.
 *
 * @property offset The starting point for the current page of results.
 */
@JsonClass(generateAdapter = true)
data class PaginationDetails(@Json(name = "offset") val offset: Int)
