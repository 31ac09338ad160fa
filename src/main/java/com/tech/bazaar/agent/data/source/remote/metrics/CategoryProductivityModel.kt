/*
 * A push-category entry with a required id, name and image URL, plus a defaulted value, achieved
 * count and nullable target, the last two mutable. It is a Parcelable BaseModel typed
 * PUSH_CATEGORY.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoryProductivityModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "imageUrl") val imageUrl: String,
    val value: String = "",
    var achieved: Int = 0,
    var target: Int? = 0
) : BaseModel(BaseModel.Type.PUSH_CATEGORY), Parcelable
