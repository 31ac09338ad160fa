/*
 * Holds one refreshed cart line from the server: three prices that may be null, an inventory
 * status, and an available stock count, converted to and from JSON by
 * RefreshCartResponseModelJsonAdapter.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshCartResponseModel(
    @Json(name = "id") val id: String,
    @Json(name = "newActualPrice") val newActualPrice: Double?,
    @Json(name = "newDiscountedPrice") val newDiscountedPrice: Double?,
    @Json(name = "newRetailPrice") val newRetailPrice: Double?,
    @Json(name = "inventoryStatus") val inventoryStatus: InventoryStatus,
    @Json(name = "availableStock") val availableStock: Long
) {
    @JsonClass(generateAdapter = false)
    enum class InventoryStatus {
        IN_STOCK,
        OUT_OF_STOCK,
        UNAVAILABLE
    }
}
