/*
 * Holds one tax entry (id, tax type, amount type and amount) with every field optional and
 * defaulting to null; Serializable allows Java serialization.
 */
package com.tech.bazaar.agent.data.source.remote.product

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaxModel(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "taxType")
    val taxType: String? = null,
    @Json(name = "amountType")
    val amountType: String? = null,
    @Json(name = "amount")
    val amount: Double? = null
) : Serializable
