/*
 * Order line item with quantities and totals held as strings; only showDivider is mutable, and it
 * defaults to true.
 */
package order.model

data class OrderItemDetailsModel(
    val id: String,
    val imageUrl: String,
    val name: String,
    val orderedQuantity: String,
    val deliveredQuantity: String,
    val returnedQuantity: String,
    val subTotal: String,
    val statusDescription: String,
    var showDivider: Boolean = true
)
