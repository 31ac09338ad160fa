/*
 * Order states, each carrying a readable label, such as "Partially Delivered" for its constant.
 */
package app.model2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderStatus(val type: String) {
    PartiallyDelivered("Partially Delivered"),
    FullyDelivered("Fully Delivered"),
    Cancelled("Cancelled"),
    FullyReturned("Fully Returned"),
    Pending("Pending"),
}
