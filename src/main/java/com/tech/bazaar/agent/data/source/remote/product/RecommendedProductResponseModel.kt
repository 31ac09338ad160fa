package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response model for product recommendations
 */
@JsonClass(generateAdapter = true)
data class RecommendedProductResponseModel(
    @Json(name = "recommendations")
    val recommendations: Map<String, List<ProductSearchModel>>? = null
)
